package app.model;

import c.c.a.a.a.k_2;

import h.b.b.i_2;

/**
 * Wraps the client's product lookup result; content may be null, in which case hashCode is 0.
 */
public final class RestoreResult {
    public final k_2 content;

    public RestoreResult(k_2 content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        Object obj2 = this;
        if (obj2 != obj) {
            return (obj instanceof RestoreResult) && i_2.a(this.content, ((RestoreResult) obj).content);
        }
        return true;
    }

    @Override
    public int hashCode() {
        k_2 details = this.content;
        return details != null ? details.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RestoreResult(content=");
        sb.append(this.content);
        sb.append(")");
        return sb.toString();
    }
}
