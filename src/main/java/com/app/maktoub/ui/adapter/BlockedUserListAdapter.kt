/*
 * Binds blocked users to rows showing a name, a round photo and a verified tick. A tap on a row's
 * unblock icon is passed to BlockUserListener together with that user's _id. The Context captured
 * when a holder is created is reused by Glide during binding.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.listener.BlockUserListener
import com.app.maktoub.ui.model.ResponseBlockedUser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class BlockedUserListAdapter(var list : ArrayList<ResponseBlockedUser.BlockedUserList>,private val listener: BlockUserListener) :
    RecyclerView.Adapter<BlockedUserListAdapter.InterestedViewHolder>() {
    /**
     * Null until the first holder is created; onBindViewHolder skips the photo load while it is
     * null.
     */
    var mContext : Context?=null
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int):
            InterestedViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_blocked_user_item, parent, false)
        return InterestedViewHolder(view)
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textViewNAme).text = list[position].userName
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgUnBlockUser).setOnClickListener {
            // The lambda reads list[position] when tapped, so the id sent is that of whichever
            // item sits at the bound index at tap time.
            listener.onUnBlock(it,list[position]._id)
        }

        if (mContext != null) {
            Glide.with(mContext!!).asBitmap()
                .load(list[position].displayImage)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.user_profile)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.ivPhoto))
        }

        // Set in both branches because a recycled row keeps the tick visibility of the user it
        // showed before.
        holder.itemView.findViewById<AppCompatImageView>(R.id.tickMark).visibility = if(list[position].isProfileVerified)View.VISIBLE else View.GONE
    }
    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    override fun getItemCount(): Int {
        return list.size
    }
}
