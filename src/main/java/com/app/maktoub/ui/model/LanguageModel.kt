/*
 * Describes a selectable language with an Int flag; isSelected alone is mutable.
 */
package com.app.maktoub.ui.model

data class LanguageModel(
        val countryName: String,
        val countryFlag: Int,
        var isSelected: Boolean,
        val languageCode: String,
)
