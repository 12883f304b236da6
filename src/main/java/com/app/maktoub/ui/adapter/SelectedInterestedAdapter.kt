/*
 * Shows the interests a user has already picked, each with a cancel icon. Tapping the icon reports
 * the row position to the MediaListener, and removeItem drops that entry and redraws the list.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.listener.MediaListener
import com.app.maktoub.ui.model.InterestedModel

import kotlinx.android.synthetic.main.item_selectedinterested.view.*

class SelectedInterestedAdapter(
    var list: ArrayList<InterestedModel>,
    var mediaListener: MediaListener
) : RecyclerView.Adapter<SelectedInterestedAdapter.SelectedInterestedViewHolder>() {

    class SelectedInterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    var mContext: Context? = null

    var initialSelected = 0
    var index: Int = -1
    var selectList: ArrayList<String> = arrayListOf()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectedInterestedViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selectedinterested, parent, false)
        return SelectedInterestedViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectedInterestedViewHolder, position: Int) {
        holder.itemView.txtSkill.text = list[position].interest

        // The position is captured at bind time; because removeItem refreshes every row, each
        // listener is rebound with its current position after a removal.
        holder.itemView.imgCancel.setOnClickListener {
            mediaListener.onItemRemoveListener(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Removal is by value, so list.remove drops the first element equal to the one at this
    // position, which matters if equal models repeat; an out-of-range position throws at
    // list[position].
    fun removeItem(position: Int) {
        val model = list[position]
        list.remove(model)
        notifyDataSetChanged()
    }
}
