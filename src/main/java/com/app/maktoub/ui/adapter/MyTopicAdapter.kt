/*
 * Shows a RecyclerView list that mixes forum topics with native ad slots, and picks each row's
 * layout from the item's own viewType. Topic rows are filled from the item's data: text, a Glide
 * thumbnail, the user's reaction icon, an audience icon and a nested comment list. Their clicks
 * and touches go to the ForumListener or start another activity. Ad rows request a new native ad
 * on each bind and fill the ad layout when it arrives. Callers page data in with notifyData and
 * report a reaction with notifyLike; both change the shared list before notifying.
 */
package com.app.maktoub.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.maktoub.R
import com.app.maktoub.base.MyApplication
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.activity.ReactionListActivity
import com.app.maktoub.ui.activity.VideoPlayerActivity
import com.app.maktoub.ui.listener.ForumListener
import com.app.maktoub.ui.listener.OtherCommentListener
import com.app.maktoub.ui.model.ResponseAdForum
import com.app.maktoub.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfigBuilder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The list passed in is stored as the same object, so the adapter's clears and appends also change
 * the caller's list.
 */
class MyTopicAdapter(
    private val context: Context,
    private val list: MutableList<ResponseAdForum>,
    private val listener: ForumListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder class chosen here must match the cast in onBindViewHolder; both sides compare the
     * item's viewType with DATA_VIEW_TYPE, so they stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 2 is a forum topic, anything else is a native ad slot
        if (viewType == AppConstants.DATA_VIEW_TYPE) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_forum_general, parent, false)
            holder = ForumViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_forum_ad, parent, false)
            holder = AdMobViewHolder(view)
        }
        return holder
    }

    /**
     * An offset of 0 marks the first page, so the old rows are dropped before the new page is
     * appended. Any other offset appends. For example, 10 rows plus a page of 5 at offset 10 gives
     * 15 rows and an insert of 5 at index 10.
     */
    fun notifyData(
        list: ArrayList<ResponseAdForum>,
        forumPosition: Int,
        offset: Int
    ) {
        if (offset == 0) {
            this.list.clear()
        }
        this.list.addAll(list)
        // A full reload (offset 0) or an unknown forum position (-1) redraws every row. Otherwise
        // the appended rows are reported as inserted, and the row at forumPosition is redrawn
        // 500 ms later, on the thread whose looper created the Handler.
        if (forumPosition == -1 || offset == 0) {
            notifyDataSetChanged()
        } else {
            // The parameter list shadows the field here, so the start index is the new size minus
            // the page size, worked out after addAll.
            notifyItemRangeInserted(this.list.size - list.size, list.size)
            Handler().postDelayed({
                notifyItemChanged(forumPosition)
            }, 500)
        }
    }

    /**
     * The count goes up only when the user had no reaction before (selfReaction 0), and a null
     * total is treated as 0, giving 1. Switching from one reaction to another keeps the count.
     * reactionId must parse as an Int, and position must be a valid index. If data is null,
     * nothing is stored, but the row is still redrawn.
     */
    fun notifyLike(position: Int, reactionId: String) {
        if (list[position].data?.selfReaction == 0) {
            list[position].data?.totalReaction = if (list[position].data?.totalReaction == null) 1 else list[position].data?.totalReaction!!.plus(1)
        }
        list[position].data?.selfReaction = reactionId.toInt()
        notifyItemChanged(position)
    }

    class ForumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The last loaded ad is kept so it can be destroyed when the next ad for this holder arrives.
     */
    class AdMobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nativeAd: NativeAd? = null
    }

    /**
     * Ids equal the adapter position, so a row's id changes when rows before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Branches on the same viewType that getItemViewType reported, so the cast below matches the
     * holder that onCreateViewHolder made. A topic item with null data throws at data!!.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        if (data.viewType == AppConstants.DATA_VIEW_TYPE) {
            viewHolder as ForumViewHolder
            val forumData = data.data!!
            viewHolder.itemView.findViewById<TextView>(R.id.tvCategory).text =
                forumData.category
            viewHolder.itemView.findViewById<TextView>(R.id.tvForumTitle).text =
                forumData.forumTitle
            viewHolder.itemView.findViewById<TextView>(R.id.tvDate).text =
                parseDate(forumData.createdAt)
            viewHolder.itemView.findViewById<TextView>(R.id.tvUserName).text =
                forumData.userName
            // All three branches load forumMedia with the same placeholder and error drawable, so
            // a video row's thumbnail comes from its media URL.
            when (forumData.mediaType) {
                "video" -> Glide.with(context).load(forumData.forumMedia)
                    .placeholder(R.drawable.bg_default).centerCrop()
                    .apply(RequestOptions().error(R.drawable.bg_default))
                    .into(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPhoto))
                "image" -> Glide.with(context).load(forumData.forumMedia)
                    .placeholder(R.drawable.bg_default).centerCrop()
                    .error(R.drawable.bg_default)
                    .into(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPhoto))
                else -> Glide.with(context).load(forumData.forumMedia)
                    .placeholder(R.drawable.bg_default).centerCrop()
                    .error(R.drawable.bg_default)
                    .into(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPhoto))
            }
            // The play icon shows only for "video"; "image" and any other media type hide it.
            when (forumData.mediaType) {
                "image" -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                    .visibility = View.GONE
                "video" -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                    .visibility = View.VISIBLE
                else -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                    .visibility = View.GONE
            }
            // The listener is set even when the icon is hidden. It passes the media URL under
            // "video_url".
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                .setOnClickListener {
                    val intent = Intent(context, VideoPlayerActivity::class.java)
                    intent.putExtra("video_url", forumData.forumMedia)
                    context.startActivity(intent)
                }
            // selfReaction 0 means the user has not reacted. Ids 1 to 6 follow the same icon order
            // as the reactions array in showEmojis, which sends position + 1. For example,
            // choosing the second icon gives position 1, then id "2", then ic_fb_love here.
            if (forumData.selfReaction == 0) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                    .setImageResource(R.drawable.ic_happy)
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                    .visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).visibility =
                    View.VISIBLE
                when (forumData.selfReaction) {
                    1 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_fb_like)
                    2 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_fb_love)
                    3 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_fb_laugh)
                    4 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_fb_wow)
                    5 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_fb_sad)
                    6 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_fb_angry)
                    else -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgReact)
                        .setImageResource(R.drawable.ic_happy)
                }
            }
            // The whole card forwards the topic id together with its full data object.
            viewHolder.itemView.findViewById<CardView>(R.id.card).setOnClickListener {
                listener.forumItemClick(forumData._id, forumData)
            }
            // The reaction popup is attached at bind, so it receives the first touch.
            showEmojis(viewHolder.itemView.findViewById<ConstraintLayout>(R.id.btnLike), forumData._id, position)
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.btnComment)
                .setOnClickListener {
                    listener.commentForum(forumData._id, position)
                }
            // A new layout manager and a new OtherCommentAdapter built from totalComment are
            // attached on every bind. Clicks inside that list are passed on unchanged to this
            // adapter's listener.
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rvOtherComment).layoutManager =
                LinearLayoutManager(context)
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rvOtherComment).adapter =
                OtherCommentAdapter(
                    context,
                    forumData.totalComment,
                    object : OtherCommentListener {
                        override fun otherCommentClick(forumId: String) {
                            listener.otherCommentClick(forumId)
                        }
                    })
            // canView is compared with lowercase literals, and "both" and "all" share one icon.
            // Any other value, including null, leaves the image unchanged.
            if (forumData.canView == "Male".lowercase(Locale.ROOT)) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgView)
                    .setImageResource(R.drawable.ic_filter_male)
            } else if (forumData.canView == "Female".lowercase(Locale.ROOT)) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgView)
                    .setImageResource(R.drawable.ic_filter_female)
            } else if (forumData.canView == "Both".lowercase(Locale.ROOT)) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgView)
                    .setImageResource(R.drawable.ic_filter_both)
            } else if (forumData.canView == "All".lowercase(Locale.ROOT)) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgView)
                    .setImageResource(R.drawable.ic_filter_both)
            }
            // A zero total shows an empty label instead of "0".
            viewHolder.itemView.findViewById<TextView>(R.id.tvTotalReaction).text =
                if (forumData.totalReaction == 0) "" else forumData.totalReaction.toString()
            // Opens the reaction list for this topic, passing its id under "forum_id".
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.reactionLayout)
                .setOnClickListener {
                    val intent = Intent(context, ReactionListActivity::class.java)
                    intent.putExtra("forum_id", forumData._id)
                    context.startActivity(intent)
                }
            // The verified tick shows only for verified profiles.
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imgTick).visibility =
                if (forumData.isProfileVerified) View.VISIBLE else View.GONE
        } else {
            viewHolder as AdMobViewHolder
            // The ad unit id is read from shared preferences on every bind, and each bind builds a
            // new AdLoader. An ad row that scrolls back into view therefore requests another ad.
            // The callback fills whichever ad this holder is showing when the ad arrives.
            AdLoader.Builder(context, SharedPrefUtil.getInstance(MyApplication.context).native_ads)
                .forNativeAd { nativeAd ->
                    viewHolder.nativeAd?.destroy()
                    viewHolder.nativeAd = nativeAd
                    val adView = viewHolder.itemView.findViewById<NativeAdView>(R.id.ad_view)
                    populateAdView(adView, nativeAd, viewHolder)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // A failed ad load leaves the slot as it is
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build().loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Turns a timestamp with milliseconds and a zone offset into year/month/day, using the
     * device's default time zone for the output. Any parse failure returns the input string
     * unchanged.
     */
    private fun parseDate(date: String): String {
        return try {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
            val inputDate = inputDateFormat.parse(date)
            val outputDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            outputDateFormat.format(inputDate)
        } catch (ex: Exception) {
            date
        }
    }

    /**
     * Builds a new config and popup on each bind. holderPosition is the adapter position captured
     * at bind time, and it is passed to likeForum as it stands.
     */
    private fun showEmojis(view: ConstraintLayout, topicId: String, holderPosition: Int) {
        val reactions = intArrayOf(
            R.drawable.ic_fb_like,
            R.drawable.ic_fb_love,
            R.drawable.ic_fb_laugh,
            R.drawable.ic_fb_wow,
            R.drawable.ic_fb_sad,
            R.drawable.ic_fb_angry,
        )
        val config = ReactionsConfigBuilder(context)
            .withReactions(reactions)
            .build()
        val popup = ReactionPopup(
            context,
            config,
        )
        // Reaction ids sent to the listener are 1-based
        popup.reactionSelectedListener = { position ->
            if (position >= 0) {
                listener.likeForum(topicId, (position + 1).toString(), holderPosition)
            }
            true
        }
        // This replaces the popup of the row's earlier bind.
        view.setOnTouchListener(popup)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Fills headline, body and call-to-action text from the ad. Only the call-to-action view is
     * registered with the NativeAdView. A missing icon or star rating is set INVISIBLE, so its
     * space stays, while missing media is set GONE, so it collapses.
     */
    private fun populateAdView(adView: NativeAdView, nativeAd: NativeAd, viewHolder: AdMobViewHolder) {
        adView.findViewById<TextView>(R.id.ad_headline).text = (nativeAd.headline)
        adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        adView.findViewById<Button>(R.id.ad_call_to_action).text = nativeAd.callToAction
        adView.callToActionView = viewHolder.itemView.findViewById<Button>(R.id.ad_call_to_action)
        val mediaContent = nativeAd.mediaContent
        if (nativeAd.icon == null) {
            adView.findViewById<ImageView>(R.id.ad_icon).visibility = View.INVISIBLE
        } else {
            adView.findViewById<ImageView>(R.id.ad_icon)
                .setImageDrawable(nativeAd.icon!!.drawable)
            adView.findViewById<ImageView>(R.id.ad_icon).visibility = View.VISIBLE
        }
        if (mediaContent == null) {
            adView.findViewById<ImageView>(R.id.ad_media).visibility = View.GONE
        } else {
            adView.findViewById<ImageView>(R.id.ad_media).visibility = View.VISIBLE
            // The media slot is an ImageView, so it shows only the main image drawable of the
            // media content.
            adView.findViewById<ImageView>(R.id.ad_media).setImageDrawable(mediaContent.mainImage)
        }
        if (nativeAd.starRating == null) {
            adView.findViewById<RatingBar>(R.id.ad_stars).visibility = View.INVISIBLE
        } else {
            adView.findViewById<RatingBar>(R.id.ad_stars).rating = (nativeAd.starRating!!.toFloat())
            adView.findViewById<RatingBar>(R.id.ad_stars).visibility = View.VISIBLE
        }
        // The ad is attached last, after all asset views have been filled.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Returns the item's own viewType, which onCreateViewHolder checks against DATA_VIEW_TYPE; any
     * other value becomes an ad row.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }
}
