/*
 * Immutable pairing of an option's text with its identifier string.
 */
package com.app.maktoub.ui.model

data class OptionsData(
    val option: String,
    val _id: String
)
