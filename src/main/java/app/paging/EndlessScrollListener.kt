package app.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

 abstract class EndlessScrollListener(layoutManager: StaggeredGridLayoutManager): RecyclerView.OnScrollListener() {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true

    // Sets the starting page index
    private var startingPage = 0

    private var layoutManager: RecyclerView.LayoutManager

    init {
        this.layoutManager = layoutManager
        // Scaled per span: with 3 spans the threshold is 15 items. Property initializers run
        // first, so visibleThreshold is 5 here.
        this.visibleThreshold = visibleThreshold * layoutManager.spanCount
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount

        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Null lets the manager allocate one entry per span; the largest entry is the last
                // visible position.
                val lastVisibleItemPositions  = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null);

                for (i in lastVisibleItemPositions.indices) {
                    if (i == 0) {
                        lastVisibleItemPosition = lastVisibleItemPositions[i]
                    } else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                        lastVisibleItemPosition = lastVisibleItemPositions[i]
                    }
                }
            }
            is LinearLayoutManager -> lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            is GridLayoutManager -> lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            currentPage = startingPage
            previousTotal = totalItemCount
            // Only an emptied list waits for a fresh load; a shrunk one keeps its loading state.
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotal) {
            // A load that adds no items leaves loading true, so no further pages are requested.
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // E.g. 40 items, threshold 15, last visible 26: 41 > 40 loads the next page; loading
            // stays true until the count grows.
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    // Loads the data for the given page
    abstract fun onLoadMore(page: Int)

}
