/*
 * Conductor controller base that splits view creation into an abstract createView step followed by
 * an onViewCreated hook. It adds helpers that return the host activity as a Context or remove the
 * controller from its router.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bluelinelabs.conductor.Controller;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseController extends Controller {

    public BaseController() {
        this(null);
    }

    public BaseController(final Bundle args) {
        super(args);
    }

    /**
     * Kotlin's default-argument constructor: bit 0 of the mask means args was left out.
     */
    public BaseController(final Bundle args, final int mask) {
        this((mask & 1) != 0 ? null : args);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        // onViewCreated runs only after createView returns, so subclasses can bind to a fully
        // built view; onCreateView is final to keep that order.
        final View view = createView(inflater, container);
        onViewCreated(view);
        return view;
    }

    public abstract View createView(final LayoutInflater inflater, final ViewGroup container);

    public void onViewCreated(final View view) {
    }

    public final Context requireContext() {
        final Activity activity = getActivity();
        if (activity == null) {
            // throwNpe throws NullPointerException, so callers never receive a null Context.
            Intrinsics.throwNpe();
            throw null;
        }
        return activity;
    }

    /**
     * Pops this controller off its own router.
     */
    public final void pushSelf() {
        getRouter().popController(this);
    }

}
