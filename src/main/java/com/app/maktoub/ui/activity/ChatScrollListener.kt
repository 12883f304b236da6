package com.app.maktoub.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.utils.EndlessRecyclerviewScroolListener

/**
 * The scroll listener of the chat list in ChatActivity, watching for the oldest messages at the
 * top. The chathistory call takes no page and returns the whole conversation at once, so when the
 * top is reached every older message is already in the list and there is nothing more to ask for.
 */
class ChatScrollListener(
    layoutManager: LinearLayoutManager,
    direction: LoadOnScrollDirection
) : EndlessRecyclerviewScroolListener(layoutManager, direction) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Nothing older exists to load; see the class comment.
    }
}
