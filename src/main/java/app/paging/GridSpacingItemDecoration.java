/*
 * Adds equal gaps between items of a grid RecyclerView by giving each item left and right insets
 * based on its column. With includeEdge the outer borders also get spacing; without it only the
 * gaps between items do. Rows are derived from the adapter position, so this assumes each item
 * takes one span.
 */
package app.paging;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outRect, "outRect");
            throw null;
        }

        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }

        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }

        if (state == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
            throw null;
        }

        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo the span count, so item 4 in a 3-wide grid sits in
        // column 1.
        int column = position % this.spanCount;
        // Spread the spacing evenly over the columns of each row.
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30; neighbouring insets add up to 30, the same as each outer edge.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            // Only the first row gets a top inset, while every item gets a bottom one, so each row
            // gap equals spacing.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }

            outRect.bottom = this.spacing;
        } else {
            // With spanCount 3 and spacing 30, the columns get left 0, 10, 20 and right 20, 10, 0;
            // outer edges stay at 0 and inner gaps are 30.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            // Rows after the first get the top gap, so the grid has no space above or below it.
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }

    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
}
