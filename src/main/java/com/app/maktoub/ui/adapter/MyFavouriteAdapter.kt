/*
 * Builds a RecyclerView list that mixes user cards with native ads, backed by a list of
 * ResponseAdSuperLiked items. getItemViewType passes each item's own viewType to
 * onCreateViewHolder, which picks the layout. onBindViewHolder reads the same field again before
 * casting the holder, so the two must agree. User cards are filled from the item's data and send
 * taps to the InterestedItemListener. Ad rows start a new AdLoader request on every bind and fill
 * their layout in populateAdView once an ad arrives.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.base.MyApplication
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.fragment.intrested.InterestedItemListener
import com.app.maktoub.ui.model.ResponseAdSuperLiked
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The constructor's ArrayList is the same object that notifyData clears and appends to, so the
 * caller and the adapter share its contents.
 */
class MyFavouriteAdapter(private val context: Context, private var list: ArrayList<ResponseAdSuperLiked>, private val listener: InterestedItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type 2 is a user item, any other type is a native ad
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AppConstants.DATA_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_interested_item, parent, false)
            InterestedViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_ad_unified, parent, false)
            AdMobViewHolder(view)
        }
    }

    /**
     * An offset of 0 means a first page that replaces everything; any other offset appends. For
     * example, offset 0 with 10 items leaves 10 rows, and a later call with offset 10 and 10 items
     * leaves 20.
     */
    fun notifyData(list: ArrayList<ResponseAdSuperLiked>, offset: Int) {
        if (offset == 0) this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    private fun populateAdView(adView: NativeAdView, nativeAd: NativeAd, holder: AdMobViewHolder) {
        adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        adView.findViewById<Button>(R.id.ad_call_to_action).text = nativeAd.callToAction
        // The whole ad card is registered as the call-to-action view, so a tap anywhere on it
        // counts as an ad click, not only a tap on the button.
        adView.setCallToActionView(holder.itemView.findViewById<CardView>(R.id.cvAd))
        val mediaContent = nativeAd.mediaContent
        // INVISIBLE, not GONE, keeps the space of a missing icon, image or rating, so ad rows keep
        // the same layout whether or not those assets are present.
        if (nativeAd.icon == null) {
            adView.findViewById<ImageView>(R.id.ad_icon).visibility = View.INVISIBLE
        } else {
            adView.findViewById<ImageView>(R.id.ad_icon).setImageDrawable(nativeAd.icon!!.drawable)
            adView.findViewById<ImageView>(R.id.ad_icon).visibility = View.VISIBLE
        }
        if (mediaContent == null) {
            adView.findViewById<ImageView>(R.id.ad_media).visibility = View.INVISIBLE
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
        // This runs after every asset view has been filled, so the ad is attached to a view that
        // already shows its content.
        adView.setNativeAd(nativeAd)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val obj: ResponseAdSuperLiked = list[position]
        if (obj.viewType == AppConstants.DATA_VIEW_TYPE) {
            val holder: InterestedViewHolder = viewHolder as InterestedViewHolder
            val data = obj.data

            holder.itemView.findViewById<AppCompatTextView>(R.id.txt).text = context.getString(R.string.tv_user_name, data?.userName, data?.age.toString())
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvAddress).text = data?.place
            // A null or empty displayImage falls back to the placeholder drawable. Glide is called
            // on every path, so a recycled card never keeps the previous user's photo.
            if (data?.displayImage != null) {
                if (data.displayImage!!.isNotEmpty()) {
                    Glide.with(context)
                            .load(data.displayImage)
                            .centerCrop()
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.iVPhoto))
                } else Glide.with(context)
                        .load(R.drawable.ic_user_placeholder)
                        .centerCrop()
                        .into(holder.itemView.findViewById<AppCompatImageView>(R.id.iVPhoto))
            } else Glide.with(context)
                    .load(R.drawable.ic_user_placeholder)
                    .centerCrop()
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.iVPhoto))

            holder.itemView.findViewById<AppCompatImageView>(R.id.imgInterested).setOnClickListener {
                // When data is null, the safe call plus toString passes the text "null" as the id.
                listener.onInterestClick(data?._id.toString(), position)
            }

            // The icon is reset on every bind because this list only shows favourites, and a
            // recycled view may carry another icon.
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgInterested).setImageResource(R.drawable.ic_fav)
            holder.itemView.setOnClickListener {
                if (data != null) {
                    // The four fixed booleans tell the listener which screen opened the profile;
                    // this list sends true only in the third slot.
                    listener.onItemClick(data._id!!, false, false, true, false, data.isProfileVerified)
                }
            }

            // GONE removes the badge's space entirely when the profile is not verified.
            holder.itemView.findViewById<View>(R.id.imgProfileVerified).visibility = if (data?.isProfileVerified!!) View.VISIBLE else View.GONE
        } else {
            val holder: AdMobViewHolder = viewHolder as AdMobViewHolder
            // The native ad unit id is read from shared preferences when the ad row is bound, not
            // when the adapter is created.
            val builder = AdLoader.Builder(context, SharedPrefUtil.getInstance(MyApplication.context).native_ads)
            builder.forNativeAd { nativeAd ->
                holder.nativeAd?.destroy()
                holder.nativeAd = nativeAd
                val adView = holder.itemView.findViewById<NativeAdView>(R.id.ad_view)
                populateAdView(adView, nativeAd, holder)
            }
            // Load failures are ignored, so the ad row's views stay as they were before this
            // request.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    override fun getItemCount() = list.size

    /**
     * This hands the item's viewType straight to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AdMobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This holds the ad currently shown, so the next load for this holder can destroy it.
         */
        var nativeAd: NativeAd? = null
    }
}
