/*
 * Pairs an Int viewType with a nullable Data.IAmInterestedInOther, so an instance may carry no
 * entry.
 */
package com.app.maktoub.ui.model

data class ResponseAdSuperLiked(
    val viewType:Int,
    val data:Data.IAmInterestedInOther?
)
