/*
 * Pairs an integer point count with an integer discount value.
 */
package com.app.maktoub.ui.model

data class MaktoubPoints(
        val point: Int,
        val discount: Int,
)
