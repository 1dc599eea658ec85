package app.storage;

import android.content.Context;

import h.b.b.i_2;

import java.io.File;

public final class AvatarStorage {
    public final Context context;

    public AvatarStorage(Context context) {
        if (context == null) {
            i_2.a("context");
            throw null;
        }

        this.context = context;

    }

    /**
     * Always the same file, "avatar" in the internal files directory, so each export overwrites
     * the previous one.
     */
    public final String getAvatarPath() {
        return this.context.getFilesDir().toString() + File.separator + "avatar";
    }


}
