/*
 * Shows a list of image uris in item_coverpicture rows and loads each one into imgCoverPhoto with
 * Glide. One item can be an upload placeholder, recognised by "android.resource" in its uri
 * string. That item is drawn centred with no remove button, and tapping its card reports the
 * position to PhotoListener.onClickListener. Every other item shows a cancel button that reports
 * its position to onPhotoRemoved. Binding uses the mContext captured in onCreateViewHolder.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.net.Uri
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

class PersonMediaAdapter(var mediaListener: PhotoListener) :
    RecyclerView.Adapter<PersonMediaAdapter.PersonMediaViewHolder>() {
    /**
     * updateList stores the caller's list reference itself, so later changes the caller makes to
     * that list appear after the next notify.
     */
    var list: ArrayList<Uri> = ArrayList()
    /**
     * Taken from the parent in onCreateViewHolder; while it is null, onBindViewHolder skips the
     * Glide load.
     */
    var mContext: Context? = null
    /**
     * Swaps in the whole list and redraws every row, with no per-item diff.
     */
    fun updateList(uriImageList: ArrayList<Uri>) {
        list = uriImageList
        notifyDataSetChanged()
    }

    // The upload placeholder is the only item backed by an "android.resource" uri
    fun isUploadItemMissing(): Boolean {
        var missingUploadItem = true
        for (item in list) {
            if (item.toString().contains("android.resource")) {
                missingUploadItem = false
                break
            }
        }
        return missingUploadItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonMediaViewHolder {
        mContext = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_coverpicture, parent, false)
        return PersonMediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonMediaViewHolder, position: Int) {
        if (mContext != null) {
            // asBitmap decodes to a bitmap, and DATA caches the fetched source data on disk rather
            // than the resized result.
            Glide.with(mContext!!)
                .asBitmap()
                .load(list[position])
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgCoverPhoto))
        }

        // Both branches set cancel visibility and scale type because recycled holders keep
        // whatever the previous row set.
        if (list[position].toString().contains("android.resource")) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgCancel).visibility =
                View.INVISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgCoverPhoto).scaleType =
                ImageView.ScaleType.CENTER_INSIDE

        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgCancel).visibility =
                View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgCoverPhoto).scaleType =
                ImageView.ScaleType.FIT_XY
            holder.itemView.findViewById<ConstraintLayout>(R.id.card)
                .setBackgroundColor(mContext?.resources!!.getColor(R.color.white))
            // The position is captured at bind time and passed to onPhotoRemoved when cancel is
            // tapped.
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgCancel).setOnClickListener {
                mediaListener.onPhotoRemoved(position)
            }
        }

        // Every card gets a listener, but it only forwards taps for the placeholder; taps on real
        // photos do nothing.
        holder.itemView.findViewById<ConstraintLayout>(R.id.card).setOnClickListener {
            if (list[position].toString().contains("android.resource")) {
                mediaListener.onClickListener(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class PersonMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
