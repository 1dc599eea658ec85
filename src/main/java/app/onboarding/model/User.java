/*
 * Immutable user with an integer id and a required avatar Uri; a null avatar fails the Kotlin
 * check in the constructor. equals and hashCode use both fields, the hash being id * 31 + avatar
 * hash, so id 2 with an avatar hash of 5 gives 67. mapMessage compares ids alone, so two users
 * sharing an id but not an avatar are unequal yet land on the same side.
 */
package app.onboarding.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final int id;
    public final Uri avatarUrl;

    public User(int id, Uri avatarUrl) {
        if (avatarUrl == null) {
            Intrinsics.checkParameterIsNotNull(avatarUrl, "avatarUrl");
            throw null;
        }
        this.id = id;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return c.b.b.a.a_2.a(c.b.b.a.a_2.a("User(id=").append(this.id).append(", avatarUrl="), this.avatarUrl, ")");
    }

    @Override
    public int hashCode() {
        int result = this.id * 31;
        Uri avatar = this.avatarUrl;
        return result + (avatar != null ? avatar.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof User) {
                User user = (User) other;
                if (this.id == user.id && Intrinsics.areEqual(this.avatarUrl, user.avatarUrl)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }
}
