/*
 * RecyclerView decoration that puts a fixed margin to the left of every item and also to the right
 * of the last one, so the row is evenly spaced with padding at both ends.
 */
package app.colorpicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public SpacingDecoration(int margin) {
        this.margin = margin;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.margin;
        // getChildAdapterPosition returns -1 for a view with no adapter position; that only
        // matches the last-item check when the adapter has no items.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The last item also gets the margin on its right side.
        if (position == adapter.getItemCount() - 1) {
            outRect.right = this.margin;
        }
    }
}
