package app.export.encode.res;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the drawable resource ids that this package's code reads, from the generated R.
 */
public final class Drawables {
    public static final int collection_list_check_off = R.drawable.collection_list_check_off;
    public static final int collection_list_check_on = R.drawable.collection_list_check_on;
    public static final int sem_checkedtextview_check_to_on_mtrl_000 = R.drawable.sem_checkedtextview_check_to_on_mtrl_000;
    public static final int sem_checkedtextview_check_to_on_mtrl_027 = R.drawable.sem_checkedtextview_check_to_on_mtrl_027;
}
