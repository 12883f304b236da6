/*
 * Holds two integer point amounts, referByPoint and userPoint, with no other fields.
 */
package com.app.maktoub.ui.model

data class ReferralPoint(
    val referByPoint: Int,
    val userPoint: Int
)
