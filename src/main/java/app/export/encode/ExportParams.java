/*
 * Immutable bundle of everything one export needs: encoder, output path, renderer, stroke scene,
 * output size and frame rate. RenderSession.configure copies these into itself and into the
 * encoder.
 */
package app.export.encode;

import android.util.Size;

import app.encoder.BaseEncoder;
import app.render2.CameraController;

import drawing.stroke.StrokeManager;

@SuppressWarnings("WeakerAccess")
public final class ExportParams {
    public final BaseEncoder encoder;
    public final String outputPath;
    public final CameraController renderer;
    public final StrokeManager scene;
    public final Size size;
    /**
     * configure copies this into both the session and the encoder's frameDelay.
     */
    public final int frameRate;

    // marker is never read
    public ExportParams(BaseEncoder encoder, String outputPath, CameraController renderer, StrokeManager scene, Size size, int frameRate, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.encoder = encoder;
        this.outputPath = outputPath;
        this.renderer = renderer;
        this.scene = scene;
        this.size = size;
        this.frameRate = frameRate;
    }
}
