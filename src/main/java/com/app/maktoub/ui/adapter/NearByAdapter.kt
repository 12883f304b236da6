/*
 * Shows a plain list of nearby user profiles, each bound straight from NearByResponse.Data, with
 * no view types or ads. notifyData replaces the whole list and redraws it, and a tap hands the
 * profile's id and verified flag to the InterestedListener.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.listener.InterestedListener
import com.app.maktoub.ui.model.NearByResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NearByAdapter(
    private val context: Context,
    private val list: ArrayList<NearByResponse.Data>,
    private val listener: InterestedListener
) : RecyclerView.Adapter<NearByAdapter.InterestedViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedViewHolder {
        return InterestedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_interested_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Always clears first, so each call replaces the rows instead of appending a page.
     */
    fun notifyData(list: ArrayList<NearByResponse.Data>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InterestedViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.txt).text =
            context.getString(R.string.tv_user_name, list[position].userName, list[position].age.toString())
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvAddress).text =
            list[position].currentLocation

        // Loads as a bitmap, keeps the original downloaded data in the disk cache, and shows the
        // user placeholder both while loading and when the load fails.
        Glide.with(context).asBitmap().load(list[position].displayImage)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.ic_user_placeholder)
            .error(R.drawable.ic_user_placeholder)
            .centerCrop().into(holder.itemView.findViewById<AppCompatImageView>(R.id.iVPhoto))

        // On click, reads list[position] using the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            listener.onItemClick(
                list[position]._id!!,
                true,
                true,
                true,
                list[position].isProfileVerified
            )
        }

        // The interested icon is always hidden here, and the verified badge follows
        // isProfileVerified.
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgInterested).visibility =
            View.GONE
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgProfileVerified).visibility =
            if (list[position].isProfileVerified) View.VISIBLE else View.GONE
    }
}
