package unnamed;

import android.view.View;

import app.imagecrop.ImageCropFragment;
import app.model2.ImageSource;

/**
 * The click listeners of ImageCropFragment's two buttons, told apart by id: 0 Cancel closes the
 * crop screen, 1 Done hands the cropped image to the target as its background, then closes.
 */
public final class CropClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public CropClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                ImageCropFragment fragment = (ImageCropFragment) this.target;
                fragment.getRouter().popController(fragment);
                return;
            }
            case 1: {
                ImageCropFragment fragment = (ImageCropFragment) this.target;
                ImageCropFragment.CropResultListener listener = ImageCropFragment.getResultListener(fragment);
                if (listener != null) {
                    listener.onBackgroundSelected(new ImageSource(ImageCropFragment.getCropView(fragment).getCroppedBitmap()));
                }
                fragment.getRouter().popController(fragment);
                return;
            }
            default:
                throw null;
        }
    }
}
