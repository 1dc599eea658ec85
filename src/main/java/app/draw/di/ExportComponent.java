/*
 * Wires the dependencies of the live drawing export activity and of the fragments, views and
 * controllers it hosts. The Builder collects the app component, the activity and three modules,
 * fills absent modules with defaults, and creates the component, whose constructor sets up cached
 * providers for the stroke manager, navigator and sample manager. Injecting the activity installs
 * three class-keyed dispatching injectors, one each for fragments, views and controllers. Each
 * nested builder must be seeded with its target before build. The injector it builds then fills
 * that target's fields from the app component and from this component's shared providers.
 */
package app.draw.di;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;

import app.download.DownloadService;
import app.download.DownloadMarker;
import app.collection.ui.CollectionController;
import app.collection.ui.CollectionPresenter;
import app.navigation.RenderStateMachine;
import app.customize.CustomizeDialogFragment;
import app.effect.api.EffectSubcomponent;
import app.database.DatabaseModule;
import app.purchase.db.PurchaseRepository;
import app.di.ApiClientModule;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.base.ScreenNavigator;
import app.sample.SampleManager;
import ui.palette.PalettePicker;
import app.storage.AvatarStorage;
import app.navigation.AppNavigation;
import app.storage.GifRepository;
import drawing.stroke.StrokeManager;
import app.storage.AppPreferences;
import app.navigation.StateManager;
import app.imagecrop.ImageCropFragment;
import app.imagecrop.factory.CropFragmentFactory;
import app.export.ExportController;
import app.export.ExportPresenterBase;
import app.export.LiveDrawingScreen;
import app.gallery.adapter.AlbumRepository;
import app.gallery.data.AlbumListLoader;
import app.gallery.data.ImageLoader;
import app.gallery.di.AlbumListPresenter;
import app.gallery.di.ContentResolverHolder;
import app.gallery.di.ContentResolverProvider;
import app.gallery.di.GalleryGridPresenter;
import app.gallery.di.ImageListPresenter;
import app.gallery.GalleryFragment;
import app.preview.PreviewFragment;
import app.di.stickerlist.StickerListSubcomponentBuilder;
import app.stickerlist.presenter.RepositoryPresenter;
import app.di.gif.GifSubcomponentBuilder;
import sticker.view.StickerFragment;
import app.gif.presenter.GifPresenter;
import app.files.EventBus;
import app.files.StringResolver;
import app.files.MediaUtils;
import app.rx.SchedulerProvider;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import com.gartenex.livemessage.ui.gallery.view.AlbumListView;
import com.gartenex.livemessage.ui.gallery.view.GalleryGridView;

import b.v.Q;

import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.Map;

