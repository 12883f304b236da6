/*
 * Shows a list of users, each row with a name and a round profile picture loaded through Glide,
 * and passes a tapped row to the listener. The adapter keeps the list the caller gave it, and
 * notifyData changes that same list before the whole list is redrawn.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.fragment.intrested.InterestedItemListener
import com.app.maktoub.ui.model.Data
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.hdodenhof.circleimageview.CircleImageView

class UsersWhoInterestMeAdapter(private val mContext : Context, private val list: ArrayList<Data.UserWhoLikedMe>, private val listener: InterestedItemListener): RecyclerView.Adapter<UsersWhoInterestMeAdapter.InterestedViewHolder>() {

    class InterestedViewHolder(itemView : View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        return InterestedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_people_intrested,parent,false))
    }

    /**
     * An offset of 0 means a fresh first page, so the old rows are dropped. Any other offset
     * appends, so 10 rows followed by a page at offset 10 gives 20. The whole list is redrawn in
     * either case.
     */
    fun notifyData(list: ArrayList<Data.UserWhoLikedMe>, offset: Int){
        if (offset==0){
            this.list.clear()
        }
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = list[position].userName
        Glide.with(mContext).asBitmap().load(list[position].displayImage).diskCacheStrategy(
            DiskCacheStrategy.DATA).placeholder(R.drawable.user_profile).into(holder.itemView.findViewById<CircleImageView>(R.id.imgUserProfile))
        holder.itemView.setOnClickListener {
            // The row's _id must not be null, or the tap throws.
            listener.onItemClick(list[position]._id!!, false, true, false, true, list[position].isProfileVerified)
        }
    }

    override fun getItemCount(): Int {
       return list.size
    }
}
