/*
 * Callbacks for removing a media item by index and for tapping one by position.
 */
package com.app.maktoub.ui.listener

interface MediaListener {
    fun onItemRemoveListener(index: Int)
    fun onClickListener(position: Int)
}
