/*
 * Callback for unblocking a user, given the tapped view and the user's id.
 */
package com.app.maktoub.ui.listener

import android.view.View

interface BlockUserListener {
    fun onUnBlock(view: View, id: String)
}
