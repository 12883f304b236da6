/*
 * Pairs a mutable list of MaktoubPoints with a single integer myPoints value.
 */
package com.app.maktoub.ui.model

data class Rewards(
    val maktoubPoints: ArrayList<MaktoubPoints>,
    val myPoints: Int
)
