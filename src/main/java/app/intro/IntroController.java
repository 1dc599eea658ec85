/*
 * Holds the shared state of intro playback (pad, renderer, camera, callback and flags), which the
 * listener and runnable helpers read and change through their controller reference.
 */
package app.intro;

import android.content.Context;
import android.os.Handler;

import app.base.RawResourceIds;
import app.brush.BrushController;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.DrawingPadListener;
import app.files.MediaUtils;
import app.render2.CameraController;
import drawing.stroke.StrokeManager;

public class IntroController {
    public Context context;
    /**
     * Checked both before and inside the asynchronous frame request; true stops the ending
     * sequence.
     */
    public boolean interrupted;
    public DrawingPad sceneView;
    /**
     * These helpers receive this during field initialization, before the constructor body runs,
     * and only store the reference.
     */
    public DrawingPadListener playback = new IntroPlaybackListener(this);


    public StrokeManager renderer;

    public IntroCallback callback;
    public CameraController scenes;


    /**
     * The no-argument Handler binds to the looper of the constructing thread, so every posted
     * intro step runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable fadeTask = new FadeOutTask(this);
    public boolean started = false;
    /**
     * Set once the intro's strokes have played to the end; a close after that has no replay to stop.
     */
    public boolean introFinished = false;
    public BrushController brush;

    public Runnable advanceTask = new SceneAdvanceTask(this);

    public IntroController(Context context) {
        this.context = context;
        interrupted = false;
    }

    /**
     * Reads the intro raw resource and strips every newline, so restore receives one continuous
     * line.
     */
    public final String getIntroText() {
        String scene = MediaUtils.readRawResource(context, RawResourceIds.intro);
        return scene.replace("\n", "");
    }
}
