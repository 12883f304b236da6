/*
 * Renders comment rows in a RecyclerView, each showing the text, author name, avatar loaded with
 * Glide, a short timestamp, and the current user's reaction icon with a total count. Every row's
 * reaction button opens a ReactionPopup, and a pick is reported to CommentListener.likeForum with
 * a 1-based reaction id and the row position. notifyLike then updates that row's stored reaction
 * and count in place and redraws it. notifyData loads pages of comments, and setCommentSize limits
 * the visible rows to two.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.activity.CommentReactionListActivity
import com.app.maktoub.ui.listener.CommentListener
import com.app.maktoub.ui.model.ResponseCommentList
import com.bumptech.glide.Glide
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfigBuilder

import kotlinx.android.synthetic.main.adapter_comment_list_item.view.*

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The list is held by reference and changed in place by notifyData and notifyLike, so the caller's
 * list changes with it.
 */
class CommentListAdapter(private val context: Context, private val list: MutableList<ResponseCommentList.OtherComment>, private val commentListener: CommentListener, private val setCommentSize: Boolean) : RecyclerView.Adapter<CommentListAdapter.ForumViewHolder>() {

    class ForumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumViewHolder {
        return ForumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_list_item, parent, false))
    }

    /**
     * Only a first reaction raises the total: from selfReaction 0 to 3 the count goes up by one,
     * while 2 to 5 leaves it unchanged. reactionId must be a numeric string, or toInt throws
     * NumberFormatException.
     */
    fun notifyLike(position: Int, reactionId: String) {
        if (list[position].selfReaction==0) {
            list[position].totalReactionComment=list[position].totalReactionComment+1
        }
        list[position].selfReaction = reactionId.toInt()
        notifyItemChanged(position)
    }

    /**
     * An offset of 0 replaces the contents as a first page; any other offset, such as 20, appends
     * the new rows after the existing ones.
     */
    fun notifyData(list: List<ResponseCommentList.OtherComment>, offset: Int) {
        if (offset==0)this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        val comment = list[position]
        holder.itemView.txtPersonComment.text = comment.comment
        holder.itemView.txtName.text = comment.userName
        holder.itemView.tvCommentTime.text = parseDate(comment.createdAt)
        Glide.with(context).load(comment.displayImage).placeholder(R.drawable.profile_pic).into(holder.itemView.imgUser)
        // A selfReaction of 0 means no reaction yet and shows the neutral icon; ids 1 to 6 follow
        // the popup's reaction order.
        if (comment.selfReaction==0){
            holder.itemView.imgCommentReaction.visibility = View.VISIBLE
            holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_happy)
        }else{
            holder.itemView.imgCommentReaction.visibility = View.VISIBLE
                    when (comment.selfReaction) {
                        1 -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_like)
                        2 -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_love)
                        3 -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_laugh)
                        4 -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_wow)
                        5 -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_sad)
                        6 -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_fb_angry)
                        else -> holder.itemView.imgCommentReaction.setImageResource(R.drawable.ic_happy)
                    }
        }

        // Visibility finally depends only on the total, so a comment with no reactions hides the
        // icon whatever was set above.
        holder.itemView.imgCommentReaction.visibility = if (comment.totalReactionComment == 0) View.GONE else View.VISIBLE
        holder.itemView.tvTotalReaction.text = if (comment.totalReactionComment == 0) "" else comment.totalReactionComment.toString()
        // A new popup is built on every bind and captures this row's current position.
        showEmojis(holder.itemView.btnReaction, comment._id, position)
        holder.itemView.comment_layout.setOnClickListener {
            commentListener.commentAction(comment._id, comment.forumId, comment.userId)
        }
        holder.itemView.tvTotalReaction.text = if (comment.totalReactionComment == 0) "" else comment.totalReactionComment.toString()
        // Opens the reaction list for this comment, passing its id under the "comment_id" extra.
        holder.itemView.reactionLayout.setOnClickListener {
            context.startActivity(Intent(context, CommentReactionListActivity::class.java).apply {
                putExtra("comment_id", comment._id)
            })
        }
    }

    private fun showEmojis(view: ImageView, commentId: String, holderPosition: Int) {
        val popup = ReactionPopup(context,
                ReactionsConfigBuilder(context)
                        .withReactions(intArrayOf(R.drawable.ic_fb_like,
                                R.drawable.ic_fb_love,
                                R.drawable.ic_fb_laugh,
                                R.drawable.ic_fb_wow,
                                R.drawable.ic_fb_sad,
                                R.drawable.ic_fb_angry,
                        ))
                        .build())

        // Reaction ids sent to the listener are 1-based
        popup.setReactionSelectedListener {
            // Popup index 0 to 5 becomes id 1 to 6, matching the when in onBindViewHolder; a
            // negative index reports nothing.
            if (it >= 0) commentListener.likeForum((commentId), (it + 1).toString(), holderPosition)
            true
        }
        // The popup acts as the button's touch listener, so it handles presses on the button
        // itself.
        view.setOnTouchListener(popup)
    }

    // Shows at most two comments when setCommentSize is set
    override fun getItemCount() = if (setCommentSize) {
        // For example, five comments give a count of 2 and one comment gives 1.
        if (list.size <= 2) list.size else 2
    } else list.size

    /**
     * Expects a UTC timestamp with milliseconds and a literal Z. A time from today is shown as
     * hour, minute and AM/PM, and any other day as day and short month; both outputs use the
     * device's default time zone. Any parse failure yields an empty string.
     */
    private fun parseDate(time: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = sdf.parse(time)
            if (DateUtils.isToday(date.time)) {
                SimpleDateFormat("hh:mm a", Locale.US).format(date)
            } else {
                SimpleDateFormat("dd MMM", Locale.US).format(date)
            }
        } catch (e: Exception) {
            ""
        }
    }
}
