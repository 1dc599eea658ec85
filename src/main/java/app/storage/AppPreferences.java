/*
 * Typed reads over an injected SharedPreferences for the render mode, the onboarding-done flag and
 * the chat-head flag, each falling back to a default when its key is absent.
 */
package app.storage;

import android.content.SharedPreferences;

import app.model2.MediaKind;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public final MediaKind getRenderMode() {
        // A missing key yields the default "", which selects QUARAM below.
        String renderMode = this.sharedPreferences.getString("render", "");
        if (renderMode == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        MediaKind mediaKind;
        if (renderMode.length() == 0) {
            mediaKind = MediaKind.QUARAM;
        } else {
            // The stored text must exactly match a MediaKind constant name, or valueOf throws
            // IllegalArgumentException.
            mediaKind = MediaKind.valueOf(renderMode);
        }

        return mediaKind;
    }

    public final boolean isOnboardingDone() {
        // OnboardingFinishHandler writes this key as true when onboarding finishes.
        return this.sharedPreferences.getBoolean("onboarding", false);
    }

    public final boolean isChatHeadEnabled() {
        return this.sharedPreferences.getBoolean("chathead", false);
    }

    public AppPreferences(SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
            throw null;
        } else {
            this.sharedPreferences = sharedPreferences;
        }
    }
}
