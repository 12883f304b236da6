/*
 * Pairs an Int viewType with a nullable Data.UserWhoLikedMe, so an instance may carry no user.
 */
package com.app.maktoub.ui.model

data class ResponseAdLiked(
    val viewType:Int,
    val data:Data.UserWhoLikedMe?
)
