/*
 * Shows the effect customize panel as a bottom sheet and wires it to an EffectCustomizeController.
 * onCreateDialog builds the themed sheet dialog with an expanding show listener. onViewCreated
 * hooks the exit button, creates a new controller, registers it as the panel's listener, and hands
 * it the stroke manager and a callback that points back to this fragment. Through that callback
 * the controller later reads bus and getContext() and calls triggerFileChooser, so the fragment
 * must stay attached while panel actions run. View lookups go through a per-view cache.
 */
package app.customize;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.gartenex.livemessage.custompanel.EffectCustomizeView;
import app.base.IdRes;
import app.base.LayoutRes;
import app.base.ThemeRes;
import app.files.EventBus;
import app.di.ModuleMarker;
import drawing.stroke.StrokeManager;

import java.util.HashMap;

/**
 * Bottom-sheet dialog fragment for the effect customize panel. strokeManager must be set before
 * onViewCreated(View, Bundle) runs, and bus before effects are applied.
 */
public final class CustomizeDialogFragment extends BottomSheetDialogFragment implements ModuleMarker {
    /**
     * Null until onViewCreated; each new view gets a new controller, replacing the earlier one.
     */
    public EffectCustomizeController effectController;
    /**
     * Read by EffectCustomizeController.onApplyCustomData through the callback's fragment
     * reference, not by this class.
     */
    public EventBus bus;
    public StrokeManager strokeManager;
    /**
     * Maps view ids to views that were found. It is cleared in onDestroyView().
     */
    public HashMap cachedViews;

    /**
     * Opens a chooser for any openable content; the picked item comes back to this fragment with
     * request code 0.
     */
    public final void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // Same as Intent.CATEGORY_OPENABLE, limiting results to items that can be opened as a
        // stream.
        intent.addCategory("android.intent.category.OPENABLE");

        try {
            this.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 0);
        } catch (ActivityNotFoundException ex) {
            // When no app can handle the intent, the exception goes to Timber.e and no chooser
            // is shown.
            timber.log.Timber.e(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // checkParameterIsNotNull throws for a null inflater, so inflate is never reached with
        // null.
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        } else {
            // attachToRoot is false because the fragment attaches the returned view itself.
            return inflater.inflate(LayoutRes.effect_custom_panel_layout, container, false);
        }
    }

    /**
     * Returns the view with id i from the fragment's root, searching only on a cache miss. For
     * example, the first call for btExit searches getView() and stores the result, and later calls
     * return the stored view until onDestroyView clears the cache. An id that is not found stores
     * null, which reads back as a miss, so that id is searched again on each call.
     */
    public View findCachedView(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // The int id is boxed to an Integer key.
        View view = (View)this.cachedViews.get(i);
        if (view == null) {
            View root = this.getView();
            // When getView() is null, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(i);
            this.cachedViews.put(i, view);
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        // ThemeRes.BottomSheetDialog styles the dialog.
        BottomSheetDialog dialog = new BottomSheetDialog(context, ThemeRes.BottomSheetDialog);
        // The listener expands the sheet each time the dialog is shown.
        dialog.setOnShowListener((DialogInterface.OnShowListener)(new BottomSheetShowListener(dialog)));
        return (Dialog)dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After clearing, findCachedView searches getView() again the next time it is called.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else {
            ((Button)this.findCachedView(IdRes.btExit)).setOnClickListener(new ExitClickListener(this));

            this.effectController = new EffectCustomizeController(
                    this.getContext()
            );
            EffectCustomizeController effectController = this.effectController;
            if (effectController == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectCustomizeController");
                throw null;
            }

            // The panel is initialised before the controller is registered as its listener, so its
            // events reach the controller only after setup.
            effectController.customizeView = (EffectCustomizeView)this.findCachedView(IdRes.vEffect);
            effectController.customizeView.initViews();
            effectController.customizeView.setEffectCustomizeViewEventListener((EffectCustomizeView.CustomizeListener)effectController);

            EffectCustomizeController controller = this.effectController;
            if (controller == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectCustomizeController");
                throw null;
            } else {
                StrokeManager strokeManager = this.strokeManager;
                if (strokeManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("strokeManager");
                    throw null;
                } else {
                    // Gives the controller the strokes it serializes when the panel saves an
                    // effect.
                    controller.attachStrokeManager(strokeManager);
                    controller = this.effectController;
                    if (controller == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectCustomizeController");
                        throw null;
                    } else {
                        // The controller casts this callback back to FragmentEffectCallback to
                        // reach this fragment's bus, context and file chooser.
                        controller.callback = (EffectCallback)(new FragmentEffectCallback(this));
                    }
                }
            }
        }
    }

    /**
     * Static entry point the controller calls to open the file chooser on a given fragment.
     */
    public static final void triggerFileChooser(CustomizeDialogFragment fragment) {
        fragment.openFileChooser();
    }
}
