package unnamed;

import android.view.View;

import app.preview.PreviewFragment;

/**
 * The click listeners of three of PreviewFragment's buttons, told apart by id: 0 Share offers the
 * previewed file through the share chooser, 1 the messenger button shares it as an image, 2 Back
 * closes the preview.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public PreviewClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                PreviewFragment fragment = (PreviewFragment) this.target;
                PreviewFragment.accessShareFile(fragment, PreviewFragment.accessPath(fragment));
                return;
            }
            case 1: {
                PreviewFragment fragment = (PreviewFragment) this.target;
                PreviewFragment.accessShareImage(fragment, PreviewFragment.accessPath(fragment));
                return;
            }
            case 2: {
                PreviewFragment fragment = (PreviewFragment) this.target;
                fragment.getRouter().popController(fragment);
                return;
            }
            default:
                throw null;
        }
    }
}
