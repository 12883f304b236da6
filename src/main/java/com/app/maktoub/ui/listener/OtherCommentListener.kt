/*
 * Callback for opening the other comments of a forum, given its id.
 */
package com.app.maktoub.ui.listener

interface OtherCommentListener {
    fun otherCommentClick(forumId: String)
}
