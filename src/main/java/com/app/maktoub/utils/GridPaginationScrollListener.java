/*
 * Grid scroll listener that calls the subclass's loadMoreItems when the last visible position
 * nears the end of the list; the subclass reports loading state, offset and page size.
 */
package com.app.maktoub.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridPaginationScrollListener extends RecyclerView.OnScrollListener {

    private GridLayoutManager layoutManager;

    public GridPaginationScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Offset 0 with fewer items than the limit means the first page was short, for example 7
        // items with limit 10, so no more pages exist.
        if (getOffset() == 0 && totalItemCount < getLimit()) {
            /*no more pages*/
            return;
        }

        //check for end of list is reached in view
        if (!isLoading() && (totalItemCount <= lastVisibleItemPosition + 2)) {
            // Runs on any onScrolled call, whatever the direction; with 20 items and last visible
            // position 18, 20 <= 20 triggers it, so isLoading must become true at once to avoid
            // repeats.
            loadMoreItems();
        }
    }

    public abstract boolean isLoading();

    public abstract int getOffset();

    public abstract int getLimit();

    protected abstract void loadMoreItems();
}
