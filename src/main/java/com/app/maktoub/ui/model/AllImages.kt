/*
 * Holds a single image, kept as a string value.
 */
package com.app.maktoub.ui.model

data class AllImages (
    val image: String
)
