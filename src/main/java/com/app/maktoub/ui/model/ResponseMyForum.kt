/*
 * Holds one forum-list response: status, message and limit around a list of topics, each topic
 * carrying its own list of comment records.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class ResponseMyForum(
    val status: Int,
    val message: String,
    val data: ArrayList<MyTopic>,
    val limit: Int
) {
    /**
     * Reaction fields are var so they can change in place; reactionId becomes "0" only when the
     * constructor omits it.
     */
    data class MyTopic(
        val _id: String,
        val userId: String,
        val category: String,
        val forumTitle: String,
        val categoryId: String,
        val canView: String,
        val forumMedia: String,
        val mediaType: String,
        val createdAt: String,
        var reactionId: String = "0",
        var selfReaction: Int,
        val name: String,
        val forumComment: String,
        val userName: String,
        var totalReaction: Int,
        val totalComment: ArrayList<OtherComment>,
        val isProfileVerified: Boolean,
        val isAds: Boolean
    )

    /**
     * MyTopic.totalComment holds these records as a list, not a count.
     */
    data class OtherComment(
        val _id: String,
        val name: String,
        val displayImage: String,
        val comment: String,
        val forumId: String,
        val userName: String,
        val selfReaction: Int,
        val totalReactionComment: Int
    )
}
