/*
 * Mutable hobby entry whose isSelected flag starts false unless passed.
 */
package com.app.maktoub.ui.model

data class HobbiesModel(var hobby: String, var isSelected: Boolean = false)
