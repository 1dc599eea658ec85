/*
 * Shows a single GIF or video file, whose path arrives as the "key_path" argument, and offers
 * send, share, messenger and back controls. PreviewFactory builds the argument bundle, and getPath
 * reads the path lazily on first use and then caches it. onViewCreated injects the theme, state
 * and presenter dependencies, binds and tints the views, attaches the click listeners, and decides
 * whether send or share-with is visible from the state machine's supported MIME types.
 * onChangeStarted relies on the views bound there: when the controller is pushed in, it starts GIF
 * or MP4 playback and subscribes to purchase data through the presenter.
 */
package app.preview;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseController;
import app.di.Injector;
import app.files.MediaUtils;
import app.navigation.RenderStateMachine;
import app.navigation.StateManager;
import app.stickerlist.presenter.EmptyListNotifier;
import app.stickerlist.presenter.ErrorLogger;
import app.stickerlist.presenter.FunctionConsumer;
import app.stickerlist.presenter.RepositoryPresenter;
import app.purchase.db.PurchaseDaoImpl;
import app.purchase.db.PurchasedOnlyFilter;
import app.res.R;
import app.rx.RxSchedulers;
import app.share.MediaExportAction;
import app.share.ShareFileAction;
import app.share.ShareImageAction;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

import com.gartenex.livemessage.common.widget.MP4PlayerView;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pl.droidsonroids.gif.GifImageView;

import ui.palette.ColorSource;
import ui.palette.ImageColors;
import ui.palette.PalettePicker;

import java.util.List;

import javax.inject.Inject;

public final class PreviewFragment extends BaseController {

    /**
     * Injected in onViewCreated; its palette supplies the background drawable.
     */
    @Inject
    public PalettePicker themeManager;

    /**
     * Its state and supported MIME types decide whether send or share-with is shown. onViewCreated
     * casts it, so it must be a StateManager.
     */
    @Inject
    public RenderStateMachine stateManager;

    /**
     * Provides the repository, schedulers and disposables used for the purchase subscription in
     * onChangeStarted.
     */
    @Inject
    public RepositoryPresenter presenter;

    /**
     * When non-null and the state is not 11, onViewCreated shows share-with only if the file's
     * MIME type is among the supported types.
     */
    public String pendingPath;
    /**
     * Shared factory; createPreview builds a preview together with its path argument.
     */
    public static final PreviewFactory FACTORY = new PreviewFactory(null);

    public PreviewFragment(Bundle args) {
        super(args);
        // A null bundle throws: throw null raises NullPointerException if Intrinsics.checkParameterIsNotNull returns.
        if (args == null) {
            Intrinsics.checkParameterIsNotNull(args, "bundle");
            throw null;
        }
    }

