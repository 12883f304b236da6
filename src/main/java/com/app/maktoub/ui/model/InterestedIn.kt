/*
 * Immutable wrapper around a single interest string, compared by value.
 */
package com.app.maktoub.ui.model

data class InterestedIn(val interest:String)
