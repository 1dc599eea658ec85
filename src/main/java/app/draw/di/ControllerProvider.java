package app.draw.di;

import android.app.Activity;
import android.content.Intent;

import app.model2.UriHolder;
import app.export.ExportView;
import app.export.LiveDrawingScreen;

import h.b.b.i_2;

public final class ControllerProvider {
    /**
     * The screen and the Activity taken from it must both be non-null, and so must its Intent. Any
     * null ends in NullPointerException.
     */
    public final UriHolder provideIntentSource(LiveDrawingScreen liveDrawingScreen) {
        if (liveDrawingScreen != null) {
            Activity activity = liveDrawingScreen.g();
            if (activity != null) {
                i_2.a(activity, "controller.activity!!");
                Intent intent = activity.getIntent();
                i_2.a(intent, "intent");
                // The action is compared but no source is provided either way.
                i_2.a("android.intent.action.PICK", (Object) intent.getAction());
                return null;
            }
            i_2.a();
            throw null;
        }
        i_2.a("controller");
        throw null;
    }

    /**
     * The screen must already have a non-null Activity. Otherwise throw null raises
     * NullPointerException.
     */
    public final Activity provideActivity(LiveDrawingScreen liveDrawingScreen) {
        if (liveDrawingScreen != null) {
            Activity activity = liveDrawingScreen.g();
            if (activity != null) {
                return activity;
            }
            i_2.a();
            throw null;
        }
        i_2.a("controller");
        throw null;
    }

    /**
     * The screen itself serves as the ExportView, so both bindings resolve to the same object.
     */
    public final ExportView provideHomeController(LiveDrawingScreen liveDrawingScreen) {
        if (liveDrawingScreen != null) {
            return liveDrawingScreen;
        }
        i_2.a("homeController");
        throw null;
    }
}