public final class ExportComponent implements ExportActivityInjector {
  /**
   * Wraps the activity given to the builder; the navigator provider is built on it, so it must be
   * set first in the constructor.
   */
  public Provider<LiveDrawingExportActivity> activityProvider;
  /**
   * Every reader casts this to AppComponentImpl, so an app component of another class fails with
   * ClassCastException at injection time, not at build time.
   */
  public AppComponent appModule;
  public DatabaseModule dataModule;
  /**
   * Registered under CustomizeDialogFragment by fragmentInjector_Map, whose single entry is passed
   * as the class-keyed map to all three dispatchers.
   */
  public Provider<EffectSubcomponent.Builder> fragmentInjectorFactoryProvider =
      new EffectSubcomponentBuilderProvider(this);
  /**
   * Registered under GalleryGridView in the view dispatcher.
   */
  public Provider<GalleryGridPresenter.Builder> galleryGridInjectorFactoryProvider =
      new DocumentEntryProvider(this);
  /**
   * Registered under AlbumListView in the view dispatcher.
   */
  public Provider<AlbumListPresenter.Builder> albumListInjectorFactoryProvider =
      new FrameEntryProvider(this);
  /**
   * Registered under LiveDrawingScreen in the controller dispatcher.
   */
  public Provider<ControllerInjector.Base> activityInjectorFactoryProvider =
      new HistoryEntryProvider(this);
  /**
   * Registered under GalleryFragment in the controller dispatcher.
   */
  public Provider<ImageListPresenter.Builder> shapeInjectorFactoryProvider =
      new JobEntryProvider(this);
  /**
   * Registered under StickerFragment in the controller dispatcher.
   */
  public Provider<GifSubcomponentBuilder.Builder> paintInjectorFactoryProvider =
      new ListEntryProvider(this);
  /**
   * Registered under ImageCropFragment in the controller dispatcher.
   */
  public Provider<CropFragmentFactory.Builder> editorInjectorFactoryProvider =
      new NodeEntryProvider(this);
  /**
   * Registered under PreviewFragment in the controller dispatcher.
   */
  public Provider<StickerListSubcomponentBuilder.BuilderBase> exportInjectorFactoryProvider =
      new PoolProvider(this);
  /**
   * Registered under CollectionController in the controller dispatcher.
   */
  public Provider<app.collection.contract.CollectionPresenter.Base> messageInjectorFactoryProvider =
      new RendererProvider(this);
  /**
   * Wrapped in DoubleCheck, so the first navigator created is reused; the export controller and
   * the collection presenter receive the same instance for the life of this component.
   */
  public Provider<ScreenNavigator> preferencesProvider;
  /**
   * Cached through DoubleCheck, so every CollectionController injected here shares one sample
   * manager.
   */
  public Provider<SampleManager> clockProvider;
  /**
   * Cached through DoubleCheck, so the export controller and the customize dialog share one stroke
   * manager.
   */
  public Provider<StrokeManager> sessionProvider;
  /**
   * Not cached; each get reads the context from the app component again.
   */
  public ContextProvider contextProvider;
  public ApiClientModule networkModule;

  /**
   * The order of assignments matters: activityProvider must exist before preferencesProvider is
   * built on it, and contextProvider before clockProvider. Building any of these earlier would
   * capture a null field.
   */
  public ExportComponent(Builder builder, EffectSubcomponentBuilderProvider unused) {
    sessionProvider =
        DoubleCheck.provider(new SettingsFactory(builder.drawingModule));
    appModule = Builder.getAppModule(builder);
    dataModule = builder.dataModule;
    activityProvider = InstanceFactory.create(builder.activity);
    preferencesProvider =
        DoubleCheck.provider(
            new ActivityPresenterFactory(builder.drawingModule, activityProvider));
    networkModule = builder.networkModule;
    contextProvider = new ContextProvider(Builder.getAppModule(builder));
    clockProvider =
        DoubleCheck.provider(
            new ImageLoaderFactory(builder.drawingModule, contextProvider));
  }

  /**
   * Builds a purchase repository from the data module and the app context each time it is called;
   * nothing here caches it, so PreviewFragment and LiveDrawingScreen injections each make their
   * own call.
   */
  public static PurchaseRepository provideHelper(ExportComponent component) {
    DatabaseModule dataModule = component.dataModule;
    Context context = ((AppComponentImpl) component.appModule).context;
    Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
    return Q.a(dataModule, Q.a(dataModule, context));
  }

  /**
   * Installs three dispatching injectors on the activity. All three get the same single
   * CustomizeDialogFragment entry as their first map; only the view and controller dispatchers add
   * their own class-keyed factories in the third map.
   */
  @Override
  public void inject(LiveDrawingExportActivity instance) {
    LiveDrawingExportActivity activity = (LiveDrawingExportActivity) instance;

    // With the other three maps empty, the fragment dispatcher knows only CustomizeDialogFragment.
    Map fragmentClassKeys = fragmentInjector_Map();
    Map fragmentStringKeys = Collections.emptyMap();
    Map fragmentAllClassKeys = Collections.emptyMap();
    Map fragmentAllStringKeys = Collections.emptyMap();
    activity.fragmentInjector =
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentClassKeys, fragmentStringKeys, fragmentAllClassKeys, fragmentAllStringKeys);

