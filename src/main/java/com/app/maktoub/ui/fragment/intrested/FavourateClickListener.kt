/*
 * Callback for a like action on an item, given its id and list position.
 */
package com.app.maktoub.ui.fragment.intrested

interface FavourateClickListener {
    fun like(id:String,position : Int)
}
