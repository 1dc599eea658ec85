package app.navigation;

import java.util.Collections;
import java.util.List;

/**
 * Process-wide UI mode: state 11 is the mode in which the screens return media to the calling app,
 * limited to supportedMimeType (empty: any type).
 */
public final class StateManager {
    public static StateManager instance;
    public int state = 0;
    public List<String> supportedMimeType = Collections.emptyList();

    public static StateManager getInstance() {
        if (instance == null) {
            instance = new StateManager();
        }
        return instance;
    }
}
