package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import c.e.a.e_2;
import h.b.b.i_2;

public abstract class BaseController extends e_2 {

    public BaseController() {
        this(null);
    }

    public BaseController(final Bundle args) {
        super(args);
    }

    @Override
    public final View a(final LayoutInflater inflater, final ViewGroup container) {
        final View view = createView(inflater, container);
        onViewCreated(view);
        return view;
    }

    public abstract View createView(final LayoutInflater inflater, final ViewGroup container);

    public void onViewCreated(final View view) {
    }

    public final Context requireContext() {
        // Throws when no activity is attached. throw null raises NullPointerException if i_2.a()
        // returns normally.
        final Activity activity = g();
        if (activity == null) {
            i_2.a();
            throw null;
        }
        return activity;
    }

    public final void pushSelf() {
        q().a(this);
    }

}
