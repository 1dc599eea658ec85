package app.base;

import android.net.Uri;
import app.collection.ui.CollectionController;
import app.export.LiveDrawingScreen;
import app.gallery.GalleryFragment;
import app.imagecrop.ImageCropFragment;
import app.preview.PreviewFragment;
import sticker.view.StickerFragment;
import c.e.a.a.d_2;
import c.e.a.e_2;
import c.e.a.m_2;
import c.e.a.n_2;

/**
 * The {@code ScreenNavigator} helps handle the navigation of the app and pushes the next
 * screen to a router.
 */

public final class ScreenNavigator {

    public final m_2 router;

    public ScreenNavigator(final m_2 router) {
        this.router = router;
    }

    /**
     * pushPath and pushController push onto the router given at construction.
     */
    public final void pushPath(final String path) {
        router.a(wrapScreen(PreviewFragment.FACTORY.create(path)));
    }

    public final void pushUri(final LiveDrawingScreen controller, final Uri uri) {
        // This method, pushDefaultController and pushChildController all push onto the router from
        // controller.q(), not onto this navigator's router.
        controller.q().a(wrapScreen(ImageCropFragment.newInstance(controller, uri)));
    }

    public final void pushDefaultController(final LiveDrawingScreen controller) {
        final m_2 controllerRouter = controller.q();
        final e_2 screen = new GalleryFragment<>();
        screen.b(controller);
        controllerRouter.a(wrapScreen(screen));
    }

    public final void pushController(final LiveDrawingScreen controller, final boolean visible) {
        router.a(wrapScreen(CollectionController.create(controller, visible)));
    }

    public final void pushChildController(final LiveDrawingScreen controller) {
        final m_2 controllerRouter = controller.q();
        final e_2 screen = new StickerFragment<>();
        screen.b(controller);
        controllerRouter.a(wrapScreen(screen));
    }

    // Builds a transaction with the same change handler for push and pop.
    private static n_2 wrapScreen(final e_2 screen) {
        // A new transaction is built on every call, so none is reused across pushes.
        final n_2 transaction = new n_2(screen);
        transaction.b(new d_2());
        transaction.a(new d_2());
        return transaction;
    }

}
