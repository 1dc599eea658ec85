package app.export.encode;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class ViewIds {
    public static final int delete_count = R.id.delete_count;
    public static final int delete_file_name = R.id.delete_file_name;
    public static final int delete_percentage = R.id.delete_percentage;
    public static final int delete_progress_bar = R.id.delete_progress_bar;
}
