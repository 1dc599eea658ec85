package app.render2;

import timber.log.Timber;

/**
 * Stores the background render state as an int and logs its name on every setState: 0 none, 1
 * preparing, 2 rendering, 3 interrupted.
 */
public class RenderStateTracker {
    /**
     * This field is public, so direct reads or writes bypass setState and its logging.
     */
    public int state = 0;

    public void setState(int newState) {
        String stateStr;
        switch (newState) {
            case 0:
                stateStr = "BACKGROUND_RENDER_STATE_NONE";
                break;
            case 1:
                stateStr = "BACKGROUND_RENDER_STATE_PREPARING";
                break;
            case 2:
                stateStr = "BACKGROUND_RENDER_STATE_RENDERING";
                break;
            case 3:
                stateStr = "BACKGROUND_RENDER_STATE_INTERRUPTED";
                break;
            // Values outside 0 to 3 log an empty name but are still stored.
            default:
                stateStr = "";
                break;
        }
        Timber.d("setState = %s", stateStr);
        this.state = newState;
    }
}
