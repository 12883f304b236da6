/*
 * Spinner adapter over a list of strings with an optional left-padding override on the closed
 * view. It matches MySpinnerAdapter except that it also takes a language string and casts dropdown
 * rows to TextView.
 */
package com.app.maktoub.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

class SpinnerAdapter(
        private val ctx: Context,
        textViewResourceId: Int,
        private val values: ArrayList<String>,
        private val language: String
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
        // The layout given as textViewResourceId must have a TextView root, or this cast throws.
        val tv = v as TextView

        tv.text = values[position]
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
        // A null value stops later binds from touching the left padding.
        this.leftPadding = leftPadding

    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Ignores convertView, so each row is inflated fresh; the cast also requires the dropdown
        // layout to be a TextView.
        val v = super.getDropDownView(position, null, parent) as TextView

        return v
    }


}
