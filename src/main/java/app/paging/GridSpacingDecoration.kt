/*
 * Adds spacing around grid items. getItemOffsets reads the item's span position from a
 * GridLayoutManager or a StaggeredGridLayoutManager into GridItemData, then splits spacing between
 * left and right in proportion to that position and puts the full spacing below every item. Any
 * other layout manager, or none, makes it throw.
 */
package app.paging

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager: RecyclerView.LayoutManager? = parent.getLayoutManager();
        val data: GridItemData

        when (layoutManager) {
            is GridLayoutManager -> {
                val p: ViewGroup.LayoutParams? = view.getLayoutParams();
                data = GridItemData(layoutManager.spanCount,
                        (p as GridLayoutManager.LayoutParams).spanIndex,
                        p.spanSize);
            }
            is StaggeredGridLayoutManager -> {
                val params: StaggeredGridLayoutManager.LayoutParams = view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams;
                data = GridItemData(layoutManager.spanCount,
                        params.spanIndex,
                        if (params.isFullSpan) layoutManager.spanCount else 1);
            }

            else -> throw UnsupportedOperationException("Bad layout params")
        }

        val spanCount = data.spanCount.toFloat()

        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right 30/10, 20/20
        // and 10/30. Each gap between neighbours sums to 30, and the outer edges get 30. toInt
        // truncates, so 100/3 gives 33.
        outRect.left = ((data.spanCount - data.spanIndex) / spanCount * spacing).toInt()
        outRect.right = ((data.spanIndex + data.spanSize) / spanCount * spacing).toInt()
        outRect.bottom = spacing
    }

    internal data class GridItemData(
            val spanCount: Int,
            val spanIndex: Int,
            val spanSize: Int
    );
}
