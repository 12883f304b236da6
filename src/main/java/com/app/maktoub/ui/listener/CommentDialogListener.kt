/*
 * Callbacks for the report and delete actions chosen in a comment dialog.
 */
package com.app.maktoub.ui.listener

interface CommentDialogListener {
    fun reportComment()
    fun  deleteComment()
}
