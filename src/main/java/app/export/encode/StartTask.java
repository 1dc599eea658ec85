/*
 * Starts an export run when invoked: it re-arms the end broadcast, makes the session the
 * renderer's frame sink, then posts step 1.
 */
package app.export.encode;

import io.reactivex.functions.Action;

public class StartTask implements Action {
    public final RenderSession owner;
    @Override
    public void run() {
        owner.broadcastSent = false;
        owner.renderer.frameSink = owner;
        owner.handler.sendEmptyMessage(RenderSession.MSG_BACKGROUND_RENDER_STEP1_RESTORE_LAST_SCENE);
    }

    public StartTask(RenderSession owner) {
        this.owner = owner;
    }
}
