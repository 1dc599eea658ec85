package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class BaseIdRes {
    public static final int description = R.id.description;
    public static final int icon = R.id.icon;
    public static final int name = R.id.name;
}
