/*
 * Shows a chat list that mixes conversation rows and native ad rows, chosen per item by its
 * viewType. getItemViewType returns that value, and onCreateViewHolder inflates item_chat into
 * InterestedViewHolder for AppConstants.DATA_VIEW_TYPE and adapter_chat_ad into AdMobViewHolder
 * otherwise. Chat rows show name, last message, time, photo, unread badge and verified tick, and
 * pass taps to ChatListListener. Ad rows request a native ad when bound and fill it through
 * populateAdView, while notifyData loads pages of items.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.base.MyApplication
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.listener.ChatListListener
import com.app.maktoub.ui.model.ResponseAdChat
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class ChatListAdapter constructor (
    private val mContext: Context,
    var list: ArrayList<ResponseAdChat>,
    private val chatListListener: ChatListListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view type 2 is a chat row, any other type is an ad row
        return if(viewType == AppConstants.DATA_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat, parent, false)

            InterestedViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_chat_ad, parent, false)

            AdMobViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]
        // Tests the same viewType that getItemViewType returned, so the cast matches the holder
        // built for it.
        if(item.viewType == AppConstants.DATA_VIEW_TYPE) {

            val holder = viewHolder as InterestedViewHolder
            val model = item.data
            holder.itemView.findViewById<TextView>(R.id.textViewNAme).text = model?.userName

            val lastMsg  = model?.lastMsg
            // An empty last message shows the tap-to-initiate prompt; otherwise messageType
            // "image" shows the word Image instead of the text.
            if(lastMsg == "") {
                holder.itemView.findViewById<TextView>(R.id.chatDialog).text = mContext.resources?.getString(
                    R.string.tvTapToInitiateChat)
            }
            else {
                holder.itemView.findViewById<TextView>(R.id.chatDialog).text =
                    (if(model?.messageType == "image") "Image" else model?.lastMsg) }
            // A null model or dateTime makes !! throw NullPointerException; once it passes, model
            // is smart cast to non-null for the lines below.
            holder.itemView.findViewById<TextView>(R.id.date).text =
                holder.parseDateToddMMyyyy(model?.dateTime!!)
            holder.itemView.findViewById<CardView>(R.id.cvView).setOnClickListener {
                chatListListener.onChatSelected(model)
            }
            Glide.with(mContext).asBitmap()
                .load(model.userimage)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.user_profile)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.ivPhoto))

            // Visibility is set both ways because recycled rows keep the previous badge state.
            if (model.unreadCount == 0) {
                holder.itemView.findViewById<TextView>(R.id.inc_continue).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.inc_continue).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.inc_continue).text = model.unreadCount.toString()
            }

            holder.itemView.findViewById<AppCompatImageView>(R.id.tickMark).visibility = if (model.isProfileVerified) View.VISIBLE else View.GONE
        }else {

            val viewHolder  = viewHolder as AdMobViewHolder

            // Each bind of an ad row builds a new loader and request, using the native ad unit id
            // from SharedPrefUtil. This includes rebinds after scrolling or after notifyData.
            val adLoader: AdLoader = AdLoader.Builder(mContext, SharedPrefUtil
                .getInstance(MyApplication.context).native_ads)
                .forNativeAd { ad: NativeAd ->
                    viewHolder.nativeAd?.destroy()
                    // The holder's previous ad is destroyed before the new one is stored, so the
                    // holder keeps at most one live ad. The callback fills the holder captured at
                    // bind time.
                    viewHolder.nativeAd = ad
                    val adView: NativeAdView =  viewHolder.itemView.findViewById<NativeAdView>(R.id.ad_view)
                    populateAdView(adView,ad,viewHolder)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        println("ChatListAdapter.onAdFailedToLoad : $adError")
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            adLoader.loadAd(AdRequest.Builder().build())

        }
    }

    /**
     * Offset 0 replaces the list and any other offset appends: 10 items at offset 0 give 10 rows,
     * then 10 more at offset 10 give 20. Passing the adapter's own list with offset 0 empties it,
     * since clear runs first. Every row is then rebound.
     */
    fun notifyData(list : ArrayList<ResponseAdChat>, offset : Int) {
        if(offset == 0) this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A missing icon or rating turns its view INVISIBLE and keeps its space, while missing media
     * collapses with GONE. Present assets are made VISIBLE again for recycled rows.
     */
    private fun populateAdView(adView: NativeAdView, nativeAd: NativeAd, holder: AdMobViewHolder) {
        adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        adView.findViewById<Button>(R.id.ad_call_to_action).text = nativeAd.callToAction
        adView.callToActionView = holder.itemView.findViewById<Button>(R.id.ad_call_to_action)
        val mediaContent: MediaContent? = nativeAd.mediaContent
        if (nativeAd.icon == null) {
            adView.findViewById<ImageView>(R.id.ad_icon).visibility = View.INVISIBLE
        } else {
            adView.findViewById<ImageView>(R.id.ad_icon).setImageDrawable(nativeAd.icon!!.drawable)
            adView.findViewById<ImageView>(R.id.ad_icon).visibility = View.VISIBLE
        }
        if (mediaContent == null) {
            adView.findViewById<ImageView>(R.id.ad_media).visibility = View.GONE
        } else {
            adView.findViewById<ImageView>(R.id.ad_media).visibility = View.VISIBLE
            adView.findViewById<ImageView>(R.id.ad_media).setImageDrawable(mediaContent.mainImage)
        }
        if (nativeAd.starRating == null) {
            adView.findViewById<RatingBar>(R.id.ad_stars).visibility = View.INVISIBLE
        } else {
            adView.findViewById<RatingBar>(R.id.ad_stars).rating = nativeAd.starRating!!.toFloat()
            adView.findViewById<RatingBar>(R.id.ad_stars).visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    /***
     * * View Holder class
     */

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Outputs a 12-hour time, not a date. The input is parsed as UTC and printed in the
         * device's default time zone, so 13:05 UTC shows as 01:05 PM on a UTC device. Any parse
         * failure returns an empty string.
         */
        fun parseDateToddMMyyyy(time: String): String {
            var output = ""
            try {
                val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val outputPattern = "hh:mm a"
                val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
                // The trailing Z is a quoted literal, not a zone pattern, so only this line makes
                // the input read as UTC.
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
                output = outputFormat.format(inputFormat.parse(time))

            } catch (e: java.lang.Exception) {
            }
            return output
        }
    }

    class AdMobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The ad this row currently shows, kept so it can be destroyed when a newer ad arrives.
         */
        var nativeAd: NativeAd? = null
    }

}
