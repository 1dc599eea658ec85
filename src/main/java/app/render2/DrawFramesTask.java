package app.render2;

import drawing.stroke.Stroke;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;

import java.util.ConcurrentModificationException;
import java.util.List;

import timber.log.Timber;

/**
 * Replays every stored stroke point into the camera and then schedules the scene-restore flag to
 * be switched off. Both renderers first receive the session id. Then each point of each stroke in
 * the scene list goes to dispatchFrame with that stroke's color and index.
 */
public class DrawFramesTask extends Task {
    public final CameraController camera;
    public final int sessionId;
    public final int frameIndex;

    public DrawFramesTask(CameraController camera, int sessionId, int frameIndex) {
        this.camera = camera;
        this.sessionId = sessionId;
        this.frameIndex = frameIndex;
    }

    @Override
    public synchronized void execute() {
        // Both the preview and overlay renderers must be set here, because neither call is
        // null-checked.
        CameraController.getPreviewRenderer(camera).onStateChanged(sessionId);
        CameraController.getOverlayRenderer(camera).onStateChanged(sessionId);

        // 스트로크 리스트 가져오기
        List<Stroke> strokes = CameraController.getSceneList(camera);

        // If the list changes during the replay, the exception is logged and the replay stops
        // early. The restore-off post below still runs.
        try {
            // 모든 스트로크의 모든 포인트를 순서대로 입력
            for (Stroke stroke : strokes) {
                StrokeColor color = stroke.color;
                int strokeIndex = stroke.strokeIndex;
                for (StrokePoint strokePoint : stroke) {
                    camera.dispatchFrame(strokePoint, color, strokeIndex);
                }
            }
        } catch (ConcurrentModificationException e) {
            Timber.e("ConcurrentModificationException : %s", e.getMessage());
        }

        // With an empty list the restore-off is posted with 0 ms delay. Any non-empty list waits
        // 200 ms; for example, three strokes give 200.
        int delay = strokes.size() == 0 ? 0 : 200;
        CameraController.getHandler(camera).postDelayed(() -> CameraController.invokeSetSceneRestoreOff(camera, frameIndex), delay);
    }
}
