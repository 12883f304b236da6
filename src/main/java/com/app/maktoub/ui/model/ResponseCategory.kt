/*
 * Wraps a status, a message and an ArrayList of Category entries; isSelected is a var, so
 * selection is changed on the entry itself.
 */
package com.app.maktoub.ui.model

import java.util.ArrayList

data class ResponseCategory(
    val status: Int,
    val message: String,
    val data: ArrayList<Category>
) {
    data class Category(
        val _id: String,
        val category: String,
        var isSelected:Boolean
    )
}
