/*
 * Shows an image from a Uri in a crop view and gives click handlers access to a target controller
 * that receives the result. newInstance stores the Uri under "KEY_URI" and records the target,
 * which must be both a Controller and a CropResultListener. onViewCreated injects the palette,
 * binds the crop view and the cancel and done buttons, loads the image, attaches listeners and
 * applies the theme. getResultListener and getCropView expose the target and the crop view to
 * other code.
 */
package app.imagecrop;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseController;
import app.di.Injector;
import app.model2.ImageSource;
import app.res.R;

import b.v.Q;

import com.bluelinelabs.conductor.Controller;

import com.gartenex.livemessage.ui.imagecrop.ImageCropView;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import ui.palette.ColorSource;
import ui.palette.ImageColors;
import ui.palette.PalettePicker;

/**
 * The target must be a Controller that also implements CropResultListener, so getResultListener can cast
 * it without a check.
 */
public final class ImageCropFragment<T
    extends Controller & ImageCropFragment.CropResultListener> extends BaseController {
  /**
   * Injected in onViewCreated; its palette supplies the crop layout's background.
   */
  @Inject public PalettePicker colorThemeManager;

  /**
   * Constructor used by newInstance; both arguments must be non-null.
   */
  public ImageCropFragment(T targetController, Bundle bundle) {
    super(bundle);
    // A null argument always ends in an exception: throw null raises NullPointerException if Intrinsics.checkParameterIsNotNull
    // returns.
    if (targetController == null) {
      Intrinsics.checkParameterIsNotNull(targetController, "targetController");
      throw null;
    }
    if (bundle == null) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      throw null;
    }
    // Kept by Conductor as the target so that getResultListener can retrieve it later.
    setTargetController(targetController);
  }

  /**
   * These views are bound in onViewCreated; the accessors throw
   * UninitializedPropertyAccessException while they are still null.
   */
  public ImageCropView cropView;
  public TextView cancelButton;
  public TextView doneButton;

  /**
   * Stores the Uri under "KEY_URI", the key that onViewCreated checks before loading an image.
   */
  public static final <T extends Controller & ImageCropFragment.CropResultListener>
  Controller newInstance(T targetController, Uri uri) {
    if (targetController == null) {
      Intrinsics.checkParameterIsNotNull(targetController, "targetController");
      throw null;
    }
    if (uri == null) {
      Intrinsics.checkParameterIsNotNull(uri, "uri");
      throw null;
    }
    Bundle bundle = new Bundle();
    bundle.putParcelable("KEY_URI", uri);
    Intrinsics.checkExpressionValueIsNotNull(bundle, "bundle");
    return new ImageCropFragment<>(targetController, bundle);
  }

  /**
   * Returns null when no target is set, as with the bundle-only constructor. Otherwise the target
   * is cast without a check, relying on the type bound of the two-argument constructor.
   */
  public static final CropResultListener getResultListener(ImageCropFragment<?> fragment) {
    Controller target = fragment.getTargetController();
    return target != null ? (CropResultListener) target : null;
  }

  @Override public void onViewCreated(View view) {
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    }
    // Injection must come first because colorThemeManager is read further down.
    Injector.inject(this);
    View cropLayout = view.findViewById(R.id.flCrop);
    Intrinsics.checkExpressionValueIsNotNull(cropLayout, "view.findViewById(R.id.flCrop)");
    this.cropView = (ImageCropView) cropLayout;
    View cancel = view.findViewById(R.id.crop_cancel);
    Intrinsics.checkExpressionValueIsNotNull(cancel, "view.findViewById(R.id.crop_cancel)");
    this.cancelButton = (TextView) cancel;
    View done = view.findViewById(R.id.crop_done);
    Intrinsics.checkExpressionValueIsNotNull(done, "view.findViewById(R.id.crop_done)");
    this.doneButton = (TextView) done;
    Bundle args = this.getArgs();
    Intrinsics.checkExpressionValueIsNotNull(args, "args");
    // Without this key no image is loaded, but the buttons and theming are still set up.
    if (args.containsKey("KEY_URI")) {
      ImageCropView imageCropView = this.cropView;
      if (imageCropView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("flCrop");
        throw null;
      }

      Parcelable uri = args.getParcelable("KEY_URI");
      if (uri == null) {
        Intrinsics.throwNpe();
        throw null;
      }

      imageCropView.setCropImage(Q.i(((Uri) uri).toString()));
    }

    TextView cancelView = this.cancelButton;
    if (cancelView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
      throw null;
    }

    // Cancel and done share one listener class, told apart by the first argument: 0 for cancel and
    // 1 for done.
    cancelView.setOnClickListener(new unnamed.CropClickListener(0, this));
    TextView doneView = this.doneButton;
    if (doneView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvDone");
      throw null;
    }

    doneView.setOnClickListener(new unnamed.CropClickListener(1, this));
    PalettePicker themeManager = this.colorThemeManager;
    if (themeManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("themeManager");
      throw null;
    }

    // A null palette aborts the remaining setup with a NullPointerException, so neither the
    // background nor the button styling is applied.
    ColorSource colors = themeManager.palette;
    if (colors == null) {
      Intrinsics.throwNpe();
      throw null;
    }

    LinearLayout cropLayoutView = this.cropView;
    if (cropLayoutView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flCrop");
      throw null;
    }
    // The palette's image drawable becomes the crop layout's background.
    cropLayoutView.setBackground(colors.getImage());
    ImageCropView styledView = this.cropView;
    if (styledView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flCrop");
      throw null;
    }

    Resources resources = this.requireContext().getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
    int orientation = resources.getConfiguration().orientation;
    ImageColors imageColors = (ImageColors) colors;
    // Styles the buttons for the current orientation using the same constant that PreviewFragment
    // uses to tint its icons.
    styledView.styleButtons(orientation, -328966);
  }

  /**
   * attachToRoot is false, so the view is returned unattached for the caller to add.
   */
  @Override public View createView(LayoutInflater inflater, ViewGroup container) {
    if (inflater == null) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      throw null;
    } else if (container == null) {
      Intrinsics.checkParameterIsNotNull(container, "container");
      throw null;
    } else {
      View layout = inflater.inflate(R.layout.image_crop_layout, container, false);
      Intrinsics.checkExpressionValueIsNotNull(layout, "inflater.inflate(R.layou…layout, container, false)");
      return layout;
    }
  }

  /**
   * No target is set here, so getResultListener returns null for instances built this way.
   */
  public ImageCropFragment(Bundle bundle) {
    super(bundle);
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onViewCreated has bound the view.
   */
  public static final ImageCropView getCropView(ImageCropFragment<?> fragment) {
    ImageCropView view = fragment.cropView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flCrop");
      throw null;
    }
    return view;
  }

  /**
   * Receives the crop result; target controllers must implement it.
   */
  public interface CropResultListener {
    void onBackgroundSelected(ImageSource image);
  }
}
