/*
 * Shows one forum topic that arrives as JSON in the launching intent, lists its comments, and lets
 * the user react to the topic or a comment, add a comment, and edit, delete or report the topic.
 * onCreate reads the forum id, builds the empty comment list, fills the views from the JSON,
 * creates the ForumViewModel with its observers, and then attaches the click handlers. Actions
 * first check isNetworkConnected and then call the ViewModel, whose LiveData results come back to
 * observers that reload comments or close the screen. Actions that change the topic or its
 * comments set isDataChanged, and onBackPressed reports it to the caller as RESULT_OK.
 */
package com.app.maktoub.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.adapter.CommentListAdapter
import com.app.maktoub.ui.listener.CommentListener
import com.app.maktoub.ui.model.ResponseCommentList
import com.app.maktoub.ui.model.ResponseMyForum
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.showToast
import com.bumptech.glide.Glide
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfigBuilder
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_topic_detail.*
import kotlinx.android.synthetic.main.dialog_forum_comment.*
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TopicDetailActivity : BaseActivity(), CommentListener {

    /**
     * Taken from the "forum_id" extra, or empty if absent; it is sent with every API call here and
     * forwarded to ReactionListActivity.
     */
    private var forumId = ""
    private lateinit var viewModel: ForumViewModel
    private lateinit var adapter: CommentListAdapter
    /**
     * True once the user's own reaction is counted in tvTotalReaction, so setEmoji raises the
     * shown total only on the first reaction and not when the user switches between reactions.
     */
    private var isPostSelfReacted = false
    /**
     * Set after any change to the topic or its comments, and read only in onBackPressed to decide
     * whether to return RESULT_OK.
     */
    private var isDataChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_detail)
        forumId = intent?.getStringExtra("forum_id") ?: ""
        initAdapter()
        setUpData()
        // The ViewModel is created before the click handlers are attached, so no handler can reach
        // the lateinit viewModel before it is assigned.
        setUpViewModel()
        initClicks()
        setGravity()
    }

    private fun setGravity() {
        // For the "ar" language code the back arrow is turned 180 degrees and the description is
        // aligned to END; every other code aligns it to START.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180F
            tvDescription.gravity = Gravity.END
        } else{
            tvDescription.gravity = Gravity.START
        }
    }


    private fun initClicks() {

        showEmojis(btnLike)
        imgBack.setOnClickListener { onBackPressed() }

        btnComment.setOnClickListener {
            showForumCommentDialog()
        }

        btnDeleteTopic.setOnClickListener {
            showDeleteForumDialog()
        }

        btnUpdateTopic.setOnClickListener {
            val intent = Intent(this, EditTopicActivity::class.java)
            // The editor gets the same JSON this screen was opened with; its result is handled in
            // onActivityResult.
            intent.putExtra("forum_data", getIntent().getStringExtra("forum_data"))
            startActivityForResult(intent, AppConstants.EDIT_FORUM_REQUEST_CODE)
        }

        btnReportForum.setOnClickListener {
            showReportForumDialog()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A saved edit is not redrawn here, because the views were filled from the intent JSON.
        // The screen closes with RESULT_OK so the caller can reload.
        if (requestCode == AppConstants.EDIT_FORUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            isDataChanged = true
            onBackPressed()
        }
    }

    private fun initAdapter() {
        rvComments.layoutManager = LinearLayoutManager(this)
        // The list starts empty and this activity is the comment listener; rows arrive later
        // through notifyAdapter.
        adapter = CommentListAdapter(this, arrayListOf(), this, true)
        rvComments.isNestedScrollingEnabled = false
        rvComments.adapter = adapter
    }

    private fun setUpData() {
        val data = getIntent().getStringExtra("forum_data")
        // If the "forum_data" extra is missing, Gson returns null and the whole let block is
        // skipped, leaving the views as the layout defines them.
        val topic = Gson().fromJson(data, ResponseMyForum.MyTopic::class.java)
        topic?.let {
            tvName.text = topic.userName
            tvCategory.text = topic.category
            tvTitle.text = topic.forumTitle
            tvDate.text = parseDate(topic.createdAt)
            // This raw capitalized value stays visible only when canView matches none of the cases
            // in the when below.
            tvView.text = topic.canView.capitalize()
            Glide.with(this)
                .load(topic.forumMedia)
                .centerCrop()
                .placeholder(R.drawable.default_image_view)
                .into(imgPhoto)

            tvDescription.text = topic.forumComment
            // setEmoji may change tvTotalReaction here, but the next two lines reset
            // isPostSelfReacted and overwrite the total with the server's count, so the server
            // value is what appears.
            setEmoji(it.selfReaction)
            isPostSelfReacted = topic.selfReaction != 0
            tvTotalReaction.text = if (topic.totalReaction == 0) "" else topic.totalReaction.toString()

            reactionLayout.setOnClickListener {
                val intent = Intent(this, ReactionListActivity::class.java)
                intent.putExtra("forum_id", forumId)
                startActivity(intent)
            }

            // canView is compared with lowercase strings, so only exact lowercase values match.
            // "all" shows the same icon and label as "both".
            when (it.canView) {
                "Male".toLowerCase(Locale.ROOT) -> {
                    imgView.setImageResource(R.drawable.ic_filter_male)
                    tvView.text = getString(R.string.male).capitalize()
                }
                "Female".toLowerCase(Locale.ROOT)-> {
                    imgView.setImageResource(R.drawable.ic_filter_female)
                    tvView.text = getString(R.string.female).capitalize()
                }
                "Both".toLowerCase(Locale.ROOT) -> {
                    imgView.setImageResource(R.drawable.ic_filter_both)
                    tvView.text = getString(R.string.both).capitalize()
                }
                "All".toLowerCase(Locale.ROOT) -> {
                    imgView.setImageResource(R.drawable.ic_filter_both)
                    tvView.text = getString(R.string.both).capitalize()
                }
            }

            // The play overlay appears only for "video". Every other media type hides it.
            when (it.mediaType) {
                "image" -> {
                    imgPlay.visibility = View.GONE
                }
                "video" -> {
                    imgPlay.visibility = View.VISIBLE
                }
                else -> {
                    imgPlay.visibility = View.GONE
                }
            }

            // A tap opens the full image or the video player depending on mediaType; any other
            // type does nothing.
            card.setOnClickListener {
                if (topic.mediaType == "image") {
                    val intent = Intent(this, FullImageActivity::class.java)
                    intent.putExtra("image", topic.forumMedia)
                    startActivity(intent)
                } else if (topic.mediaType == "video") {
                    val intent = Intent(this, VideoPlayerActivity::class.java)
                    intent.putExtra("video_url", topic.forumMedia)
                    startActivity(intent)
                }
            }
        }

        // With "show_forum_buttons" true the owner sees edit and delete and no report button;
        // otherwise only report is shown.
        if (getIntent().getBooleanExtra("show_forum_buttons", false)) {
            btnUpdateTopic.visibility = View.VISIBLE
            btnDeleteTopic.visibility = View.VISIBLE
            btnReportForum.visibility = View.GONE
        } else {
            btnUpdateTopic.visibility = View.GONE
            btnDeleteTopic.visibility = View.GONE
            btnReportForum.visibility = View.VISIBLE
        }

    }

    private fun setUpViewModel() {

        // NewInstanceFactory builds a plain new instance that is not kept in this activity's
        // ViewModelStore, so a recreated activity gets a fresh ViewModel and fetches the comments
        // again.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)

        // The request is sent before the observers below are added; LiveData still delivers the
        // latest value once this activity is started.
        getCommentList()

        viewModel.observeCommentList().observe(this, Observer {
            // Non-200 responses are ignored here, and a 200 response is assumed to carry a body.
            if (it.code() == 200) {
                notifyAdapter(it.body()!!.data)
            }
        })

        viewModel.observeError().observe(this, Observer {
            ErrorUtil.handlerGeneralError(this, it)
        })

        // A posted comment triggers a full reload of the comment list rather than a local insert.
        viewModel.observeCommentForum().observe(this, Observer {
            if (it.code() == 200) {
                isDataChanged = true
                getCommentList()
            } else {
                showToast(getString(R.string.error_generic))
            }
        })

        // A successful delete closes the screen, and because isDataChanged is set first, the
        // caller gets RESULT_OK.
        viewModel.observeDeleteForum().observe(this, Observer {
            if (it.code() == 200) {
                isDataChanged = true
                onBackPressed()
            } else {
                showToast(getString(R.string.error_generic))
            }
        })

        viewModel.observeReportForum().observe(this, Observer {
            if (it.code() == 200) {
                showToast(it.body()?.message)
                isDataChanged = true
                onBackPressed()
            } else {
                showToast(getString(R.string.error_generic))
            }
        })

        viewModel.observeLogout().observe(this, Observer {
            showToast(it)
            logout()
        })

    }

    /**
     * The guard protects against a result arriving before initAdapter has run. The comments header
     * is hidden when the list is empty.
     */
    private fun notifyAdapter(it: ArrayList<ResponseCommentList.OtherComment>) {
        if (::adapter.isInitialized) {
            adapter.notifyData(it, 0)
        }
        tv_comments.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun getCommentList() {
        // When offline, the list is silently not requested and no toast is shown.
        if (isNetworkConnected()) {
            val map = hashMapOf("forumId" to forumId)
            viewModel.callAllCommentsListApi(map)
        }
    }

    /**
     * Reaction ids 1 to 6 map to the same icons, in the same order, as the popup in showEmojis; 0
     * means no reaction and leaves the count untouched. For example, with "4" shown and no earlier
     * reaction, picking love shows "5"; switching later to wow keeps "5".
     */
    private fun setEmoji(selfReaction: Int) {
        if (selfReaction == 0) {
            imgReact.visibility = View.VISIBLE
            imgReact.setImageResource(R.drawable.ic_happy)
        } else {
            imgReact.visibility = View.VISIBLE
            if (!isPostSelfReacted) {
                if (tvTotalReaction.text == "") {
                    tvTotalReaction.text = "1"
                    isPostSelfReacted = true
                } else {
                    // This assumes the label holds only digits, as set in setUpData or here.
                    val total = tvTotalReaction.text.toString().toInt()
                    tvTotalReaction.text = (total + 1).toString()
                    isPostSelfReacted = true
                }
            }
            when (selfReaction) {
                1 -> {
                    imgReact.setImageResource(R.drawable.ic_fb_like)
                }
                2 -> {
                    imgReact.setImageResource(R.drawable.ic_fb_love)
                }
                3 -> {
                    imgReact.setImageResource(R.drawable.ic_fb_laugh)
                }
                4 -> {
                    imgReact.setImageResource(R.drawable.ic_fb_wow)
                }
                5 -> {
                    imgReact.setImageResource(R.drawable.ic_fb_sad)
                }
                6 -> {
                    imgReact.setImageResource(R.drawable.ic_fb_angry)
                }
                else -> {
                    imgReact.setImageResource(R.drawable.ic_happy)
                }
            }
        }
    }

    private fun parseDate(value: String?): String {
        return try {
            // The trailing 'Z' is matched as a literal, so the time is read in UTC
            // explicitly. Any null or unparsable value gives "".
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
            // The output is formatted in the device's default time zone, so near midnight the
            // shown day can differ from the UTC day.
            val pattern = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            pattern.format(date!!)
        } catch (e: Exception) {
            ""
        }
    }

    override fun commentAction(commentId: String, forumId: String, commentUserId: String) {

    }

    /**
     * The row is updated at once through notifyLike without waiting for the server reply. Offline,
     * nothing changes and a toast is shown.
     */
    override fun likeForum(commentId: String, reactionId: String, position: Int) {
        if (isNetworkConnected()) {
            viewModel.callReactOnCommentApi(commentId, reactionId, forumId)
            isDataChanged = true
            adapter.notifyLike(position, reactionId)
        } else {
            showToast(getString(R.string.error_no_internet_message))
        }
    }


    /**
     * Popup positions 0 to 5 become reaction ids 1 to 6; a negative position is ignored. For
     * example, the third icon (laugh) is position 2 and is sent as "3".
     */
    private fun showEmojis(view: ConstraintLayout) {
        val configBuilder =
            ReactionsConfigBuilder(this).withReactions(
                intArrayOf(
                    R.drawable.ic_fb_like,
                    R.drawable.ic_fb_love,
                    R.drawable.ic_fb_laugh,
                    R.drawable.ic_fb_wow,
                    R.drawable.ic_fb_sad,
                    R.drawable.ic_fb_angry
                )
            ).build()

        val popup = ReactionPopup(this, configBuilder)
        popup.reactionSelectedListener = { position ->
            if (position >= 0) {
                if (isNetworkConnected()) {
                    viewModel.callLikeForumApi(forumId, (position + 1).toString())
                    // The icon and count change right after the request is sent, not when the
                    // server replies.
                    setEmoji(position + 1)
                    isDataChanged = true
                } else {
                    showToast(getString(R.string.error_no_internet_message))
                }
            }
            true
        }
        // The popup is driven by touch events. It is attached once when the clicks are set up.
        view.setOnTouchListener(popup)
    }

    /**
     * The dialog can be closed only with Send or No, since back presses and outside taps are
     * disabled below. The server result comes back through observeCommentForum.
     */
    private fun showForumCommentDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_forum_comment)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        dialog.findViewById<AppCompatTextView>(R.id.btnSend).setOnClickListener {
            // Blank or whitespace-only text keeps the dialog open with a toast. Any other text
            // dismisses it, even when offline, so the typed message is then lost.
            if (dialog.edtMessage.text?.trim().toString().length == 0) {
                showToast("Please Type Message", this)
            } else {
                if (isNetworkConnected()) {
                    viewModel.callForumCommentApi(forumId, dialog.edtMessage?.text.toString())
                } else {
                    showToast(getString(R.string.error_no_internet_message))
                }
                dialog.dismiss()
            }

        }
        dialog.findViewById<TextView>(R.id.btnNO).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * On confirmation the delete request is sent; the observer in setUpViewModel closes the screen
     * on success.
     */
    private fun showDeleteForumDialog() {
        val builder = AlertDialogBuilder()
        builder.showDefaultDialog(this,
            getString(R.string.dialog_title_delete_forum),
            getString(R.string.dialog_msg_delete_forum),
            getString(R.string.yes),
            getString(R.string.no),
            object : DialogListener {
                override fun onPositiveButton() {
                    if (isNetworkConnected()) {
                        viewModel.callDeleteForumApi(forumId)
                    } else {
                        showToast(getString(R.string.error_no_internet_message))
                    }
                }

                override fun onNegativeButton() {
                }

            })
    }

    /**
     * On confirmation the report request is sent; a successful report shows the server's message
     * and closes the screen.
     */
    private fun showReportForumDialog() {
        val builder = AlertDialogBuilder()
        builder.showDefaultDialog(this,
            getString(R.string.dialog_title_report_forum),
            getString(R.string.dialog_msg_report_forum),
            getString(R.string.yes),
            getString(R.string.no),
            object : DialogListener {
                override fun onPositiveButton() {
                    if (isNetworkConnected()) {
                        viewModel.callReportForumApi(forumId)
                    } else {
                        showToast(getString(R.string.error_no_internet_message))
                    }
                }

                override fun onNegativeButton() {
                }

            })
    }

    /**
     * This is also called from code after an edit, delete or report, so those paths return
     * RESULT_OK through the same check.
     */
    override fun onBackPressed() {
        if (isDataChanged) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
}
