/*
 * Supplies the objects a LiveDrawingScreen controller needs: its hosting Activity, the screen
 * itself as an ExportView, and an intent-derived source. Each method throws on a null controller
 * through Kotlin's Intrinsics parameter check. The two activity-based methods also throw when the
 * controller is not attached to an activity.
 */
package app.draw.di;

import android.app.Activity;
import android.content.Intent;

import app.model2.UriHolder;
import app.export.ExportView;
import app.export.LiveDrawingScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerProvider {
    public final UriHolder provideIntentSource(LiveDrawingScreen liveDrawingScreen) {
        if (liveDrawingScreen != null) {
            Activity activity = liveDrawingScreen.getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "controller.activity!!");
                Intent intent = activity.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                // A PICK start puts the screens into the calling-app mode; no source is provided either way.
                if (Intrinsics.areEqual("android.intent.action.PICK", (Object) intent.getAction())) app.navigation.StateManager.getInstance().pick(intent.getType());
                return null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(liveDrawingScreen, "controller");
        throw null;
    }

    public final Activity provideActivity(LiveDrawingScreen liveDrawingScreen) {
        if (liveDrawingScreen != null) {
            Activity activity = liveDrawingScreen.getActivity();
            if (activity != null) {
                return activity;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(liveDrawingScreen, "controller");
        throw null;
    }

    /**
     * Returns the same object narrowed to ExportView, so LiveDrawingScreen must implement that
     * interface.
     */
    public final ExportView provideHomeController(LiveDrawingScreen liveDrawingScreen) {
        if (liveDrawingScreen != null) {
            return liveDrawingScreen;
        }
        Intrinsics.checkParameterIsNotNull(liveDrawingScreen, "homeController");
        throw null;
    }
}
