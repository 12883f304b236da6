/*
 * Pairs a status code and message with a limit and a list of OtherComment entries.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class ResponseCommentList(
    val status: Int, val message: String,
    val data: ArrayList<OtherComment>, val limit: Int
) {


    /**
     * Only selfReaction and totalReactionComment are var, so these two can change after
     * construction.
     */
    data class OtherComment(
        val name: String,
        val displayImage: String,
        val comment: String,
        val forumId: String,
        val _id: String,
        val createdAt: String,
        val userName: String,
        var selfReaction :Int,
        val userId: String,
        val reactionId : String,
        var totalReactionComment: Int

    )



}
