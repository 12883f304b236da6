/*
 * Callbacks for opening an item, with flags that set its buttons and marks, and for expressing
 * interest in an item by id and position.
 */
package com.app.maktoub.ui.fragment.intrested

interface InterestedItemListener {
    fun onItemClick(
            data: String,
            showButtons: Boolean,
            markFavourite: Boolean,
            markInterested: Boolean,
            showInterestedButton: Boolean,
            isProfileVerified: Boolean
    )

    fun onInterestClick(id: String, position: Int)

}
