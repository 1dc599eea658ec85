/*
 * Turns an ImageSource into a background effect chosen by its integer type. Type 0 copies the
 * colors into a GradientColorSource for a GradientBackground, type 1 copies the bitmap into a
 * BitmapSource for a BitmapBackground, and type 2 fills a FrameSequenceSource for an
 * ImageSequenceBackground. Each effect gets the factory's context and host, and is attached before
 * it is returned.
 */
package app.background;

import android.content.Context;

import app.model2.ImageSource;
import app.render2.RenderHost;

/**
 * A factory that derives concrete implementations of the background abstraction.
 */
public final class BackgroundFactory {

    public final Context context;
    /**
     * Host handed to every effect built here; the effects cast it to RendererAdapter to submit
     * their GL tasks.
     */
    public final RenderHost effectRequester;

    public BackgroundFactory(Context context, RenderHost effectRequester) {
        // Null arguments are reported by name through Intrinsics.checkParameterIsNotNull; if that call returns, throw
        // null raises a NullPointerException.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (effectRequester == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(effectRequester, "effectRequester");
            throw null;
        }
        this.context = context;
        this.effectRequester = effectRequester;
    }

    /**
     * Using the model passed, a suitable background implementation is constructed and
     * attached.
     *
     * @param background An abstract model from which to derive the data background implementation.
     */
    public final BackgroundEffect createBackground(ImageSource background) {
        if (background == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(background, "background");
            throw null;
        }
        BackgroundEffect renderer;
        // Any type other than 0, 1 or 2 reaches the default branch and throws
        // IllegalArgumentException, so no effect is created or attached.
        switch (background.type) {
            case 0:
                GradientColorSource gradientModel = new GradientColorSource();
                gradientModel.colors = background.colors;

                renderer = new GradientBackground(this.context, gradientModel, this.effectRequester);
                break;
            case 1:
                BitmapSource bitmapModel = new BitmapSource();
                bitmapModel.bitmap = background.bitmap;

                renderer = new BitmapBackground(this.context, bitmapModel, this.effectRequester);
                break;
            case 2:
                FrameSequenceSource animatedModel = new FrameSequenceSource();
                animatedModel.eventRate = animatedModel.eventRate;

                // With the defaults of 300 events and 10 frames per second this gives 30 events
                // per frame; it is computed again once frameRate comes from the model.
                animatedModel.eventsPerFrame = animatedModel.eventRate / animatedModel.frameRate;
                // The model's frameDelay becomes the frame rate, so it must be nonzero: zero makes
                // the integer division below throw ArithmeticException. A frameDelay of 20 gives
                // 300 / 20 = 15 events per frame.
                animatedModel.frameRate = background.frameDelay;
                animatedModel.eventsPerFrame = animatedModel.eventRate / animatedModel.frameRate;
                animatedModel.frames = background.animatedBitmaps;
                // frameCount mirrors the list size and is the modulus used when the frame index
                // wraps.
                animatedModel.frameCount = animatedModel.frames.size();
                animatedModel.eventsPerFrame =
                        animatedModel.eventRate / animatedModel.frameRate;

                renderer = new ImageSequenceBackground(this.context, animatedModel, this.effectRequester);
                break;
            default:
                throw new IllegalArgumentException("Unsupported background type" + background.type);
        }
        
        renderer.attach();
        return renderer;
    }

}
