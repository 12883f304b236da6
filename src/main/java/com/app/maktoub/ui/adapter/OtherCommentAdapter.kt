/*
 * Binds a forum comment row with its text, author name, avatar loaded by Glide, and a reaction
 * icon with the reaction count. getItemCount caps the adapter at one row, so only the first
 * comment of the list is ever bound. Tapping the row sends the comment's forumId to the listener,
 * while tapping the reaction area opens CommentReactionListActivity with the comment _id under the
 * "comment_id" extra.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.activity.CommentReactionListActivity
import com.app.maktoub.ui.listener.OtherCommentListener
import com.app.maktoub.ui.model.ResponseMyForum
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.adapter_other_comment_item.view.*

class OtherCommentAdapter(private val context: Context, private val list: List<ResponseMyForum.OtherComment>, private val listener: OtherCommentListener) :
    RecyclerView.Adapter<OtherCommentAdapter.ForumViewHolder>() {

    class ForumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumViewHolder {
        return ForumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_other_comment_item, parent, false))
    }

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.txtPersonComment.text = item.comment
        holder.itemView.txtName.text = item.userName
        // The profile_pic drawable shows in the avatar until Glide finishes loading displayImage.
        Glide.with(context).load(item.displayImage).placeholder(R.drawable.profile_pic).into(holder.itemView.imgUser)
        holder.itemView.setOnClickListener {
            listener.otherCommentClick(item.forumId)
        }

        // selfReaction holds the user's own reaction code: 0 and any value outside 1 to 6 show the
        // happy icon, while 1 to 6 each map to one reaction drawable, so 2 shows the love icon.
        if (item.selfReaction == 0) {
            //setting default reaction
            holder.itemView.btnReaction.visibility = View.VISIBLE
            holder.itemView.btnReaction.setImageResource(R.drawable.ic_happy)
        } else {
            holder.itemView.btnReaction.visibility = View.VISIBLE
            when (item.selfReaction) {
                1 -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_fb_like)
                2 -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_fb_love)
                3 -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_fb_laugh)
                4 -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_fb_wow)
                5 -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_fb_sad)
                6 -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_fb_angry)
                else -> holder.itemView.btnReaction.setImageResource(R.drawable.ic_happy)
            }
        }

        // This replaces the visibility set above, so the icon chosen from selfReaction shows only
        // when totalReactionComment is non-zero; with zero reactions the button is gone and the
        // count text below is empty.
        holder.itemView.btnReaction.visibility =if (item.totalReactionComment==0) View.GONE else View.VISIBLE
        holder.itemView.reactionLayout.setOnClickListener {
            val intent=Intent(context,CommentReactionListActivity::class.java)
            intent.putExtra("comment_id",item._id)
            // The activity is started from the context passed to the adapter, not from the row's
            // view.
            context.startActivity(intent)
        }

        holder.itemView.tvTotalReaction.text =if (item.totalReactionComment==0) "" else item.totalReactionComment.toString()
    }

    override fun getItemCount(): Int {
        // An empty list gives no rows; any non-empty list gives exactly one row, at position 0.
        return if (list.isNotEmpty()) 1 else 0
    }
}
