/*
 * Carries out the customize panel's actions. Loading opens the owning fragment's file chooser
 * unless the global render state is 11. Applying publishes the panel's CustomizeData on the
 * fragment's event bus and shows a toast. Saving writes the stroke manager's serialized strokes to
 * a timestamped file. callback must hold a FragmentEffectCallback and customizeView must be set
 * before load or apply run; the dialog fragment sets both, and the stroke manager, in
 * onViewCreated.
 */
package app.customize;

import android.content.Context;
import android.widget.Toast;

import com.gartenex.livemessage.custompanel.EffectCustomizeView;
import app.files.EventBus;
import app.effect.event.EffectApplyEvent;
import app.navigation.RenderStateMachine;
import drawing.stroke.StrokeManager;

import kotlin.jvm.internal.Intrinsics;

public class EffectCustomizeController implements EffectCustomizeView.CustomizeListener {
    public EffectCustomizeView customizeView;
    public EffectCallback callback;
    public Context context;

    /**
     * Casts callback to FragmentEffectCallback to reach the fragment, so another EffectCallback
     * type fails here.
     */
    public void onLoadEffect() {
        // The render state comes from the shared StateManager instance, so it reflects the whole
        // app at the moment of the call.
        RenderStateMachine stateMachine = app.navigation.StateManager.getInstance();
        // Mode 11 does not allow loading a file.
        if (stateMachine.state == 11) {
            Toast.makeText(this.context, "Can't load file in this mode, Please retry NO CONNECTION Mode", Toast.LENGTH_SHORT).show();
        } else {
            CustomizeDialogFragment.triggerFileChooser((((FragmentEffectCallback)this.callback)).fragment);
        }
    }

    /**
     * Reset has no effect in this controller.
     */
    public void onReset() {
    }

    public void onApplyCustomData() {
        // The panel's values are read when apply is pressed, not cached earlier.
        CustomizeData data = this.customizeView.getCustomizeData();
        FragmentEffectCallback callback = (FragmentEffectCallback)this.callback;
        // A null result goes to checkParameterIsNotNull, which throws, so nothing is published.
        if (data != null) {
            EventBus bus = callback.fragment.bus;
            if (bus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bus");
                throw null;
            } else {
                // The event is published before the toast, and the toast uses the fragment's getContext()
                // as its context.
                bus.publish(new EffectApplyEvent(data));
                int style = data.style;
                Toast.makeText(callback.fragment.getContext(), (CharSequence)"Custom effect applied!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intrinsics.checkParameterIsNotNull(data, "data");
            throw null;
        }
    }

    /**
     * The context is used for the load and save toasts and for the external files folder.
     */
    public EffectCustomizeController(Context context) {
        this.context = context;
    }

    public void attachStrokeManager(StrokeManager strokeManager) {
        this.strokeManager = strokeManager;
    }

    public StrokeManager strokeManager;

    /**
     * Writes the current strokes, serialized as the draft is, to a file in the app's external
     * files folder and tells where.
     */
    public void onSaveEffect() {
        // Without an attached stroke manager, saving returns quietly with no file and no toast.
        if (strokeManager == null) {
            return;
        }
        // The name is "stroke_" plus the current epoch milliseconds, for example stroke_12345.txt;
        // getExternalFilesDir(null) is app-specific storage.
        java.io.File file = new java.io.File(context.getExternalFilesDir(null), "stroke_" + System.currentTimeMillis() + ".txt");
        // Try-with-resources closes the writer even when writing fails; an IOException is only
        // logged, and no toast is shown.
        try (java.io.FileWriter writer = new java.io.FileWriter(file)) {
            writer.write(strokeManager.serialize());
            Toast.makeText(this.context, "Strokes saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (java.io.IOException e) {
            timber.log.Timber.e(e);
        }
    }
}