    /**
     * Reflection metadata for the delegated collectionFileName property, built once in the static
     * block below.
     */
    public static final KProperty[] properties;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl pathProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreviewFragment.class), "collectionFileName", "getCollectionFileName()Ljava/lang/String;");
        Reflection.property1(pathProperty);
        delegatedProperties[0] = pathProperty;
        properties = delegatedProperties;
    }

    // Lazily reads the "key_path" argument.
    public final kotlin.Lazy collectionFileName = kotlin.LazyKt.lazy(new PreviewPathProvider(this));


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        } else if (container == null) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            throw null;
        } else {
            // attachToRoot is false, so the view is returned unattached for the caller to add.
            View view = inflater.inflate(R.layout.controller_preview, container, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…review, container, false)");
            return view;
        }
    }

    /**
     * These view fields stay null until onViewCreated binds them; each use checks for null and
     * throws UninitializedPropertyAccessException.
     */
    public ImageView btSend;
    public MP4PlayerView videoPlayer;
    public GifImageView gifPlayer;
    public ImageView ivShareWith;
    public ImageView ivBack;
    public View clParent;
    public TextView tvShare;
    public ImageView ivMessenger;

    @Override
    public void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        if (changeHandler == null) {
            Intrinsics.checkParameterIsNotNull(changeHandler, "changeHandler");
            throw null;
        } else if (changeType == null) {
            Intrinsics.checkParameterIsNotNull(changeType, "changeType");
            throw null;
        } else {
            // Only a push that enters this controller starts playback; every other change type
            // does nothing.
            if (changeType == ControllerChangeType.PUSH_ENTER) {
                String path = getPath();
                if (MediaUtils.isGif(path)) {
                    Uri gifUri = Uri.parse("file://" + path);
                    GifImageView gifView = this.gifPlayer;
                    if (gifView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gifPlayer");
                        throw null;
                    }

                    gifView.setImageURI(gifUri);
                    gifView = this.gifPlayer;
                    if (gifView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gifPlayer");
                        throw null;
                    }

                    // 0 is View.VISIBLE, so each player is shown only after its content has been
                    // set.
                    gifView.setVisibility(0);
                } else {
                    MP4PlayerView player = this.videoPlayer;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPlayer");
                        throw null;
                    }

                    player.play(path);
                    player = this.videoPlayer;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPlayer");
                        throw null;
                    }

                    player.setVisibility(0);
                }

                RepositoryPresenter repositoryPresenter = this.presenter;
                if (repositoryPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                io.reactivex.disposables.CompositeDisposable disposables = repositoryPresenter.disposables;
                // Transactions are mapped through PurchasedOnlyFilter, subscribed on the io
                // scheduler and observed on the main thread.
                Single purchases = ((PurchaseDaoImpl) repositoryPresenter.repository.db.purchaseDao()).getTransactions().map(PurchasedOnlyFilter.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(purchases, "db.purchaseDao().getTran\u2026      }\n                }");
                Single scheduled = purchases.subscribeOn(((RxSchedulers) repositoryPresenter.threadScheduler).io()).observeOn(((RxSchedulers) repositoryPresenter.threadScheduler).mainThread());
                // Results go to EmptyListNotifier and errors to ErrorLogger, wrapped in
                // FunctionConsumer; the subscription is handed to the helper together with the
                // presenter's CompositeDisposable.
                EmptyListNotifier onNext = new EmptyListNotifier<>(repositoryPresenter);
                ErrorLogger errorLogger = ErrorLogger.INSTANCE;
                Object onError = errorLogger;
                c.b.b.a.a_2.a(scheduled, onNext, (io.reactivex.functions.Consumer) (onError != null ? new FunctionConsumer(errorLogger) : onError),
                        "repository.getPurchasedP\u2026            }, Timber::e)", disposables);
            }

        }
    }

    /**
     * The constructor ignores its marker argument, so FACTORY passes null.
     */
    public static final class PreviewFactory {
        public PreviewFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Stores the non-null path under "key_path", which PreviewPathProvider later reads for
         * getPath.
         */
        public final Controller createPreview(String key) {
            if (key == null) {
                Intrinsics.checkParameterIsNotNull(key, "path");
                throw null;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("key_path", key);
                Object delegated = PreviewFragment.properties;
                Intrinsics.checkExpressionValueIsNotNull(bundle, "bundle");
                return new PreviewFragment(bundle);
            }
        }
    }

    /**
     * Resolves a content Uri for the path and logs either the Uri or the failure. After 500 ms it
     * runs ShowControlsRunnable, which sets the state machine to 0. new Handler() uses the calling
     * thread's Looper, so this must be called on a thread that has one.
     */
    public final void shareImage(String path) {
        MediaExportAction action = new ShareImageAction(this.requireContext());
        action.exportPath = path;
        Uri uri = MediaUtils.getMediaUri(action.context, action.exportPath);
        if (uri == null)
            timber.log.Timber.e("getImageContentUriFromFilePath failed from %s", new Object[]{action.exportPath});
        else
            timber.log.Timber.d("doNextAction : share Uri = %s", new Object[]{uri});
        (new Handler()).postDelayed(new ShowControlsRunnable(this), 500L);
    }

    /**
     * Shares only when a content Uri is found; otherwise it just logs the path.
     */
    public final void shareFile(String path) {
        ShareFileAction share = new ShareFileAction(this.requireContext());
        share.exportPath = path;
        Uri uri = MediaUtils.getMediaUri(share.context, share.exportPath);
        if (uri == null)
            timber.log.Timber.e("getContentUriFromFilePath failed from " + share.exportPath, new Object[0]);
        else {
            timber.log.Timber.d("doNextAction : share Uri = %s", new Object[]{uri});
            share.shareUri(uri);
        }
    }

    @Override
    public void onViewCreated(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else {
            // Injection comes first because themeManager and stateManager are read below.
            Injector.inject(this);

            View found = view.findViewById(R.id.clParent);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.clParent)");
            this.clParent = found;
            found = view.findViewById(R.id.gifPlayer);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.gifPlayer)");
            this.gifPlayer = (GifImageView) found;
            found = view.findViewById(R.id.videoPlayer);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.videoPlayer)");
            this.videoPlayer = (MP4PlayerView) found;
            found = view.findViewById(R.id.btSend);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.btSend)");
            this.btSend = (ImageView) found;
            found = view.findViewById(R.id.tvShare);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.tvShare)");
            this.tvShare = (TextView) found;
            found = view.findViewById(R.id.ivShareWith);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.ivShareWith)");
            this.ivShareWith = (ImageView) found;
            found = view.findViewById(R.id.ivMessenger);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.ivMessenger)");
            this.ivMessenger = (ImageView) found;
            found = view.findViewById(R.id.ivBack);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.ivBack)");
            this.ivBack = (ImageView) found;
            PalettePicker palette = this.themeManager;
            if (palette == null) {
                Intrinsics.throwUninitializedPropertyAccessException("themeManager");
                throw null;
            }

            ColorSource colors = palette.palette;
            // A null palette stops setup here with a NullPointerException, before any icon is
            // tinted or any listener is attached.
            if (colors == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            View parent = this.clParent;
            if (parent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clParent");
                throw null;
            }

            parent.setBackground(colors.getImage());
            ImageColors imageColors = (ImageColors) colors;
            // One constant tints every icon and the share text.
            int iconColor = -328966;
            ImageView icon = this.ivBack;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                throw null;
            }

            icon.setColorFilter(iconColor);
            TextView shareText = this.tvShare;
            if (shareText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvShare");
                throw null;
            }

            shareText.setTextColor(iconColor);
            icon = this.btSend;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btSend");
                throw null;
            }

            icon.setColorFilter(iconColor);
            icon = this.ivMessenger;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivMessenger");
                throw null;
            }

            icon.setColorFilter(iconColor);
            icon = this.ivShareWith;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivShareWith");
                throw null;
            }

            icon.setColorFilter(iconColor);
            icon = this.btSend;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btSend");
                throw null;
            }

            // Send and share-with use shared listener instances. The share text, messenger and
            // back controls use one listener class with codes 0, 1 and 2.
            icon.setOnClickListener(unnamed.PreviewActionListener.SEND);
            shareText = this.tvShare;
            if (shareText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvShare");
                throw null;
            }

            shareText.setOnClickListener(new unnamed.PreviewClickListener(0, this));
            icon = this.ivShareWith;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivShareWith");
                throw null;
            }

            icon.setOnClickListener(unnamed.PreviewActionListener.SHARE_WITH);
            icon = this.ivMessenger;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivMessenger");
                throw null;
            }

            icon.setOnClickListener(new unnamed.PreviewClickListener(1, this));
            icon = this.ivBack;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                throw null;
            }

            icon.setOnClickListener(new unnamed.PreviewClickListener(2, this));
            RenderStateMachine renderState = this.stateManager;
            if (renderState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                throw null;
            }
            // If the injected state machine is not a StateManager, this cast throws
            // ClassCastException.
            List<String> topMostTaskSupportedMimeTypes = ((StateManager) renderState).supportedMimeType;
            // In state 11 the send button is adjusted; otherwise, when pendingPath is set, the
            // share-with button is. If neither case applies, both buttons keep the visibility from
            // the layout.
            if (renderState.state == 11) {
                Intrinsics.checkExpressionValueIsNotNull(topMostTaskSupportedMimeTypes, "topMostTaskSupportedMimeTypes");
                // An empty list or a null MIME type leaves the send button as the layout set it.
                if (!topMostTaskSupportedMimeTypes.isEmpty()) {
                    String mime = MediaUtils.getMimeType(getPath());
                    if (mime != null) {
                        // A single supported type that differs from the file's type hides the send button.
                        if (topMostTaskSupportedMimeTypes.size() == 1 && !Intrinsics.areEqual((Object) mime, (Object) topMostTaskSupportedMimeTypes.get(0))) {
                            icon = this.btSend;
                            if (icon == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btSend");
                                throw null;
                            }

                            // 8 is View.GONE. E.g. supported ["image/gif"] with a "video/mp4" file
                            // hides send, while ["image/gif", "video/mp4"] shows it for any type,
                            // because only a one-entry list is compared.
                            icon.setVisibility(8);
                        } else {
                            icon = this.btSend;
                            if (icon == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btSend");
                                throw null;
                            }

                            icon.setVisibility(0);
                        }
                    }
                }
            } else if (this.pendingPath != null) {
                String mime = MediaUtils.getMimeType(getPath());
                Intrinsics.checkExpressionValueIsNotNull(topMostTaskSupportedMimeTypes, "topMostTaskSupportedMimeTypes");
                // Any matching entry marks the type as supported, and an empty list leaves it
                // unsupported so share-with is hidden. A null MIME type matches only a null entry.
                boolean supported = false;
                if (!topMostTaskSupportedMimeTypes.isEmpty()) {
                    for (String type : topMostTaskSupportedMimeTypes) {
                        if (Intrinsics.areEqual((Object) type, (Object) mime)) {
                            supported = true;
                        }
                    }
                }

                if (supported) {
                    icon = this.ivShareWith;
                    if (icon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivShareWith");
                        throw null;
                    }

                    icon.setVisibility(0);
                } else {
                    icon = this.ivShareWith;
                    if (icon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivShareWith");
                        throw null;
                    }

                    icon.setVisibility(8);
                }
            }

        }
    }

    /**
     * Static forwarders to getPath, shareImage and shareFile.
     */
    public static final String accessPath(PreviewFragment fragment) {
        return fragment.getPath();
    }

    public static final void accessShareImage(PreviewFragment fragment, String path) {
        fragment.shareImage(path);
    }

    public static final void accessShareFile(PreviewFragment fragment, String path) {
        fragment.shareFile(path);
    }

    /**
     * The first call runs PreviewPathProvider and caches the result, and later calls return the
     * cached path. It throws NullPointerException if "key_path" is missing.
     */
    public final String getPath() {
        kotlin.Lazy lazyPath = this.collectionFileName;
        KProperty property = properties[0];
        return (String) ((kotlin.Lazy) lazyPath).getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before injection.
     */
    public final RenderStateMachine getStateManager() {
        RenderStateMachine renderState = this.stateManager;
        if (renderState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateManager");
            throw null;
        }
        return renderState;
    }

}
