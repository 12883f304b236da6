/*
 * Shows a RecyclerView list that mixes forum posts with native ad slots, picking the row type from
 * each item's viewType. Callers load pages through notifyData, which clears or extends the
 * adapter's list. They report a chosen reaction through notifyLike, which updates one row's count
 * and icon. Post rows send card, comment, reaction and other-comment clicks to the ForumListener,
 * and the popup built in showEmojis sends a 1-based reaction id through likeForum. Ad rows request
 * a new native ad on each bind, using the ad unit id from shared preferences, and fill it in
 * populateAdView.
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
import java.util.Locale

/**
 * The adapter keeps a reference to the caller's list, not a copy, and notifyData clears and
 * appends to that same list.
 */
class GeneralAdapter(private val context: Context, private val list: ArrayList<ResponseAdForum>,private val forumListener: ForumListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row type comes straight from the item, so onCreateViewHolder and onBindViewHolder must
     * agree with AppConstants.DATA_VIEW_TYPE on which value means a post.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    // viewType 2 is a forum post, any other value is a native ad slot
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AppConstants.DATA_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_forum_general,parent,false)
            ForumViewHolder(view)
        }else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_forum_ad, parent, false)
            AdMobViewHolder(view)
        }
    }

    /**
     * An offset of 0 marks a first page, so the old rows are dropped before appending. For
     * example, with 20 rows and a 10-item page at offset 20, the list grows to 30 and rows 20 to
     * 29 are reported as inserted.
     */
    fun notifyData(list: ArrayList<ResponseAdForum>,forumPosition: Int,offset: Int)
    {
        if (offset == 0){
            this.list.clear()
        }
        this.list.addAll(list)
        // A first page or a position of -1 redraws everything. Otherwise the appended items are
        // reported as inserted, and the row at forumPosition is redrawn 500 ms later.
        if (forumPosition == -1 || offset == 0){
            notifyDataSetChanged()
        }else{
            // The insert start is worked out after addAll as the new size minus the page size,
            // which equals the old size.
            notifyItemRangeInserted(this.list.size - list.size, list.size)
            Handler().postDelayed({
                notifyItemChanged(forumPosition)
            }, 500)

        }
    }
    /**
     * The total goes up only when the post had no reaction (selfReaction 0), so switching
     * reactions swaps the icon and keeps the count. For example, a total of 4 with reactionId "2"
     * gives 5, and a later "3" still leaves 5. reactionId must be numeric or toInt throws
     * NumberFormatException, and a null data skips both updates but still redraws the row.
     */
    fun notifyLike(position: Int,reactionId: String)
    {
        println("GeneralAdapter.notifyLike : $position")
        if (list[position].data?.selfReaction == 0){

            list[position].data?.totalReaction = (list[position].data?.totalReaction ?: 0) + 1
        }
        list[position].data?.selfReaction = reactionId.toInt()
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list[position]
        if (item.viewType == AppConstants.DATA_VIEW_TYPE) {
            val holder = viewHolder as ForumViewHolder
            val data = item.data
            holder.itemView.findViewById<TextView>(R.id.tvCategory).setText(data?.category)
            holder.itemView.findViewById<TextView>(R.id.tvForumTitle).setText(data?.forumTitle)
            // Posts must carry createdAt, or the !! throws NullPointerException. The assertion
            // also lets the lines below use data without a safe call.
            holder.itemView.findViewById<TextView>(R.id.tvDate).setText(parseDate(data?.createdAt!!))
            holder.itemView.findViewById<TextView>(R.id.tvUserName).setText(data.userName)
            // All three branches load forumMedia into imgPhoto with the same placeholder and error
            // drawable; they differ only in how the error drawable is attached.
            when (data.mediaType) {
                "video" -> {
                    Glide.with(context).load(data.forumMedia).placeholder(R.drawable.bg_default).centerCrop()
                        .apply(RequestOptions().error(R.drawable.bg_default)).into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgPhoto))
                }
                "image" -> {
                    Glide.with(context).load(data.forumMedia).placeholder(R.drawable.bg_default).centerCrop()
                        .error(R.drawable.bg_default).into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgPhoto))
                }
                else -> {
                    Glide.with(context).load(data.forumMedia).placeholder(R.drawable.bg_default).centerCrop()
                        .error(R.drawable.bg_default).into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgPhoto))
                }
            }

            // The play overlay is visible only for mediaType "video"; "image" and every other
            // value hide it.
            if (data.mediaType == "image") holder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay).visibility = View.GONE else if (data.mediaType == "video") holder.itemView.findViewById<AppCompatImageView>(
                R.id.imgPlay
            ).visibility = View.VISIBLE else holder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay).visibility = View.GONE

            // A GONE view takes no clicks, so this listener acts only on video rows, where it
            // passes the media URL as the video_url extra.
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgPlay).setOnClickListener {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra("video_url",data.forumMedia)
                context.startActivity(intent)
            }


            // A selfReaction of 0 means no reaction yet. Values 1 to 6 follow the popup order in
            // showEmojis (index + 1), and any other value falls back to the neutral ic_happy icon.
            if (data.selfReaction.equals(0)) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_happy)
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).visibility = View.VISIBLE
                when (data.selfReaction) {
                    1 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_fb_like)
                    }
                    2 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_fb_love)
                    }
                    3 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_fb_laugh)
                    }
                    4 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_fb_wow)
                    }
                    5 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_fb_sad)
                    }
                    6 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_fb_angry)
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.imgReact).setImageResource(R.drawable.ic_happy)
                    }
                }

            }

            // Matching is case-sensitive against lower-case literals, and "both" and "all" share
            // one icon.
            when (data.canView) {
                "male".lowercase(Locale.ROOT) -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgView).setImageResource(R.drawable.ic_filter_male)
                }
                "female".lowercase(Locale.ROOT) -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgView).setImageResource(R.drawable.ic_filter_female)
                }
                "both".lowercase(Locale.ROOT) -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgView).setImageResource(R.drawable.ic_filter_both)
                }
                "all".lowercase(Locale.ROOT) -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.imgView).setImageResource(R.drawable.ic_filter_both)
                }
            }

            holder.itemView.findViewById<CardView>(R.id.card).setOnClickListener {
                forumListener.forumItemClick(data._id,data)
            }
            // The reaction popup is attached at bind, so it receives the first touch.
            showEmojis(holder.itemView.findViewById<ConstraintLayout>(R.id.btnLike),data._id,position)

            holder.itemView.findViewById<ConstraintLayout>(R.id.btnComment).setOnClickListener {
                forumListener.commentForum(data._id,position)
            }
            // A new OtherCommentAdapter is built on each bind from totalComment, and its clicks
            // are passed on to the forum listener.
            holder.itemView.findViewById<RecyclerView>(R.id.rvOtherComment).layoutManager = LinearLayoutManager(context)
            holder.itemView.findViewById<RecyclerView>(R.id.rvOtherComment).adapter = OtherCommentAdapter(context,data.totalComment,object : OtherCommentListener{
                override fun otherCommentClick(forumId: String) {
                    forumListener.otherCommentClick(forumId)
                }
            })
            holder.itemView.findViewById<ConstraintLayout>(R.id.reactionLayout).setOnClickListener {
                val intent = Intent(context,ReactionListActivity::class.java)
                intent.putExtra("forum_id",data._id)
                context.startActivity(intent)
            }
            // Zero reactions show an empty label rather than "0".
            holder.itemView.findViewById<TextView>(R.id.tvTotalReaction).text = if (data.totalReaction == 0) "" else data.totalReaction.toString()
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgTick).visibility = if(data.isProfileVerified) View.VISIBLE else View.GONE
        }
        else{
            // A new ad request is made each time this row is bound, with the ad unit id read
            // through the application context.
            val holder = viewHolder as AdMobViewHolder
      val builder = AdLoader.Builder(context, SharedPrefUtil.getInstance(
                MyApplication.context).native_ads)
            // The holder's previous NativeAd is destroyed before it is replaced, so each holder
            // holds at most one ad object.
            builder.forNativeAd { unifiedNativeAd ->
                holder.nativeAd?.destroy()
                holder.nativeAd = unifiedNativeAd
                val adView = holder.itemView.findViewById<NativeAdView>(R.id.ad_view)
                populateAdView(adView,unifiedNativeAd,holder)
            }
            // Load failures are not handled, so the slot keeps whatever it already showed.
            builder.withAdListener(object: AdListener(){
                override fun onAdFailedToLoad(error: LoadAdError) {
                }
            })
                builder.withNativeAdOptions(NativeAdOptions.Builder().build()).build().loadAd(AdRequest.Builder().build())

        }
    }

    /**
     * Builds a popup with six reactions in a fixed order (like, love, laugh, wow, sad, angry) and
     * installs it as the touch handler of the like button. The selected index is 0-based and is
     * sent as index + 1, so picking love (index 1) sends "2", which onBindViewHolder maps back to
     * ic_fb_love. A negative index sends nothing.
     */
    private fun showEmojis(view: ConstraintLayout,topicId: String,holderPosition: Int) {
        val popup = ReactionPopup(
            context,
            ReactionsConfigBuilder(context)
                .withReactions(intArrayOf(
                    R.drawable.ic_fb_like, R.drawable.ic_fb_love, R.drawable.ic_fb_laugh, R.drawable.ic_fb_wow,
                    R.drawable.ic_fb_sad, R.drawable.ic_fb_angry
                ))
                .build()
        )

        popup.setReactionSelectedListener { position ->
            if (position >= 0) {
                forumListener.likeForum(topicId,(position + 1).toString(),holderPosition)
            }
            true
        }

        // Setting the touch listener replaces any earlier one on this view, so a recycled row is
        // rewired to the post it is now bound to.
        view.setOnTouchListener(popup)
    }

    /**
     * Ads and posts both count as rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    class ForumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * nativeAd holds the ad last shown in this row so it can be destroyed when a newer one
     * arrives.
     */
    class AdMobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nativeAd: NativeAd? = null
    }

    /**
     * Fills the headline, body and call-to-action text, then shows or hides the icon, media image
     * and star rating depending on whether the ad supplies them. A missing icon or rating becomes
     * INVISIBLE and keeps its space, while missing media becomes GONE and collapses. setNativeAd
     * runs last, after every asset view is set.
     */
    private fun populateAdView(adView: NativeAdView,nativeAd: NativeAd,holder: AdMobViewHolder) {
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
            adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
            adView.findViewById<Button>(R.id.ad_call_to_action).text = nativeAd.callToAction
            // Registering the button as callToActionView lets the SDK handle and record clicks on
            // it.
            adView.callToActionView = holder.itemView.findViewById<Button>(R.id.ad_call_to_action)

            val mediaContent= nativeAd.mediaContent
            if(nativeAd.icon==null)
            {
                adView.findViewById<ImageView>(R.id.ad_icon).visibility=View.INVISIBLE
            }
            else
            {
                adView.findViewById<ImageView>(R.id.ad_icon).setImageDrawable(nativeAd.icon.drawable)
                adView.findViewById<ImageView>(R.id.ad_icon).visibility=View.VISIBLE
            }

            if(mediaContent==null)
            {
                adView.findViewById<ImageView>(R.id.ad_media).visibility=View.GONE
            }
            else
            {
                adView.findViewById<ImageView>(R.id.ad_media).visibility=View.VISIBLE
                adView.findViewById<ImageView>(R.id.ad_media).setImageDrawable(mediaContent.mainImage)
            }

            if(nativeAd.starRating==null)
            {
                adView.findViewById<RatingBar>(R.id.ad_stars).visibility=View.INVISIBLE

            }
            else
            {
                // starRating is a Double, but the bar takes a Float.
                adView.findViewById<RatingBar>(R.id.ad_stars).rating = nativeAd.starRating.toFloat()
                adView.findViewById<RatingBar>(R.id.ad_stars).visibility=View.VISIBLE

            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)

    }

    /**
     * Turns an ISO-8601 timestamp with milliseconds and a zone offset into yyyy/MM/dd. The output
     * uses the device's default time zone, so a timestamp near midnight can show the neighbouring
     * day. Any input that fails to parse is returned unchanged.
     */
    private fun parseDate(date : String) : String {
        var newDate = date
        try{
            val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX",Locale.US)
            val getDate =  originalFormat.parse(date)
            newDate = SimpleDateFormat("yyyy/MM/dd",Locale.US).format(getDate)

        }catch (e: Exception){}
        return newDate
    }

    /**
     * Ids equal positions, so they name slots rather than posts; RecyclerView uses them only when
     * stable ids are on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
