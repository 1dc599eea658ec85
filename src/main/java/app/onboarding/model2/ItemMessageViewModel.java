/*
 * Immutable message row with value semantics: all seven fields take part in equals, hashCode and
 * toString. The constructor rejects a null avatarUrl, timeStamp, align or type through Kotlin
 * parameter checks, which throw before any field is set. content and mediaContent may be null.
 */
package app.onboarding.model2;

import android.net.Uri;

import app.onboarding.model.Side;
import app.onboarding.model.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMessageViewModel implements MessageItem {
    public final int id;
    public final Uri avatarUrl;
    public final String content;
    public final Uri mediaContent;
    public final String timeStamp;
    public final Side align;
    public final MessageType type;

    public ItemMessageViewModel(int id, Uri avatarUrl, String content, Uri mediaContent, String timeStamp, Side align, MessageType type) {
        if (avatarUrl == null) {
            Intrinsics.checkParameterIsNotNull(avatarUrl, "avatarUrl");
            throw null;
        }

        if (timeStamp == null) {
            Intrinsics.checkParameterIsNotNull(timeStamp, "timeStamp");
            throw null;
        }

        if (align == null) {
            Intrinsics.checkParameterIsNotNull(align, "align");
            throw null;
        }

        if (type == null) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            throw null;
        }

        this.id = id;
        this.avatarUrl = avatarUrl;
        this.content = content;
        this.mediaContent = mediaContent;
        this.timeStamp = timeStamp;
        this.align = align;
        this.type = type;
    }

    public final Uri getAvatarUrl() {
        return this.avatarUrl;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Identity short-circuits to true; otherwise the other object must be an ItemMessageViewModel
     * whose fields all match, with Intrinsics.areEqual treating two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemMessageViewModel) {
                ItemMessageViewModel item = (ItemMessageViewModel) other;
                if (this.id == item.id && Intrinsics.areEqual(this.avatarUrl, item.avatarUrl) && Intrinsics.areEqual((Object) this.content, (Object) item.content) && Intrinsics.areEqual(this.mediaContent, item.mediaContent) && Intrinsics.areEqual((Object) this.timeStamp, (Object) item.timeStamp) && Intrinsics.areEqual(this.align, item.align) && Intrinsics.areEqual(this.type, item.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain over the fields in declaration order, with a null
        // field adding 0. For example, id 2 with every other field hashing to 0 gives 2 times 31
        // to the sixth power, which is 1775007362. Larger values wrap silently on int overflow,
        // and equal objects still get equal hashes.
        int idHash = this.id;
        Uri hashCode = this.avatarUrl;
        int result = (idHash * 31 + (hashCode != null ? hashCode.hashCode() : 0)) * 31;
        String hashCode1 = this.content;
        result = (result + (hashCode1 != null ? hashCode1.hashCode() : 0)) * 31;
        hashCode = this.mediaContent;
        result = (result + (hashCode != null ? hashCode.hashCode() : 0)) * 31;
        hashCode1 = this.timeStamp;
        result = (result + (hashCode1 != null ? hashCode1.hashCode() : 0)) * 31;
        Side hashCode2 = this.align;
        result = (result + (hashCode2 != null ? hashCode2.hashCode() : 0)) * 31;
        MessageType hashCode3 = this.type;
        return result + (hashCode3 != null ? hashCode3.hashCode() : 0);
    }

    /**
     * Prints every field, nulls included, as "ItemMessageViewModel(id=..., ...)".
     */
    @Override
    public String toString() {
        return "ItemMessageViewModel(id=" + this.id + ", avatarUrl=" + this.avatarUrl + ", content=" + this.content + ", mediaContent=" + this.mediaContent + ", timeStamp=" + this.timeStamp + ", align=" + this.align + ", type=" + this.type + ")";
    }
}
