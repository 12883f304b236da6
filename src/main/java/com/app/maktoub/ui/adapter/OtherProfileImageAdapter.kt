/*
 * Supplies the pages of a ViewPager that steps through a profile's media URLs. instantiateItem
 * inflates one page per URL, loads the URL with Glide into the image view, shows the play icon for
 * URLs that checkImage does not treat as images, and adds the page to the pager, and destroyItem
 * removes it again. A tap on a page passes the image-or-video flag and the URL to the listener.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.maktoub.R
import com.app.maktoub.ui.listener.ImageVideoListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.profile_image_item.view.*

class OtherProfileImageAdapter(
    private val context: Context,
    private var imageList: ArrayList<String>,
    private val listener: ImageVideoListener
) : PagerAdapter() {
    // instantiateItem returns the page view itself as its key, so a view matches only the key it
    // was returned as.
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int = imageList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val dataImage = imageList[position]
        val mLayoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = mLayoutInflater.inflate(R.layout.profile_image_item, null)

        val imageView = itemView.imgProfile
        val videoView = itemView.icPlay

        Glide.with(context).load(dataImage).centerCrop()
            .thumbnail(Glide.with(context).load(dataImage)).centerCrop()
            .apply(RequestOptions().error(R.drawable.ic_user_placeholder))
            .into(imageView)

        // Anything that is not a jpg/png/jpeg is treated as a video and shows the play icon
        if (checkImage(dataImage)) videoView.visibility = View.GONE
        else videoView.visibility = View.VISIBLE


        val isImage = checkImage(dataImage)

        (container as ViewPager).addView(itemView, 0)

        itemView.setOnClickListener {
            listener.onItemClicked(isImage, dataImage)
        }

        return itemView

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View?)
    }

    // This is a case-sensitive suffix match: "a/b.png" counts as an image, while "a/b.PNG" or
    // "a/b.mp4" count as video.
    private fun checkImage(url: String): Boolean {
        return url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg")
    }
}
