/*
 * Holds a single integer render state, reachable through a lazily created shared instance, and
 * logs every transition by name. Moving directly between two different non-normal states is
 * reported as an error, but the change is still applied.
 */
package app.navigation;

import java.util.Collections;
import java.util.List;

public class RenderStateMachine {

    public int capacity = 10;
    public int state = 0;
    public int initialState;
    public List<String> history = Collections.emptyList();
    public static RenderStateMachine instance;

    public void setState(int newState) {
        Object[] objArr = new Object[0];
        StringBuilder stringBuilder = new StringBuilder("State Changed : ");
        String stringName = stateName(state);
        StringBuilder builder2 = stringBuilder.append(stringName);
        stringName = " to ";
        StringBuilder builder3 = builder2.append(stringName);
        stringName = stateName(newState);
        String str = builder3.append(stringName).toString();
        timber.log.Timber.i(str, objArr);


        // Only transitions that pass through state 0 are normal: for example, 2 to 1 logs the
        // error, while 2 to 0, 0 to 1 and 1 to 1 do not.
        if(state != 0  && newState != 0 && state!= newState){

            Object[] objArr2 = new Object[2];
            Object stateName = stateName(state);
            objArr2[0] = stateName;
            stateName = stateName(newState);
            objArr2[1] = stateName;
            timber.log.Timber.e("abnormal state changes!! current state %s, this state %s MUST be set in NORMAL state ", objArr2);

        }
        // Assigned after logging, so both messages show the old state as the current one.
        state = newState;
    }

    public static RenderStateMachine getInstance() {
        if (null == instance) {
            instance = new RenderStateMachine();
        }
        return instance;
    }

    public final String stateName(int state){
        switch (state){

            case 0 : return "STATE_NORMAL";
            case 1 : return "STATE_PREVIEW_PLAYING";
            case 2 : return "STATE_EXPORTING";
            case 3 :return "STATE_SERVICE_PAUSED";
            case 4: return "STATE_INTRO_INITIALIZING";
            case 5: return "STATE_INTRO_PLAYING";
            case 100: return "STATE_TERMINATING";

        }
        // Any code not listed, such as 6, gets an empty name.
        return "";
    }
}
