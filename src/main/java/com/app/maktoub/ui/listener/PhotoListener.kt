/*
 * Callbacks for removing a photo by index and for tapping one by position.
 */
package com.app.maktoub.ui.listener

interface PhotoListener {
    fun onPhotoRemoved(index: Int)
    fun onClickListener(position: Int)
}
