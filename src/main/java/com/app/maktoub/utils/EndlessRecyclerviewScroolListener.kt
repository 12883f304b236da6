package com.app.maktoub.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once when scrolling comes within [VISIBLE_THRESHOLD] items of the end named by
 * direction, and not again until the list has grown (the requested page arrived).
 */
abstract class EndlessRecyclerviewScroolListener(
    private val layoutManager: LinearLayoutManager,
    private val direction: LoadOnScrollDirection
) : RecyclerView.OnScrollListener() {

    enum class LoadOnScrollDirection { TOP, BOTTOM }

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // A shorter list means it was replaced (for example after a clear): start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            loading = false
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
        }
        previousTotalItemCount = totalItemCount

        val nearEdge = when (direction) {
            LoadOnScrollDirection.TOP ->
                dy < 0 && layoutManager.findFirstVisibleItemPosition() <= VISIBLE_THRESHOLD
            LoadOnScrollDirection.BOTTOM ->
                dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount
        }
        if (!loading && nearEdge) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
