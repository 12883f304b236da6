/*
 * Pairs a referral code string with a ReferralPoint that holds its two point amounts.
 */
package com.app.maktoub.ui.model

data class ReferCode(
    val referralCode: String,
    val referEarnPoint: ReferralPoint
)
