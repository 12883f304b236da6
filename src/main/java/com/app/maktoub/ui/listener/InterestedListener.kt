/*
 * Callback for opening an item, with flags for buttons, favorite and interested marks and
 * verification.
 */
package com.app.maktoub.ui.listener

interface InterestedListener {
    fun onItemClick(data: String, showButtons: Boolean, markFavourite: Boolean, markInterested: Boolean, isProfileVerified: Boolean)
}
