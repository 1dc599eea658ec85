package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's kit registry (Fabric can't be had here): with() keeps the kits it is
 * given.
 */
public class Fabric {
    private static Fabric singleton;
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
