/*
 * Feeds a RecyclerView list that mixes user profile rows with native ad rows, picking the row kind
 * from each item's own viewType. Profile rows are filled straight from the item's data. Each bind
 * of an ad row starts a fresh ad request, and its result arrives later and is drawn into that
 * holder by populateAdView. The holder keeps the loaded ad so that the next load or onViewRecycled
 * can destroy it. notifyData either replaces the list or appends a page to it, then redraws every
 * row.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.view.Gravity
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
import com.app.maktoub.ui.listener.InterestedListener
import com.app.maktoub.ui.model.ResponseNearByAd
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NearByAdMobAdapter(
    private val context: Context,
    private val list: ArrayList<ResponseNearByAd>,
    private val listener: InterestedListener,
    private val langCode: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes compared against ResponseNearByAd.viewType as stored on each item.
     */
    private val ADMOB_TYPE = 1
    private val NEAR_BY_TYPE = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 2 selects the profile layout; 1 or any other code falls through to the ad layout,
        // and onBindViewHolder splits on the same test.
        return if (viewType == NEAR_BY_TYPE) {
            InterestedViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_interested_item, parent, false)
            )
        } else {
            AdMobViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_ad_unified, parent, false)
            )
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    class InterestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class AdMobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Ad currently shown in this row, kept so it can be destroyed when it is replaced or the
         * row is recycled; null until a load succeeds.
         */
        var nativeAd: NativeAd? = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AdMobViewHolder) {
            // Releases the ad held by a row that leaves the screen, and clearing the field leaves
            // nothing for the next load's destroy call.
            holder.nativeAd?.destroy()
            holder.nativeAd = null
        }
    }

    fun notifyData(list: ArrayList<ResponseNearByAd>, offset: Int) {
        // Offset 0 marks a first page, so the old rows are dropped; any other offset appends, e.g.
        // 10 new items at offset 10 after 10 existing rows gives 20 rows.
        if (offset == 0) {
            this.list.clear()
        }
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (item.viewType == NEAR_BY_TYPE) {
            val holder = viewHolder as InterestedViewHolder
            val data = item.data
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt).text =
                context.getString(R.string.tv_user_name, data?.userName, data?.age.toString())
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvAddress).text =
                data?.currentLocation

            // A null or empty image URL falls back to the bundled user placeholder.
            if (data?.displayImage != null && data.displayImage!!.isNotEmpty()) {
                Glide.with(context).load(data.displayImage).
                    centerCrop().into(holder.itemView.findViewById<AppCompatImageView>(R.id.iVPhoto))
            } else {
                Glide.with(context).load(R.drawable.ic_user_placeholder).centerCrop()
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.iVPhoto))
            }

            // Passes an empty id when data is null; the three true flags and the verified status
            // go to the listener as they are.
            holder.itemView.setOnClickListener {
                listener.onItemClick(
                    data?._id ?: "", true, true, true, data!!.isProfileVerified
                )
            }

            // The interested icon is always hidden in this list, and the verified badge shows only
            // for verified profiles.
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgInterested).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgProfileVerified).visibility =
                if (data != null && data.isProfileVerified) View.VISIBLE else View.GONE
            // Right-align the address for Arabic
            if (langCode == "ar") {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvAddress).gravity =
                    Gravity.END
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvAddress).gravity =
                    Gravity.START
            }
        } else {
            val holder = viewHolder as AdMobViewHolder
            // Every bind of an ad row sends a new request with the ad unit id read from shared
            // preferences, so an ad row that is bound again requests again instead of reusing the
            // ad it holds.
            AdLoader.Builder(context, SharedPrefUtil.getInstance(MyApplication.context).native_ads)
                .forNativeAd { nativeAd ->
                    holder.nativeAd?.destroy()
                    // The holder's previous ad is destroyed just before this, so only the newest
                    // ad stays referenced.
                    holder.nativeAd = nativeAd
                    var adView: NativeAdView =
                        holder.itemView.findViewById<NativeAdView>(R.id.ad_view)
                    populateAdView(adView, nativeAd, holder)
                }
                .withAdListener(object : AdListener() {
                    // Failures are only printed, and the row keeps whatever its views showed
                    // before.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        println("NearByAdMobAdapter.onAdFailedToLoad : $adError")
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build().loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Copies the text assets into their views, makes the whole card the click target, and hides
     * optional assets the ad lacks.
     */
    private fun populateAdView(
        adView: NativeAdView, nativeAd: NativeAd, holder: AdMobViewHolder
    ) {
        adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        adView.findViewById<Button>(R.id.ad_call_to_action).text = nativeAd.callToAction
        adView.setCallToActionView(holder.itemView.findViewById<CardView>(R.id.cvAd))
        val mediaContent = nativeAd.mediaContent

        // A missing icon, media image or rating uses INVISIBLE rather than GONE, so the layout
        // keeps the same size from one ad to the next.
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

        // Bound last, after every asset view has been filled and the call-to-action view has been
        // set.
        adView.setNativeAd(nativeAd)
    }

}
