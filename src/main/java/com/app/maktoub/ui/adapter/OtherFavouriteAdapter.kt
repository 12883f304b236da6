package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.ui.fragment.intrested.InterestedItemListener
import com.app.maktoub.ui.model.Data
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlinx.android.synthetic.main.item_people_intrested.view.*

class OtherFavouriteAdapter(
    private val context: Context,
    private var list: ArrayList<Data.IAmInterestedInOther>,
    private val listener: InterestedItemListener
) :
    RecyclerView.Adapter<OtherFavouriteAdapter.InterestedViewHolder>() {

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        return InterestedViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_people_intrested, parent, false)
        )
    }

    // This copies into the existing list instead of replacing it. Callers must pass a different
    // list instance, because clear() would empty a shared one before addAll. An offset of 0 marks a
    // fresh first page; any other offset appends the page.
    fun notifyData(list: ArrayList<Data.IAmInterestedInOther>, offset: Int) {
        if (offset == 0) this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        holder.itemView.tvName.text = list[position].userName
        // The image is decoded as a still bitmap. DATA caches the original downloaded bytes on
        // disk.
        Glide
                .with(context)
                .asBitmap()
                .load(list[position].displayImage)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.user_profile)
                .into(holder.itemView.imgUserProfile)

        holder.itemView.setOnClickListener {
            // _id must be non-null here, or the tap throws.
            listener.onItemClick(list[position]._id!!, false, true, true, true, list[position].isProfileVerified)

        }
    }

    override fun getItemCount(): Int = list.size

}
