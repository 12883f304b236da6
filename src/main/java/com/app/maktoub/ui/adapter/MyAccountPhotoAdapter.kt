/*
 * Loads each AllImage url into imgCoverPhoto with Glide as a bitmap and sends taps on items whose
 * url ends in "mp4" to an optional VideoListener. Image loading depends on the context captured
 * when the first holder is created.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.ui.listener.VideoListener
import com.app.maktoub.ui.model.LoginResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.android.synthetic.main.item_photos.view.*

class MyAccountPhotoAdapter(val allImages : List<LoginResponse.AllImage>, private val videoListener: VideoListener?) :
    RecyclerView.Adapter<MyAccountPhotoAdapter.PersonMediaViewHolder?>() {
    // Null until onCreateViewHolder runs; while null, binding skips the image load.
    var mContext:Context? =null
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): PersonMediaViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_photos, parent, false)
        return PersonMediaViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PersonMediaViewHolder, position: Int) {
        mContext?.let {
            // DiskCacheStrategy.DATA keeps the original fetched data on disk rather than the
            // resized result.
            Glide.with(it).asBitmap().load(allImages[position].image).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.itemView.imgCoverPhoto)
        }
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        holder.itemView.imgCoverPhoto.scaleType = ImageView.ScaleType.FIT_XY

        // Only video items react to a tap
        holder.itemView.setOnClickListener {
            // endsWith is case-sensitive and checks no dot, so "clip.MP4" is not treated as a
            // video while "xmp4" is.
            if(allImages[position].image.endsWith("mp4"))
            // With no listener the tap does nothing.
            videoListener?.onVideoPlayed(allImages[position].image)
        }
    }

    override fun getItemCount() = allImages.size


    class PersonMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
