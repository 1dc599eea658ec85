/*
 * Runs on the GL thread: it deletes any frame textures the background holds, loads new ones from
 * the source's frames, stores them on the background and logs how many were made.
 */
package app.background;

import base.gl.GlHelper;

import app.render2.Task;

/**
 * A loop task that reloads the frame textures and reports the number of allocated textures.
 */
public class TextureCountReporter extends Task {

    public final ImageSequenceBackground background;

    public TextureCountReporter(ImageSequenceBackground background) {
        this.background = background;
    }

    @Override
    public void execute() {
        // Releasing first makes sure ids from an earlier load are deleted before they are
        // replaced.
        ImageSequenceBackground.releaseTextures(this.background);
        
        ImageSequenceBackground.setTextureIds(this.background,
                GlHelper.loadTextures(ImageSequenceBackground.getSource(this.background).frames));

        // The count is logged only when the load gave a non-null array.
        if (ImageSequenceBackground.getTextureIds(this.background) != null) {
            timber.log.Timber.d("mTexture count = " + ImageSequenceBackground.getTextureIds(this.background).length,
                    new Object[0]);
        }
    }

}
