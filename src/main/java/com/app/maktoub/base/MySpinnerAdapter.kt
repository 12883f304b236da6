/*
 * Spinner adapter over a list of strings that shows each entry in the closed spinner as a
 * TextView, optionally replacing only its left padding, while dropdown rows keep the default
 * layout.
 */
package com.app.maktoub.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

class MySpinnerAdapter(
        private val ctx: Context,
        textViewResourceId: Int,
        private val values: ArrayList<String>
) :
    ArrayAdapter<String>(ctx, textViewResourceId, values) {


    private var leftPadding: Int? = null

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): String {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        // The layout passed as textViewResourceId must have a TextView root, or this cast throws.
        val tv = v as TextView

        tv.text = values[position]

        // Applied on every bind, so a padding set later reaches each view the next time it is
        // drawn.
        leftPadding?.let {
            tv.setPadding(it, tv.paddingTop, tv.paddingRight, tv.paddingBottom)
        }

        return tv
    }

    /**
     * if given leftPadding is null then the left padding of the view is left unchanged.
     *
     * @param leftPadding : left padding in px
     */
    fun setLeftPaddingOfHint(leftPadding: Int?) {
        this.leftPadding = leftPadding
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Passes null instead of convertView, so each dropdown row is inflated anew rather than
        // reused.
        val v = super.getDropDownView(position, null, parent)
        return v
    }
}