    Map viewClassKeys = fragmentInjector_Map();
    Map viewStringKeys = Collections.emptyMap();
    // Sized for the two view entries added next.
    Map viewFactories = Q.f(2);
    viewFactories.put(GalleryGridView.class, galleryGridInjectorFactoryProvider);
    viewFactories.put(AlbumListView.class, albumListInjectorFactoryProvider);
    // Wraps the filled map read-only; the empty-map fallback applies only when nothing was added.
    Map viewAllClassKeys =
        viewFactories.size() != 0
            ? Collections.unmodifiableMap(viewFactories)
            : Collections.emptyMap();
    Map viewAllStringKeys = Collections.emptyMap();
    activity.viewInjector =
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(viewClassKeys, viewStringKeys, viewAllClassKeys, viewAllStringKeys);

    Map controllerClassKeys = fragmentInjector_Map();
    Map controllerStringKeys = Collections.emptyMap();
    // Sized for the six controller entries added next.
    Map controllerFactories = Q.f(6);
    controllerFactories.put(LiveDrawingScreen.class, activityInjectorFactoryProvider);
    controllerFactories.put(GalleryFragment.class, shapeInjectorFactoryProvider);
    controllerFactories.put(StickerFragment.class, paintInjectorFactoryProvider);
    controllerFactories.put(ImageCropFragment.class, editorInjectorFactoryProvider);
    controllerFactories.put(PreviewFragment.class, exportInjectorFactoryProvider);
    controllerFactories.put(CollectionController.class, messageInjectorFactoryProvider);
    // Same read-only wrapping as for the views; with six entries the unmodifiable copy is the one
    // passed on.
    Map controllerAllClassKeys =
        controllerFactories.size() != 0
            ? Collections.unmodifiableMap(controllerFactories)
            : Collections.emptyMap();
    Map controllerAllStringKeys = Collections.emptyMap();
    activity.controllerInjector =
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            controllerClassKeys, controllerStringKeys, controllerAllClassKeys, controllerAllStringKeys);
  }

  /**
   * Builds an HTTP client from the network module and the app's event bus. Nothing caches the
   * result, and StickerFragment injection calls this twice, once for each API it builds.
   */
  public final OkHttpClient provideService() {
    ApiClientModule networkModule = this.networkModule;
    EventBus bus = ((AppComponentImpl) appModule).getBus();
    Q.b(bus, "Cannot return null from a non-@Nullable component method");
    OkHttpClient client = networkModule.provideClient((EventBus) bus);
    Q.b(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  /**
   * Static accessor the inner injectors use to reach the shared stroke-manager provider.
   */
  public static Provider getSessionProvider(ExportComponent instance) {
    return instance.sessionProvider;
  }

  /**
   * Static accessor the inner injectors use to reach the shared navigator provider.
   */
  public static Provider getPreferencesProvider(ExportComponent instance) {
    return instance.preferencesProvider;
  }

  /**
   * Returns a new immutable single-entry map on each call; inject calls it three times. The raw
   * Provider cast is needed because the field is typed as a provider of
   * EffectSubcomponent.Builder, not of AndroidInjector.Factory.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjector_Map() {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
        CustomizeDialogFragment.class, (Provider) fragmentInjectorFactoryProvider);
  }

  /**
   * Gives a CollectionController its presenter and theme manager. The presenter combines the state
   * manager, scheduler provider, shared sample manager, string resolver, a media helper over the
   * app context and the shared navigator.
   */
  private final class MessageInjector implements app.collection.contract.CollectionPresenter {
    public MessageInjector(MessageInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {}

    @Override
    public void inject(CollectionController instance) {
      CollectionController injectee = (CollectionController) instance;
      StateManager stateManager = ((AppComponentImpl) appModule).getStateManager();
      Q.b(stateManager, "Cannot return null from a non-@Nullable component method");
      SchedulerProvider analytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(analytics, "Cannot return null from a non-@Nullable component method");
      SampleManager sampleManager = clockProvider.get();
      StringResolver localStore = ((AppComponentImpl) appModule).getLocalStore();
      Q.b(localStore, "Cannot return null from a non-@Nullable component method");
      Context context = ((AppComponentImpl) appModule).context;
      Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
      // A new MediaUtils is made for each injection; unlike the sample manager and navigator it is
      // not shared.
      MediaUtils mediaUtils = new MediaUtils(context);
      // Comes from the cached provider, so this is the same navigator the export controller
      // receives.
      ScreenNavigator navigator =
          (ScreenNavigator) ExportComponent.getPreferencesProvider(ExportComponent.this).get();
      injectee.presenter =
          new CollectionPresenter(
              stateManager, analytics, sampleManager, localStore, mediaUtils, navigator);
      // The theme manager is set after the presenter; both come from the same app component.
      PalettePicker sessionStore = ((AppComponentImpl) appModule).getSessionStore();
      Q.b(sessionStore, "Cannot return null from a non-@Nullable component method");
      injectee.themeManager = sessionStore;
    }
  }

  /**
   * Collects the CollectionController to inject; seedInstance must run before build.
   */
  final class MessageInjectorBuilder extends app.collection.contract.CollectionPresenter.Base {
    public CollectionController<LiveDrawingScreen> controller;

    public MessageInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      // Fails with IllegalStateException naming CollectionController when build is called without
      // a seeded controller.
      if (controller == null) {
        throw new IllegalStateException(
            CollectionController.class.getCanonicalName() + " must be set");
      }
      return new MessageInjector(this, null);
    }

    @Override
    public void seedInstance(CollectionController instance) {
      CollectionController controller = (CollectionController) instance;
      // A null seed is rejected at once with NullPointerException, before build can be reached.
      if (controller == null) {
        throw new NullPointerException();
      }
      this.controller = controller;
    }
  }

  /**
   * Gives a PreviewFragment its theme manager and state manager, then a RepositoryPresenter built
   * on a purchase repository, the scheduler provider and the app navigation.
   */
  private final class ExportInjector implements StickerListSubcomponentBuilder {
    public ExportInjector(ExportInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {}

    @Override
    public void inject(PreviewFragment instance) {
      PreviewFragment injectee = (PreviewFragment) instance;
      PalettePicker sessionStore = ((AppComponentImpl) appModule).getSessionStore();
      Q.b(sessionStore, "Cannot return null from a non-@Nullable component method");
      injectee.themeManager = sessionStore;
      StateManager stateManager = ((AppComponentImpl) appModule).getStateManager();
      Q.b(stateManager, "Cannot return null from a non-@Nullable component method");
      injectee.stateManager = stateManager;
      // Each call makes a new purchase repository through provideHelper; this one is not shared
      // with the export controller's.
      PurchaseRepository helper = ExportComponent.provideHelper(ExportComponent.this);
      SchedulerProvider analytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(analytics, "Cannot return null from a non-@Nullable component method");
      AppNavigation preferences = ((AppComponentImpl) appModule).navigation;
      Q.b(preferences, "Cannot return null from a non-@Nullable component method");
      injectee.presenter = new RepositoryPresenter(helper, analytics, preferences);
    }
  }

  /**
   * Collects the PreviewFragment to inject; build throws IllegalStateException if seedInstance was
   * never called, and seedInstance throws NullPointerException on null.
   */
  final class ExportInjectorBuilder extends StickerListSubcomponentBuilder.BuilderBase {
    public PreviewFragment fragment;

    public ExportInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(PreviewFragment.class.getCanonicalName() + " must be set");
      }
      return new ExportInjector(this, null);
    }

    @Override
    public void seedInstance(PreviewFragment instance) {
      PreviewFragment fragment = (PreviewFragment) instance;
      if (fragment == null) {
        throw new NullPointerException();
      }
      this.fragment = fragment;
    }
  }

  /**
   * Sets only the color theme manager on an ImageCropFragment.
   */
  private final class EditorInjector implements CropFragmentFactory {
    public EditorInjector(EditorInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {}

    @Override
    public void inject(ImageCropFragment instance) {
      ImageCropFragment injectee = (ImageCropFragment) instance;
      PalettePicker sessionStore = ((AppComponentImpl) appModule).getSessionStore();
      Q.b(sessionStore, "Cannot return null from a non-@Nullable component method");
      injectee.colorThemeManager = sessionStore;
    }
  }

  /**
   * Collects the ImageCropFragment; the same seed-then-build rule applies, with
   * IllegalStateException from build if unseeded.
   */
  final class EditorInjectorBuilder extends CropFragmentFactory.Builder {
    public ImageCropFragment<LiveDrawingScreen> fragment;

    public EditorInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ImageCropFragment.class.getCanonicalName() + " must be set");
      }
      return new EditorInjector(this, null);
    }

    @Override
    public void seedInstance(ImageCropFragment instance) {
      ImageCropFragment fragment = (ImageCropFragment) instance;
      if (fragment == null) {
        throw new NullPointerException();
      }
      this.fragment = fragment;
    }
  }

  /**
   * Gives a StickerFragment a GifPresenter and its theme manager. The presenter's repository takes
   * the app context, a remote and a local API, a call adapter factory from the network module, the
   * event bus and a new AvatarStorage.
   */
  private final class PaintInjector implements GifSubcomponentBuilder {
    public PaintInjector(PaintInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {}

    @Override
    public void inject(StickerFragment instance) {
      StickerFragment injectee = (StickerFragment) instance;
      // Read only to initialize the presenter's companion class.
      Object companion = GifPresenter.Companion;
      Context context = ((AppComponentImpl) appModule).context;
      Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
      ExportComponent component = ExportComponent.this;
      // Each API gets its HTTP client from a separate provideService call, so one injection builds
      // two clients.
      DownloadMarker remoteApi =
          component.networkModule.provideRemoteApi(
              component.provideService(), Q.a(component.networkModule));
      Q.b(remoteApi, "Cannot return null from a non-@Nullable @Provides method");
      ExportComponent component1 = ExportComponent.this;
      DownloadService localApi =
          component1.networkModule.provideLocalApi(
              component1.provideService(), Q.a(component1.networkModule));
      Q.b(localApi, "Cannot return null from a non-@Nullable @Provides method");
      // Read through the outer instance's network module, the same object the two API calls above
      // use.
      com.giphy.sdk.core.network.api.GPHApiClient callAdapterFactory = networkModule.provideCallAdapterFactory();
      Q.b(callAdapterFactory, "Cannot return null from a non-@Nullable @Provides method");
      EventBus bus = ((AppComponentImpl) appModule).getBus();
      Q.b(bus, "Cannot return null from a non-@Nullable component method");
      // Reads the same context field again, this time for the avatar storage.
      Context storageContext = ((AppComponentImpl) appModule).context;
      Q.b((Object) storageContext, "Cannot return null from a non-@Nullable component method");
      AvatarStorage avatarStorage = new AvatarStorage(storageContext);
      GifRepository repository =
          new GifRepository(context, remoteApi, localApi, callAdapterFactory, bus, avatarStorage);
      SchedulerProvider analytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(analytics, "Cannot return null from a non-@Nullable component method");
      injectee.presenter = new GifPresenter(repository, analytics);
      PalettePicker sessionStore = ((AppComponentImpl) appModule).getSessionStore();
      Q.b(sessionStore, "Cannot return null from a non-@Nullable component method");
      injectee.themeManager = sessionStore;
    }
  }

  /**
   * Collects the StickerFragment; build throws IllegalStateException when unseeded, and
   * seedInstance rejects null.
   */
  final class PaintInjectorBuilder extends GifSubcomponentBuilder.Builder {
    public StickerFragment<LiveDrawingScreen> fragment;

    public PaintInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(StickerFragment.class.getCanonicalName() + " must be set");
      }
      return new PaintInjector(this, null);
    }

    @Override
    public void seedInstance(StickerFragment instance) {
      StickerFragment fragment = (StickerFragment) instance;
      if (fragment == null) {
        throw new NullPointerException();
      }
      this.fragment = fragment;
    }
  }

  /**
   * Sets only the theme manager on a GalleryFragment.
   */
  private final class ShapeInjector implements ImageListPresenter {
    public ShapeInjector(ShapeInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {}

    @Override
    public void inject(GalleryFragment instance) {
      GalleryFragment injectee = (GalleryFragment) instance;
      PalettePicker sessionStore = ((AppComponentImpl) appModule).getSessionStore();
      Q.b(sessionStore, "Cannot return null from a non-@Nullable component method");
      injectee.themeManager = sessionStore;
    }
  }

  /**
   * Collects the GalleryFragment; build throws IllegalStateException when unseeded, and
   * seedInstance rejects null.
   */
  final class ShapeInjectorBuilder extends ImageListPresenter.Builder {
    public GalleryFragment<LiveDrawingScreen> fragment;

    public ShapeInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new ShapeInjector(this, null);
    }

    @Override
    public void seedInstance(GalleryFragment instance) {
      GalleryFragment fragment = (GalleryFragment) instance;
      if (fragment == null) {
        throw new NullPointerException();
      }
      this.fragment = fragment;
    }
  }

  /**
   * Injects LiveDrawingScreen using the controller provider and screen copied from its builder at
   * build time, so later changes to the builder do not reach it.
   */
  private final class ActivityInjector implements ControllerInjector {
    public ControllerProvider controllerProvider;
    public LiveDrawingScreen screen;

    public ActivityInjector(
        ActivityInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {
      controllerProvider = builder.controllerProvider;
      screen = builder.screen;
    }

    /**
     * Asks the controller provider for the activity of the stored screen on each call; inject
     * calls this twice, once for the controller and once for the presenter.
     */
    public final Activity getActivity() {
      Activity activity = controllerProvider.provideActivity(screen);
      Q.b((Object) activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
    }

    /**
     * Builds two objects in turn: an ExportController from eleven arguments, then an
     * ExportPresenterBase from five. Shared values such as the navigator and stroke manager come
     * from this component's cached providers; the rest comes from the app component.
     */
    @Override
    public void inject(LiveDrawingScreen instance) {
      LiveDrawingScreen injectee = (LiveDrawingScreen) instance;
      Activity activity = getActivity();
      // The provided value is not used; the controller gets null instead.
      controllerProvider.provideIntentSource(this.screen);
      // Taken from RenderStateMachine's static instance, not from the app component.
      RenderStateMachine stateManager = RenderStateMachine.getInstance();
      Q.b(stateManager, "Cannot return null from a non-@Nullable component method");
      SchedulerProvider analytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(analytics, "Cannot return null from a non-@Nullable component method");
      // A separate purchase repository from the one PreviewFragment gets, since provideHelper
      // caches nothing.
      PurchaseRepository helper = ExportComponent.provideHelper(ExportComponent.this);
      AppPreferences repository = ((AppComponentImpl) appModule).getRepository();
      Q.b(repository, "Cannot return null from a non-@Nullable component method");
      PalettePicker sessionStore = ((AppComponentImpl) appModule).getSessionStore();
      Q.b(sessionStore, "Cannot return null from a non-@Nullable component method");
      LiveDrawingScreen screen = this.screen;
      ScreenNavigator navigator =
          (ScreenNavigator) ExportComponent.getPreferencesProvider(ExportComponent.this).get();
      // The same stroke manager instance CustomizeDialogFragment receives, because the provider is
      // cached.
      StrokeManager strokeManager =
          (StrokeManager) ExportComponent.getSessionProvider(ExportComponent.this).get();
      EventBus bus = ((AppComponentImpl) appModule).getBus();
      Q.b(bus, "Cannot return null from a non-@Nullable component method");
      // Arguments are positional and must match the ExportController constructor order.
      injectee.liveDrawingController =
          new ExportController(
              activity,
              null,
              stateManager,
              analytics,
              helper,
              repository,
              sessionStore,
              screen,
              navigator,
              strokeManager,
              bus);

      // From here the presenter is built; it asks the app component again for the repository and
      // scheduler provider instead of reusing the values above.
      ControllerProvider provider = controllerProvider;
      LiveDrawingScreen presenterScreen = this.screen;
      // The module hands back the screen itself, so the screen is passed on directly.
      provider.provideHomeController(presenterScreen);
      Q.b(presenterScreen, "Cannot return null from a non-@Nullable @Provides method");
      AppPreferences presenterRepository = ((AppComponentImpl) appModule).getRepository();
      Q.b(presenterRepository, "Cannot return null from a non-@Nullable component method");
      AppNavigation preferences = ((AppComponentImpl) appModule).navigation;
      Q.b(preferences, "Cannot return null from a non-@Nullable component method");
      // A second getActivity call, so the presenter gets whatever the controller provider returns
      // this time.
      Activity presenterActivity = getActivity();
      SchedulerProvider presenterAnalytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(presenterAnalytics, "Cannot return null from a non-@Nullable component method");
      injectee.presenter =
          new ExportPresenterBase(
              presenterScreen,
              presenterRepository,
              preferences,
              presenterActivity,
              presenterAnalytics);
    }
  }

  /**
   * Collects the controller provider and the screen; only the screen is required.
   */
  final class ActivityInjectorBuilder extends ControllerInjector.Base {
    public ControllerProvider controllerProvider;
    public LiveDrawingScreen screen;

    public ActivityInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      // An unset controller provider is replaced by a new default one before the screen check. So
      // a builder seeded with only a screen builds, while one never seeded throws
      // IllegalStateException naming LiveDrawingScreen.
      if (controllerProvider == null) {
        this.controllerProvider = new ControllerProvider();
      }
      if (screen == null) {
        throw new IllegalStateException(
            LiveDrawingScreen.class.getCanonicalName() + " must be set");
      }
      return new ActivityInjector(this, null);
    }

    @Override
    public void seedInstance(LiveDrawingScreen instance) {
      LiveDrawingScreen screen = (LiveDrawingScreen) instance;
      // A null screen is rejected with NullPointerException at seeding time.
      if (screen == null) {
        throw new NullPointerException();
      }
      this.screen = screen;
    }
  }

  /**
   * Gives an AlbumListView an AlbumListLoader built on an album repository over the app's content
   * resolver, plus the scheduler provider.
   */
  private final class AlbumListInjector implements AlbumListPresenter {
    public ContentResolverProvider resolverProvider;

    public AlbumListInjector(
        AlbumListInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {
      this.resolverProvider = builder.resolverProvider;
    }

    @Override
    public void inject(AlbumListView instance) {
      AlbumListView injectee = (AlbumListView) instance;
      // Read only to initialize the repository's companion class.
      Object companion = AlbumRepository.Companion;
      ContentResolverProvider provider = resolverProvider;
      Context context = ((AppComponentImpl) appModule).context;
      Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
      // The resolver comes from the provider chosen in the builder, the default one unless another
      // was set.
      ContentResolver resolver = provider.provideContentResolver(context);
      Q.b(resolver, "Cannot return null from a non-@Nullable @Provides method");
      AlbumRepository repository = new AlbumRepository(resolver);
      SchedulerProvider analytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(analytics, "Cannot return null from a non-@Nullable component method");
      injectee.presenter = new AlbumListLoader(repository, analytics);
    }
  }

  /**
   * Collects the resolver provider and the view. A missing provider is defaulted in build, while a
   * missing view throws IllegalStateException.
   */
  final class AlbumListInjectorBuilder extends AlbumListPresenter.Builder {
    public ContentResolverProvider resolverProvider;
    public AlbumListView view;

    public AlbumListInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (resolverProvider == null) {
        this.resolverProvider = new ContentResolverProvider();
      }
      if (view == null) {
        throw new IllegalStateException(AlbumListView.class.getCanonicalName() + " must be set");
      }
      return new AlbumListInjector(this, null);
    }

    @Override
    public void seedInstance(AlbumListView instance) {
      AlbumListView view = (AlbumListView) instance;
      if (view == null) {
        throw new NullPointerException();
      }
      this.view = view;
    }
  }

  /**
   * Gives a GalleryGridView an ImageLoader built on the content resolver from the app context and
   * the scheduler provider.
   */
  private final class GalleryGridInjector implements GalleryGridPresenter {
    public ContentResolverHolder holder;

    public GalleryGridInjector(
        GalleryGridInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {
      this.holder = builder.holder;
    }

    @Override
    public void inject(GalleryGridView instance) {
      GalleryGridView injectee = (GalleryGridView) instance;
      ContentResolverHolder resolverHolder = holder;
      Context context = ((AppComponentImpl) appModule).context;
      Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
      ContentResolver resolver = resolverHolder.provideContentResolver(context);
      Q.b(resolver, "Cannot return null from a non-@Nullable @Provides method");
      SchedulerProvider analytics = ((AppComponentImpl) appModule).getAnalytics();
      Q.b(analytics, "Cannot return null from a non-@Nullable component method");
      injectee.presenter = new ImageLoader(resolver, analytics);
    }
  }

  /**
   * Collects the resolver holder and the view. build defaults the holder and throws
   * IllegalStateException if no view was seeded.
   */
  final class GalleryGridInjectorBuilder extends GalleryGridPresenter.Builder {
    public ContentResolverHolder holder;
    public GalleryGridView view;

    public GalleryGridInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (holder == null) {
        this.holder = new ContentResolverHolder();
      }
      if (view == null) {
        throw new IllegalStateException(GalleryGridView.class.getCanonicalName() + " must be set");
      }
      return new GalleryGridInjector(this, null);
    }

    @Override
    public void seedInstance(GalleryGridView instance) {
      GalleryGridView view = (GalleryGridView) instance;
      if (view == null) {
        throw new NullPointerException();
      }
      this.view = view;
    }
  }

  /**
   * Gives a CustomizeDialogFragment the shared stroke manager, the same instance the export
   * controller uses, and the app's event bus.
   */
  private final class FragmentInjector implements EffectSubcomponent {
    public FragmentInjector(
        FragmentInjectorBuilder builder, EffectSubcomponentBuilderProvider unused) {}

    @Override
    public void inject(CustomizeDialogFragment instance) {
      CustomizeDialogFragment injectee = (CustomizeDialogFragment) instance;
      injectee.strokeManager =
          (StrokeManager) ExportComponent.getSessionProvider(ExportComponent.this).get();
      EventBus bus = ((AppComponentImpl) appModule).getBus();
      Q.b(bus, "Cannot return null from a non-@Nullable component method");
      injectee.bus = bus;
    }
  }

  /**
   * Collects the CustomizeDialogFragment; build throws IllegalStateException if unseeded, and
   * seedInstance rejects null.
   */
  final class FragmentInjectorBuilder extends EffectSubcomponent.Builder {
    public CustomizeDialogFragment fragment;

    public FragmentInjectorBuilder(EffectSubcomponentBuilderProvider unused) {}

    @Override
    public AndroidInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(
            CustomizeDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new FragmentInjector(this, null);
    }

    @Override
    public void seedInstance(CustomizeDialogFragment instance) {
      CustomizeDialogFragment fragment = (CustomizeDialogFragment) instance;
      if (fragment == null) {
        throw new NullPointerException();
      }
      this.fragment = fragment;
    }
  }

  /**
   * Supplies the app context from the app component on every get. The constructor passes it to the
   * factory behind the cached sample-manager provider.
   */
  private static class ContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    @Override
    public Context get() {
      Context context = ((AppComponentImpl) appComponent).context;
      Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
      return context;
    }

    public ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Entry point for building the component. seedInstance supplies the activity, and appModule must
   * be assigned directly, since only those two are required.
   */
  static final class Builder extends ExportActivityInjector.Base {
    public AppComponent appModule;

    public DatabaseModule dataModule;

    public LiveDrawingExportActivity activity;

    public DrawingModule drawingModule;

    public ApiClientModule networkModule;

    public Builder(EffectSubcomponentBuilderProvider unused) {}

    /**
     * The three modules are defaulted first, then the required values are checked. For example, a
     * builder with only the activity seeded creates default drawing, data and network modules and
     * then throws IllegalStateException naming AppComponent.
     */
    @Override
    public AndroidInjector build() {
      if (drawingModule == null) {
        this.drawingModule = new DrawingModule();
      }
      if (dataModule == null) {
        this.dataModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new ApiClientModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            LiveDrawingExportActivity.class.getCanonicalName() + " must be set");
      }
      return new ExportComponent(this, null);
    }

    @Override
    public void seedInstance(LiveDrawingExportActivity instance) {
      LiveDrawingExportActivity activity = (LiveDrawingExportActivity) instance;
      // A null activity fails here with NullPointerException, not later in build.
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }

    /**
     * Static accessor the component constructor uses twice, once to store the app component and
     * once to build the context provider.
     */
    public static AppComponent getAppModule(Builder builder) {
      return builder.appModule;
    }
  }
}
