package app.gallery.adapter;

import b.s.a.t.c_2;

import h.b.b.i_2;

/**
 * For plain path strings, identity and content are the same question, so a and b compare the same
 * way. A null on either side throws NullPointerException.
 */
public final class StringDiffCallback extends c_2 {
    @Override
    public final boolean a(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (str == null) {
            i_2.a("oldItem");
            throw null;
        } else if (str2 != null) {
            return i_2.a((Object) str, (Object) str2);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (str == null) {
            i_2.a("oldItem");
            throw null;
        } else if (str2 != null) {
            return i_2.a((Object) str, (Object) str2);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }
}
