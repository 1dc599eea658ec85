/*
 * Immutable message record carrying id, author, text, optional media Uri, type and timestamp, with
 * value-based equals, hashCode and toString over all six fields. mapMessage in MessagesViewModel
 * copies these fields into an item view model.
 */
package app.onboarding.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Message2 {
    public final int id;
    public final User user;
    public final String content;
    public final Uri mediaContent;
    public final MessageType type;
    public final String timeStamp;

    /**
     * user, content, type and timeStamp are rejected when null, checked in that order;
     * mediaContent alone may be null.
     */
    public Message2(int id, User user, String content, Uri mediaContent, MessageType type, String timeStamp) {
        if (user == null) {
            Intrinsics.checkParameterIsNotNull(user, "user");
            throw null;
        }
        if (content == null) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            throw null;
        }
        if (timeStamp == null) {
            Intrinsics.checkParameterIsNotNull(timeStamp, "timeStamp");
            throw null;
        }
        this.id = id;
        this.user = user;
        this.content = content;
        this.mediaContent = mediaContent;
        this.type = type;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return c.b.b.a.a_2.a(c.b.b.a.a_2.a("Message(id=").append(this.id).append(", user=").append(this.user)
                .append(", content=").append(this.content).append(", mediaContent=").append(this.mediaContent)
                .append(", type=").append(this.type).append(", timeStamp="), this.timeStamp, ")");
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, giving ((((id*31 + user)*31 +
        // content)*31 + media)*31 + type)*31 + timeStamp, with null counting as 0 and int overflow
        // wrapping. For id 1 and every other hash 0 the result is 31^5 = 28629151.
        int result = this.id * 31;
        User user = this.user;
        int hash = (result + (user != null ? user.hashCode() : 0)) * 31;
        String text = this.content;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        Uri media = this.mediaContent;
        hash = (hash + (media != null ? media.hashCode() : 0)) * 31;
        // An enum's hashCode is its identity hash, so the total is not stable across processes.
        MessageType messageType = this.type;
        hash = (hash + (messageType != null ? messageType.hashCode() : 0)) * 31;
        text = this.timeStamp;
        return hash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise equality needs another Message2 with
        // matching id and equal user, content, media, type and timestamp.
        if (this != other) {
            if (other instanceof Message2) {
                Message2 message = (Message2) other;
                if (this.id == message.id && Intrinsics.areEqual(this.user, message.user) && Intrinsics.areEqual((Object) this.content, (Object) message.content) && Intrinsics.areEqual(this.mediaContent, message.mediaContent) && Intrinsics.areEqual(this.type, message.type) && Intrinsics.areEqual((Object) this.timeStamp, (Object) message.timeStamp)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }
}
