/*
 * Shows a fixed list of InterestedIn names in item_selectedinterested_others rows. The list is
 * private and the adapter has no way to change it, so any later change to its contents must be
 * announced to the adapter by whoever holds the list.
 */
package com.app.maktoub.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.model.InterestedIn
import kotlinx.android.synthetic.main.item_selectedinterested_others.view.*

class InterestedInAdapter(private val list: ArrayList<InterestedIn>) :
    RecyclerView.Adapter<InterestedInAdapter.PersonMediaViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): PersonMediaViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_selectedinterested_others, parent, false)
        return PersonMediaViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PersonMediaViewHolder, position: Int) {

        // The row text comes straight from the item at this position, with no click handling.
        holder.itemView.txtSkill.text = list[position].interest
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class PersonMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
