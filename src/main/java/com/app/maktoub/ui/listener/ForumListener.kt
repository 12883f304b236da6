/*
 * Callbacks from a forum list: opening a topic with its data, commenting or reacting by list
 * position, and opening other comments by forum id.
 */
package com.app.maktoub.ui.listener

import com.app.maktoub.ui.model.ResponseMyForum

interface ForumListener {

    fun forumItemClick(
            forumId: String,
            forumData: ResponseMyForum.MyTopic
    )

    fun commentForum(forumId: String, position: Int)

    fun likeForum(forumId: String, reactionId: String, position: Int)

    fun otherCommentClick(forumId: String)
}
