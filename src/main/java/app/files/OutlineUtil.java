/*
 * Offers a dp-to-pixel conversion and one outline provider created when the class loads. Every
 * caller of getOutlineProvider receives that same object.
 */
package app.files;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineUtil {

    public static final OutlineUtil instance;

    public static final int dpToPx(Context context, int dp){
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The int cast truncates the float result, so 3 dp
        // at density 1.5 gives 4.5 and then 4.
        return (int) TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public final static ViewOutlineProvider outlineProvider;

    public final static ViewOutlineProvider getOutlineProvider() {
        return outlineProvider;
    }

    private OutlineUtil() {
    }

    static {
        instance = null;
        outlineProvider = new CustomOutlineProvider();
    }
}
