package app.navigation;

import java.util.Collections;
import java.util.List;

/**
 * The screens' UI mode, kept apart from the render state of RenderStateMachine.getInstance() (the
 * pad draws only in render state 0): state 11 is the mode in which the screens return media to the
 * calling app, limited to supportedMimeType (empty: any type).
 */
public final class StateManager extends RenderStateMachine {
    public static StateManager uiMode;
    public List<String> supportedMimeType = Collections.emptyList();

    public static StateManager getInstance() {
        if (uiMode == null) {
            uiMode = new StateManager();
        }
        return uiMode;
    }

    /**
     * A start by ACTION_PICK for the given type: state 11, limited to the type the app saves of
     * that kind, as the screens compare it ("image/gif" or "video/mp4"); no type or any type
     * allows both.
     */
    public void pick(String type) {
        setState(11);
        if (type == null || type.startsWith("*")) {
            supportedMimeType = Collections.emptyList();
        } else {
            supportedMimeType = Collections.singletonList(type.startsWith("image/") ? "image/gif" : "video/mp4");
        }
    }
}
