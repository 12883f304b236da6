/*
 * Vertical scroll listener that calls loadMoreItems as the last visible item nears the end of the
 * list; the subclass supplies loading state, offset and page size.
 */
package com.app.maktoub.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Offset 0 and a count below the limit, for example 4 items with limit 10, mean the first
        // page was the last, so nothing more is loaded.
        if (getOffset() == 0 && totalItemCount < getLimit()) {
            /*no more pages*/
            return;
        }

        // Only downward scrolls, with positive dy, can trigger loading; scrolling up never does.
        if (dy > 0) {
            //check for end of list is reached in view
            if (!isLoading() && (totalItemCount <= lastVisibleItemPosition + 2)) {
                // With 30 items and last visible position 28, 30 <= 30 fires; isLoading must
                // become true here or each later scroll event loads again.
                loadMoreItems();
            }
        }
    }

    public abstract boolean isLoading();

    public abstract int getOffset();

    public abstract int getLimit();

    protected abstract void loadMoreItems();
}
