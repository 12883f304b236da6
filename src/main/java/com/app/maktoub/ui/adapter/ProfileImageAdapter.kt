/*
 * Shows a list of image strings in item_coverpicture rows, loading each one into imgCoverPhoto
 * with Glide. Every row shows a cancel button that reports its position to
 * PhotoListener.onPhotoRemoved. A tap on the card is forwarded to onClickListener only when the
 * string contains "android.resource". updateList replaces the data and removeItem deletes from it,
 * and both redraw all rows.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.listener.PhotoListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.ArrayList

class ProfileImageAdapter(var mediaListener: PhotoListener) :
    RecyclerView.Adapter<ProfileImageAdapter.PersonMediaViewHolder>() {
    /**
     * updateList keeps the caller's list reference, so removeItem also removes the entry from the
     * caller's list.
     */
    var list: ArrayList<String> = ArrayList()
    var mContext: Context? = null
    fun updateList(uriImageList: ArrayList<String>) {
        list = uriImageList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonMediaViewHolder {
        mContext = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_coverpicture, parent, false)
        return PersonMediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonMediaViewHolder, position: Int) {
        if (mContext != null) {
            Glide.with(mContext!!)
                .asBitmap()
                .load(list[position])
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgCoverPhoto))
        }
        // Every row gets the same cancel visibility, scale type and white background, with no
        // placeholder branch.
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgCancel).visibility = View.VISIBLE
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgCoverPhoto).scaleType =
            ImageView.ScaleType.FIT_XY
        holder.itemView.findViewById<ConstraintLayout>(R.id.card)
            .setBackgroundColor(mContext?.resources!!.getColor(R.color.white))
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgCancel).setOnClickListener {
            mediaListener.onPhotoRemoved(position)
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.card).setOnClickListener {
            if (list[position].contains("android.resource")) {
                mediaListener.onClickListener(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun removeItem(position: Int) {
        // remove(element) deletes the first equal string, not necessarily the one at position. For
        // example, ["a","b","a"] with removeItem(2) becomes ["b","a"].
        list.remove(list[position])
        // A full redraw rebinds every row, which refreshes the positions captured by the click
        // listeners.
        notifyDataSetChanged()
    }

    class PersonMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
