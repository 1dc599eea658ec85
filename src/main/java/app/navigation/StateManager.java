package app.navigation;

import java.util.Collections;
import java.util.List;

/**
 * The render state machine as the screens' UI mode: state 11 is the mode in which the screens
 * return media to the calling app, limited to supportedMimeType (empty: any type). One instance
 * serves both names.
 */
public final class StateManager extends RenderStateMachine {
    public List<String> supportedMimeType = Collections.emptyList();

    public static StateManager getInstance() {
        return (StateManager) RenderStateMachine.getInstance();
    }
}
