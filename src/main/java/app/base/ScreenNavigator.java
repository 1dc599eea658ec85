/*
 * Pushes app screens onto Conductor routers, each wrapped by wrapScreen in a transaction that
 * slides horizontally on both push and pop. pushPath and pushController use the router given at
 * construction. pushUri, pushDefaultController and pushChildController push onto the router of the
 * LiveDrawingScreen passed in. The gallery and sticker screens get that LiveDrawingScreen as their
 * target controller before being pushed.
 */
package app.base;

import android.net.Uri;
import app.collection.ui.CollectionController;
import app.export.LiveDrawingScreen;
import app.gallery.GalleryFragment;
import app.imagecrop.ImageCropFragment;
import app.preview.PreviewFragment;
import sticker.view.StickerFragment;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

/**
 * The {@code ScreenNavigator} helps handle the navigation of the app and pushes the next
 * screen to a router.
 */

public final class ScreenNavigator {

    /**
     * Router used only by pushPath and pushController; the other push methods take the router from
     * their controller argument.
     */
    public final Router router;

    public ScreenNavigator(final Router router) {
        this.router = router;
    }

    public final void pushPath(final String path) {
        router.pushController(wrapScreen(PreviewFragment.FACTORY.createPreview(path)));
    }

    public final void pushUri(final LiveDrawingScreen controller, final Uri uri) {
        // ImageCropFragment gets the LiveDrawingScreen and uri through its factory instead of
        // through setTargetController.
        controller.getRouter().pushController(wrapScreen(ImageCropFragment.newInstance(controller, uri)));
    }

    public final void pushDefaultController(final LiveDrawingScreen controller) {
        final Router controllerRouter = controller.getRouter();
        final Controller screen = new GalleryFragment<>();
        // The target is set before pushing, so the new screen can reach the LiveDrawingScreen
        // through getTargetController once it is attached.
        screen.setTargetController(controller);
        controllerRouter.pushController(wrapScreen(screen));
    }

    public final void pushController(final LiveDrawingScreen controller, final boolean visible) {
        router.pushController(wrapScreen(CollectionController.create(controller, visible)));
    }

    public final void pushChildController(final LiveDrawingScreen controller) {
        final Router controllerRouter = controller.getRouter();
        final Controller screen = new StickerFragment<>();
        screen.setTargetController(controller);
        controllerRouter.pushController(wrapScreen(screen));
    }

    // Builds a transaction with the same change handler for push and pop.
    private static RouterTransaction wrapScreen(final Controller screen) {
        final RouterTransaction transaction = RouterTransaction.with(screen);
        // A separate HorizontalChangeHandler instance is created for push and for pop rather than
        // one shared object.
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        return transaction;
    }

}
