package app.export.encode;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class Layouts {
    public static final int delete_progress_layout = R.layout.delete_progress_layout;
}
