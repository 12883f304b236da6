/*
 * Shows the interest name of each LoginResponse.InterestedIn in a row and lets a caller drop a row
 * by position. Removing takes the item out of the backing list and then redraws every row.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.model.LoginResponse
import kotlinx.android.synthetic.main.item_interestedin.view.*

class InterestInAdapter(var list: ArrayList<LoginResponse.InterestedIn>) :
    RecyclerView.Adapter<InterestInAdapter.InterestedViewHolder>() {

    var selectList = arrayListOf<String>()
    var index = -1
    var initialSelected = 0
    // Set from the parent view when a holder is created.
    var mContext: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): InterestedViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_interestedin, parent, false)
        return InterestedViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        holder.itemView.txtSkill.text = list[position].interest
    }

    override fun getItemCount() = list.size

    fun removeItem(position: Int) {
        // ArrayList.remove(Object) deletes the first element equal to the one at position, so with
        // equal duplicates an earlier copy goes instead; a position outside the list throws.
        list.remove(list[position])
        // A full refresh is used because every row after the removed one shifts up by one.
        notifyDataSetChanged()
    }

    class InterestedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

}
