/*
 * Click handling for the preview's send and share-with buttons, kept as two shared instances that
 * hold no screen reference. On a click it unwraps the view's context to an activity and needs that
 * activity to be the drawing export activity with a PreviewFragment on top of its router's
 * backstack. It then hands that preview's file path to SendToAppAction and closes the activity
 * only when execute succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.preview.PreviewFragment;
import app.share.SendToAppAction;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.util.List;

/**
 * PreviewFragment's send and share-with buttons. They hold no screen: each finds the preview on
 * top of the hosting activity's router and sends its file back to the app that asked for it,
 * then closes the activity.
 */
public final class PreviewActionListener implements View.OnClickListener {
    public static final PreviewActionListener SEND = new PreviewActionListener(0);
    public static final PreviewActionListener SHARE_WITH = new PreviewActionListener(1);

    public final int id;

    public PreviewActionListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // A view's context can be a ContextWrapper around the activity, so it is unwrapped rather
        // than cast.
        Activity activity = activityOf(view.getContext());
        if (!(activity instanceof LiveDrawingExportActivity)) {
            return;
        }
        Router router = ((LiveDrawingExportActivity) activity).getRouter();
        List<RouterTransaction> backstack = router.getBackstack();
        if (backstack.isEmpty()) {
            return;
        }
        // The last backstack entry is the visible controller; any other screen on top makes the
        // click do nothing.
        Controller top = backstack.get(backstack.size() - 1).controller();
        if (!(top instanceof PreviewFragment)) {
            return;
        }
        SendToAppAction action = new SendToAppAction(activity, null);
        action.exportPath = PreviewFragment.accessPath((PreviewFragment) top);
        // If execute returns false, the activity stays open.
        if (action.execute()) {
            activity.finish();
        }
    }

    private static Activity activityOf(Context context) {
        // Unwrapping stops at an Activity or at a context that is not a wrapper; in the second
        // case it returns null, which fails the instanceof check in onClick.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
