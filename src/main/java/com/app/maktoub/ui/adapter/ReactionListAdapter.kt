/*
 * Renders the users who reacted to a comment: name, avatar loaded through Glide, and a small badge
 * icon chosen from the reaction id. The adapter keeps its own mutable list, and notifyData
 * replaces that list's contents wholesale and redraws every row.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.model.ResponseCommentList
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.adapter_reaction_list_item.view.*

class ReactionListAdapter(
    private val context: Context,
    private val list: MutableList<ResponseCommentList.OtherComment>
) : RecyclerView.Adapter<ReactionListAdapter.ForumViewHolder>() {

    class ForumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_reaction_list_item, parent, false)
        return ForumViewHolder(view)
    }

    // The list is cleared before copying, so the new contents fully replace the old ones; passing
    // the adapter's own list instance would leave it empty.
    fun notifyData(list: List<ResponseCommentList.OtherComment>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        val reaction = list[position]

        holder.itemView.txtName.text = reaction.userName
        // The profile_pic drawable is shown until the image loads; Glide also clears any earlier
        // request aimed at this recycled ImageView.
        Glide.with(context).load(reaction.displayImage).placeholder(R.drawable.profile_pic)
            .into(holder.itemView.imgUser)

        // A null id hides the badge and any other id shows it; ids "1" to "6" pick a specific
        // icon, and anything else, such as "9", falls back to ic_happy.
        if (reaction.reactionId != null) {
            holder.itemView.imgCommentReaction.visibility =
                View.VISIBLE

            when (reaction.reactionId) {
                "1" -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_like)
                }

                "2" -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_love)
                }

                "3" -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_laugh)
                }

                "4" -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_wow)
                }

                "5" -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_sad)
                }

                "6" -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_angry)
                }

                else -> {
                    holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_happy)
                }
            }
        } else {
            holder.itemView.imgCommentReaction.visibility =
                View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
