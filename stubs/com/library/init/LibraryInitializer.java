package com.library.init;

import android.app.Application;

/**
 * Stand-in for a third-party library's initialiser that the recovered source names only by this
 * package: no served package answers to it, so init does nothing.
 */
public final class LibraryInitializer {
    private LibraryInitializer() {
    }

    public static void init(Application application, int flags) {
    }
}
