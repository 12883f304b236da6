/*
 * Lists reward point tiers, each row showing a point amount through a localized string resource
 * and the matching discount as a percentage.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.model.MaktoubPoints

import kotlinx.android.synthetic.main.adapter_reward_points_item.view.*

class RewardPointAdapter(
    private val context: Context,
    var list: ArrayList<MaktoubPoints>
) :
    RecyclerView.Adapter<RewardPointAdapter.InterestedViewHolder>() {

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_reward_points_item, parent, false)
        return InterestedViewHolder(view)
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        // The point count is converted to a string and passed as the format argument of the
        // resource.
        holder.itemView.tvRewardPoint.text = context.getString(R.string.tv_maktoub_reward_points, list[position].point.toString())
        // Built by concatenation, so a discount of 15 shows as "-15%"; this text is not taken from
        // resources and uses discount's own string form.
        holder.itemView.tvRewardPercentage.text = "-" + list[position].discount + "%"
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
