/*
 * Callback for a tapped media item, with a flag for image or video and its URL.
 */
package com.app.maktoub.ui.listener

interface ImageVideoListener {
    fun onItemClicked(isImage: Boolean, url: String)
}
