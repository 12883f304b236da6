/*
 * Shows categories as checkable rows, keeping each row's state in the Category's isSelected flag
 * rather than in the views. Tapping a row or its checkbox flips that flag and rebinds every row.
 * getSelectedList returns the whole backing list, so callers filter it by isSelected. resetList
 * clears all flags, and notifyData replaces the contents.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.model.ResponseCategory

import kotlinx.android.synthetic.main.item_interested.view.*

class ForumFilterAdapter(
        var list: ArrayList<ResponseCategory.Category>,
) : RecyclerView.Adapter<ForumFilterAdapter.HobbiesViewHolder>() {
    var initialSelected = 0
    var mContext: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbiesViewHolder {
        mContext = parent.context
        return HobbiesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_interested, parent, false)
        )
    }

    fun notifyData(list: ArrayList<ResponseCategory.Category>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun resetList() {
        for (i in 0 until list.size) {
            list[i].isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HobbiesViewHolder, position: Int) {
        holder.itemView.txtSkill.text = list[position].category
        holder.itemView.checkCircle.isChecked = list[position].isSelected
        getSelectedList()
        // A tap anywhere on the row is forwarded as a checkbox click, so both paths toggle through
        // the listener below.
        holder.itemView.checkWhole.setOnClickListener { holder.itemView.checkCircle.performClick() }
        holder.itemView.checkCircle.setOnClickListener {
            // The flag becomes true unless it was already true.
            list[position].isSelected = list[position].isSelected != true
            notifyDataSetChanged()
        }
    }

    // Returns the live backing list with both selected and unselected items, not a filtered copy.
    fun getSelectedList() = list

    override fun getItemCount(): Int = list.size

    class HobbiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
