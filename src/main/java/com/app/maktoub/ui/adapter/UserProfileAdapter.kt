/*
 * Supplies user profile cards through the ArrayAdapter getView path, picking an Arabic or default
 * layout from langCode. A fresh UserViewHolder then fills in name and age, photo, location with
 * distance, and the online and verified badges. The list is handed to ArrayAdapter as its backing
 * store, and notifyList refills that same instance in place.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.app.maktoub.R
import com.app.maktoub.ui.model.UserProfileList
import com.bumptech.glide.Glide

class UserProfileAdapter(
    var mContext: Context,
    var list: ArrayList<UserProfileList.User>,
    private val langCode: String
) :
    ArrayAdapter<UserProfileList.User>(mContext, R.layout.item_slide, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View?
        val holder: UserViewHolder
        view = convertView

        // Only a null convertView is inflated; a recycled view always comes from the same layout
        // choice because langCode is fixed for the adapter's lifetime.
        if (view == null) {
            view = if (langCode == "ar") {
                LayoutInflater.from(context).inflate(R.layout.item_arabic_slide, parent, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.item_slide, parent, false)
            }
        }
        pos = position

        if (view != null) {
            val data: UserProfileList.User = list[position]
            // No holder is cached in the view's tag, so every getView call builds a new holder and
            // repeats the findViewById lookups.
            holder = UserViewHolder(mContext, view, langCode)
            holder.setUser(data)
        }
        // The view is non-null here, since either convertView was supplied or a layout was just
        // inflated.
        return view!!
    }

    private var pos: Int? = 0

    fun notifyList(list: ArrayList<UserProfileList.User>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    private class UserViewHolder(
        private var mContext: Context,
        private var view: View,
        private val langCode: String
    ) {

        fun setUser(data: UserProfileList.User) {
            view.findViewById<TextView>(R.id.tv_title)?.text =
                mContext.getString(R.string.home_user_name, data.userName, data.age.toString())

            // Null and empty image strings both fall back to the bundled placeholder drawable.
            if (!data.displayImage.isNullOrEmpty()) {
                Glide.with(mContext).load(data.displayImage)
                    .centerCrop().into(view.findViewById<ImageView>(R.id.imgPicture));
            } else {
                Glide.with(mContext).load(R.drawable.ic_user_placeholder)
                    .centerCrop().into(view.findViewById<ImageView>(R.id.imgPicture));
            }

            view.findViewById<TextView>(R.id.tvLocation).text =
                mContext.getString(
                    R.string.home_user_address,
                    data.currentLocation,
                    data.km.toString()
                )

            // Both badges are set on every bind, so a recycled card does not keep a previous
            // user's online or verified state.
            view.findViewById<CardView>(R.id.cvOnline).visibility = if (data.isOnline) View.VISIBLE else View.GONE

            view.findViewById<AppCompatImageView>(R.id.imgProfileVerified).visibility = if (data.isProfileVerified) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Arabic aligns the location text to END and other languages to START, matching the
            // layout chosen in getView.
            if (langCode == "ar") {
                view.findViewById<TextView>(R.id.tvLocation).gravity = Gravity.END
            } else {
                view.findViewById<TextView>(R.id.tvLocation).gravity = Gravity.START
            }
        }
    }
}
