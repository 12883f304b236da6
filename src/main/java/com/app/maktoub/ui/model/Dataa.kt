/*
 * Immutable holder of one visibility flag, compared by value as a data class.
 */
package com.app.maktoub.ui.model

data class Dataa(val visibility: Boolean)
