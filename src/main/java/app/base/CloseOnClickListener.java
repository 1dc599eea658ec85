/*
 * Click listener that finishes the BaseToolbarActivity it was built with whenever a view it is set
 * on is clicked.
 */
package app.base;

import android.view.View;

public final class CloseOnClickListener implements View.OnClickListener {

    public final BaseToolbarActivity target;

    public CloseOnClickListener(final BaseToolbarActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        target.finish();
    }

}
