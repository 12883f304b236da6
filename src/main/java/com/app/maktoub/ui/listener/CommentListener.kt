/*
 * Callbacks for acting on a comment, and for reacting to it by position.
 */
package com.app.maktoub.ui.listener

interface CommentListener {
    fun commentAction(commentId: String, forumId: String, commentUserId: String)
    fun likeForum(commentId: String, reactionId: String, position: Int)

}
