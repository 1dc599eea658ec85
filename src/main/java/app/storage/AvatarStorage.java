/*
 * Resolves the fixed path of the "avatar" file in the app's internal files directory, such as
 * <filesDir>/avatar, rebuilding the string on each call.
 */
package app.storage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class AvatarStorage {
    public final Context context;

    public AvatarStorage(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        this.context = context;

    }

    public final String getAvatarPath() {
        return this.context.getFilesDir().toString() + File.separator + "avatar";
    }


}
