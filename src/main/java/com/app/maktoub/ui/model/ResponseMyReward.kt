/*
 * Wraps a status and message around one Rewards payload.
 */
package com.app.maktoub.ui.model

data class ResponseMyReward(
    val status: Int,
    val message: String,
    val data: Rewards
)
