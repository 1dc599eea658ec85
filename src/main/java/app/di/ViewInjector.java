/*
 * Unwraps the view's context through ContextWrapper layers until one implements
 * ViewInjectorProvider, then injects the view with that provider's injector.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import dagger.android.AndroidInjector;

/**
 * Injects a custom view from the activity it lives in, which must provide a view injector.
 */
public final class ViewInjector {
    private ViewInjector() {
    }

    public static void inject(View view) {
        if (view == null) {
            throw new NullPointerException("view");
        }
        Context context = view.getContext();
        // A view inflated with a themed wrapper gets a ContextThemeWrapper around the activity;
        // the loop peels such layers and stops at the first provider, or at a context that wraps
        // nothing further.
        while (context instanceof ContextWrapper && !(context instanceof ViewInjectorProvider)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ViewInjectorProvider)) {
            throw new IllegalArgumentException("No injector was found for " + view.getClass().getCanonicalName());
        }
        AndroidInjector<View> injector = ((ViewInjectorProvider) context).viewInjector();
        if (injector == null) {
            throw new NullPointerException(context.getClass().getName() + ".viewInjector() returned null");
        }
        injector.inject(view);
    }
}
