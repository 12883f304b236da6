/*
 * Shows a list of interests as rows with a label and a check circle, and keeps each row's checked
 * state in the item's own isSelected flag. A tap anywhere on the row is forwarded to the circle,
 * and the circle's click handler flips the flag unless five items are already selected. Callers
 * read the selection through getSelectedList, which hands back the whole list, so they must filter
 * on isSelected themselves.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.model.InterestedInResponse
import com.app.maktoub.utils.showToast
import kotlinx.android.synthetic.main.item_interested.view.*

class HobbiesAdapter(var list: ArrayList<InterestedInResponse.InterestedIn>) :
    RecyclerView.Adapter<HobbiesAdapter.HobbiesViewHolder>() {
    var initialSelected = 0
    // Assigned in onCreateViewHolder and null before that; onItemSelect uses it to build the limit
    // toast.
    var mContext: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): HobbiesViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_interested, parent, false)
        return HobbiesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HobbiesViewHolder, position: Int) {
        holder.itemView.txtSkill.text = list[position].interest
        holder.itemView.checkCircle.isChecked = list[position].isSelected

        getSelectedList()

        holder.itemView.checkWhole.setOnClickListener {
            // Forwarding to the circle means both tap targets end in the same onItemSelect path.
            holder.itemView.checkCircle.performClick()
        }

        holder.itemView.checkCircle.setOnClickListener {
            onItemSelect(holder, position)
        }
    }
    // At most five hobbies may be selected at once
    private fun onItemSelect(holder: HobbiesViewHolder, position: Int) {
        // The circle has already toggled itself when this runs, so a refused tap must uncheck it
        // again; with five selected, tapping an unselected sixth gives 5 >= 5 and is reverted,
        // while with four selected a fifth passes.
        if (list[position].isSelected.not() && getSelectedItemCount() >= 5) {
            holder.itemView.checkCircle.isChecked = false
            showToast(mContext?.getString(R.string.error_max_hobbies), mContext)
            return
        }
        // Deselecting never hits the limit check, so unchecking always succeeds.
        list[position].isSelected = !list[position].isSelected
    }

    // Counts across the full list, because getSelectedList returns every item and not only the
    // chosen ones.
    private fun getSelectedItemCount() = getSelectedList().count { it.isSelected }

    fun getSelectedList() = list

    override fun getItemCount() = list.size
    class HobbiesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
