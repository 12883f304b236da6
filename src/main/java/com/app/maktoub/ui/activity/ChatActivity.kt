/*
 * Shows a one-to-one chat: the partner's ids, name and image come from an intent map, history is
 * loaded through ChatViewModel, and live messages from the socket callback are appended to the
 * same list the RecyclerView adapter reads. Text, and image URLs returned by an upload, are sent
 * through socketUtil; onResume logs in with the stored user id and the partner id, and onPause
 * disconnects with the socket id captured from the loggedInUser callback. An overflow popup leads
 * to clear, report, block and unmatch confirmations, each starting a view model request whose
 * observer in initializeViewModel reacts, and report, block and unmatch successes close the screen
 * with RESULT_OK. The call buttons request a calling token, and callingType decides whether the
 * audio or the video activity is started. initViews creates the view model and requests history
 * before initRecyclerview builds the adapter, which is why notifyAdapter tolerates a null adapter.
 */
package com.app.maktoub.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.maktoub.R
import com.app.maktoub.base.ChatBaseActivity
import com.app.maktoub.base.MyApplication
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.ChatMessageBulletAdapter
import com.app.maktoub.ui.dialog.CreateAnswerDialog
import com.app.maktoub.ui.dialog.CreateNewQuestionDialog
import com.app.maktoub.ui.dialog.QuestionListDialog
import com.app.maktoub.ui.dialog.QuestionnaireDialog
import com.app.maktoub.ui.listener.QuestionnaireListener
import com.app.maktoub.ui.model.ChatResponse
import com.app.maktoub.ui.model.LoggedInUserModel
import com.app.maktoub.ui.viewmodel.ChatViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.EndlessRecyclerviewScroolListener
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ImagePickerUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.SocketUtils
import com.app.maktoub.utils.switchActivityWithIntent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.CallbackManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.twilio.video.quickstart.kotlin.audioCallInApp.AudioSinkActivity
import com.twilio.video.quickstart.kotlin.videoCall.VideoActivity
import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import kotlinx.android.synthetic.main.activity_char.*
import java.io.File

class ChatActivity : ChatBaseActivity(), View.OnClickListener, QuestionnaireListener {

    /**
     * Read from the "is_profile_verified" extra in onCreate; it controls the badge and is
     * forwarded to the profile screen.
     */
    private var isProfileVerified: Boolean = false

    /**
     * Set just before a token request; the token observer compares it with "AUDIOCALLING" and
     * "VIDEOCALLING", so with any other value a successful response starts no activity.
     */
    var callingType: String = ""
    /**
     * Null when the "map_over_intent" extra is missing or fails the cast; then initViews sets no
     * ids and requests no history, and sending text or an uploaded image does nothing.
     */
    private var map: HashMap<String, String>? = null
    lateinit var viewModel: ChatViewModel
    var compressedFile: File? = null
    var senderId: String? = null
    var receiverId: String? = null
    /**
     * Empty until the loggedInUser callback runs; onPause passes whatever value it holds to
     * disConnect.
     */
    private var socketId: String = ""
    /**
     * True from a confirmed clear until the next successful history load, which then replaces the
     * list instead of appending to it.
     */
    var isChatClear: Boolean = false

    /**
     * The adapter holds this same instance, so it is mutated in place and never reassigned;
     * additions happen in LiveData observers or inside runOnUiThread, both on the main thread.
     */
    private var list: MutableList<ChatResponse.ChatHistoryResponse> = mutableListOf()
    private var adapter: ChatMessageBulletAdapter? = null

    var callbackManager: CallbackManager? = null

    /**
     * Only TEXT and IMAGE are sent here, as their lowercase names "text" and "image".
     */
    enum class MessageType {
        TEXT, IMAGE, VIDEO, Question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_char)
        // Runs first so receiverId is already set when the socket callback begins filtering
        // incoming messages by it.
        initViews()
        initClickListener()
        initRecyclerview()
        iniSocketObserver()
        // cancelAll removes every notification this app has posted, not only those for this
        // conversation.
        clearNotification()
        isProfileVerified = intent.getBooleanExtra("is_profile_verified", false)
        imgProfileVerified.setVisibility(if (isProfileVerified) View.VISIBLE else View.GONE)
        setGravity()

    }

    /**
     * Language code "ar" turns the back arrow 180 degrees and aligns input to END; any other code
     * aligns it to START.
     */
    private fun setGravity() {
        if (SharedPrefUtil.getInstance(this).languageCode.equals("ar")) {
            imgBack.setRotation(180F)
            edtText.gravity = Gravity.END
        } else {
            edtText.gravity = Gravity.START
        }
    }

    private fun clearNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    private fun initViews() {
        this.getIntentData()
        this.initializeViewModel()
        if (map != null) {
            senderId = map!!["sender_id"]
            receiverId = map!!["receiver_id"]
            val userName = map!!["name"]
            val userProfileImage = map!!["image"]
            // toString on a missing id stores the text "null", e.g. a map without "receiver_id"
            // saves "null" in preferences.
            SharedPrefUtil.getInstance(this@ChatActivity).receiverId = receiverId.toString()
            txtVisible.text = userName
            Glide.with(this).asBitmap().load(userProfileImage)
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.user_profile)
                .into(imgUserProfile)

            // Both !! throw if "sender_id" or "receiver_id" is absent; the result arrives through
            // the getChatHistory observer.
            viewModel.requestChatHistoryApi(senderId!!, receiverId!!)
        }
    }

    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd fills items from the bottom, so a short history sits just above the input
        // row; notifyAdapter then scrolls to the newest item.
        linearLayoutManager.stackFromEnd = true
        // The list is passed by reference, so later adds to list only need a notify, not a new
        // adapter.
        adapter = ChatMessageBulletAdapter(
            this,
            list, "",
            SharedPrefUtil.getInstance(this).languageCode
        )
        rcyMessageBullet.layoutManager = linearLayoutManager
        rcyMessageBullet.adapter = adapter
        rcyMessageBullet.addOnScrollListener(
            ChatScrollListener(
                linearLayoutManager,
                EndlessRecyclerviewScroolListener.LoadOnScrollDirection.TOP
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A request is made only when the activity is destroyed while neither finishing nor
        // changing configuration, and only if both ids were set.
        if (!isFinishing && !isChangingConfigurations && senderId != null && receiverId != null) {
            viewModel.requestChatHistoryApi(senderId!!, receiverId!!)
        }

    }

    private fun getIntentData() {
        try {
            // A missing extra makes the cast of null throw, and a non-HashMap value fails the
            // cast; both are caught and leave map null.
            map = intent.getSerializableExtra("map_over_intent") as HashMap<String, String>

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initClickListener() {
        imgSend.setOnClickListener(this)
        imgPhoneCall.setOnClickListener(this)
        imgVideoCall.setOnClickListener(this)
        imgBack.setOnClickListener(this)
        imgGallery.setOnClickListener(this)
        imgThreeDot.setOnClickListener(this)
        imgSmily.setOnClickListener(this)
        // Calls and questions get listeners and are enabled, but the three buttons are then set
        // GONE, so while hidden their onClick branches cannot be reached by a tap.
        imgVideoCall.setEnabled(true)
        imgPhoneCall.setEnabled(true)
        imgQuestion.setOnClickListener(this)
        imgUserProfile.setOnClickListener(this)
        txtVisible.setOnClickListener(this)
        imgVideoCall.visibility = View.GONE
        imgPhoneCall.visibility = View.GONE
        imgQuestion.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        when (view) {
            imgSend -> {
                // Whitespace-only input counts as empty; otherwise the untrimmed text is sent,
                // e.g. "  hi " goes out as "  hi ".
                if (edtText.text.toString().trim().isEmpty()) {
                    this.showToast(getString(R.string.error_type_message))
                } else {
                    if (map != null) {
                        // Ids are reread from the map rather than the fields; !! throws if either
                        // key is missing.
                        val senderId = map!!["sender_id"]
                        val receiverId = map!!["receiver_id"]
                        // Nothing is added to list here; the list grows only through
                        // messageReceived and history loads.
                        socketUtil?.sendMessageRequest(
                            receiverId!!,
                            senderId!!,
                            edtText.text.toString(),
                            MessageType.TEXT.name.lowercase()
                        )
                        // The box is cleared right after the call, even when socketUtil is null
                        // and nothing was sent.
                        edtText.setText("")
                    }
                }
            }

            imgVideoCall -> {
                callingType = "VIDEOCALLING"
                generateTokenCalling("VIDEOCALLING")
            }
            imgBack -> this.onBackPressed()
            imgGallery -> this.chooseFile()
            imgPhoneCall -> {
                callingType = "AUDIOCALLING"
                generateTokenCalling("AUDIOCALLING")
            }
            imgThreeDot -> {
                showPopUpWindow(imgThreeDot)
            }
            imgSmily -> {
                // A new EmojIconActions is built on every tap; showPopup runs before the icon ids
                // are set.
                val popup: EmojIconActions?
                popup = EmojIconActions(
                    this@ChatActivity,
                    rootView,
                    edtText,
                    imgSmily
                )
                popup.setKeyboardListener(MyKeyboardListener())
                popup.showPopup()
                popup.setIconsIds(R.drawable.ic_action_keyboard, R.drawable.ic_smily)
            }
            imgQuestion -> {
                val questionnaireDialog = QuestionnaireDialog(this, this)
                questionnaireDialog.show()
            }
            txtVisible -> {
                showProfileActivity()
            }
            imgUserProfile -> {
                showProfileActivity()
            }
        }
    }

    private fun showProfileActivity() {
        val intent = Intent(this, OtherProfileActivity::class.java)
        intent.putExtra("user_id", receiverId)
        intent.putExtra("mark_favourite", false)
        intent.putExtra("mark_interested", true)
        intent.putExtra("show_button", false)
        intent.putExtra("is_profile_verified", isProfileVerified)
        intent.putExtra("from_chat", true)
        // The request code lets onActivityResult recognise this return and close the chat as well.
        startActivityForResult(intent, AppConstants.OTHER_PROFILE_REQUEST_CODE)
    }

    private fun generateTokenCalling(type: String) {
        // receiverId!! throws if no partner id was set; the response is handled by the
        // getTwilioApi observer.
        viewModel.requestTwilioApi(receiverId!!, type)
    }

    private fun notifyAdapter() {
        if (adapter != null) {
            // list.size - 1 is the newest message's index; an empty list gives -1.
            rcyMessageBullet.scrollToPosition(list.size - 1)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // An empty string is sent as the partner when receiverId is null.
        socketUtil?.loggedIn(
            SharedPrefUtil.getInstance(this).userMongoId,
            receiverId ?: ""
        )
    }

    override fun onPause() {
        super.onPause()
        // socketId is still "" if loggedInUser has not been called since the activity started.
        socketUtil?.disConnect(SharedPrefUtil.getInstance(this).userMongoId, socketId)
    }

    private fun iniSocketObserver() {
        // !! throws if socketUtil is null when onCreate runs; setting the callback here means
        // messages are only shown after this point.
        socketUtil!!.setCallback(object : SocketUtils.Callback {
            override fun messageReceived(messageResponse: ChatResponse.ChatHistoryResponse) {
                // The list and adapter are touched only after switching to the UI thread.
                this@ChatActivity.runOnUiThread {
                    // Keeps messages where the partner is on either side; with receiverId "B", A
                    // to B and B to A are kept and C to A is dropped.
                    if (receiverId == messageResponse.receiverId || receiverId == messageResponse.senderId) {
                        list.add(messageResponse)
                        notifyAdapter()
                    }
                }
            }

            override fun loggedInUser(loggedInUserModel: LoggedInUserModel) {
                // Stored so onPause can pass it to disConnect.
                socketId = loggedInUserModel.socketId
            }

        })
    }

    private fun chooseFile() {
        Dexter.withContext(this@ChatActivity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The image selector opens only when all three permissions are granted.
                    if (report.areAllPermissionsGranted()) {
                        this@ChatActivity.openImageSelector()
                    }

                    // Checked independently of the grant check; any permanently denied permission
                    // opens this app's system settings page and shows a toast.
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                        showToast(getString(R.string.error_permission_setting))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any rationale.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                showToast(getString(R.string.errorOccured))
            }
            .onSameThread()
            .check()
    }

    private fun openImageSelector() {
        ImagePickerUtil.selectImage(
            this@ChatActivity, { file, _ ->
                this@ChatActivity.confirmUploadImage(file)
            }, "user", true, false, false
        )
    }

    private fun confirmUploadImage(imageFile: File) {
        val builder = AlertDialogBuilder()
        // The yes/no choice is handed to UploadImageDialogListener together with the file and this
        // activity.
        builder.showDefaultDialog(
            this, getString(R.string.title_send_image),
            getString(R.string.msg_send_image_chat),
            getString(R.string.yes),
            getString(R.string.no),
            UploadImageDialogListener(imageFile, this)
        )
    }

    private fun initializeViewModel() {
        // NewInstanceFactory.create only instantiates the class, so the view model is not kept in
        // a ViewModelStore and each onCreate gets a fresh one with a fresh history load.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ChatViewModel::class.java)
        viewModel.getChatHistory().observe(this, { listResource ->

            when (listResource.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    // A pending clear empties the list before adding, and the flag flips back to
                    // false; e.g. 20 shown messages and a clear followed by an empty reload leave
                    // 0.
                    if (isChatClear) {
                        list.clear()
                        isChatClear = !isChatClear
                    }
                    // !! throws if the response has no data; without a pending clear, every
                    // successful load appends its full result.
                    list.addAll(listResource.data?.data!!)
                    notifyAdapter()
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, listResource.errorValue!!)
                }
                else -> {}
            }
        })

        // Only SUCCESS is handled: it reloads history, and because isChatClear is still true, that
        // load replaces the list.
        viewModel.getClearChatHistory().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    viewModel.requestChatHistoryApi(
                        senderId ?: "",
                        receiverId ?: ""
                    )
                }
                else -> {}
            }
        }

        viewModel.getReportuser().observe(
            this@ChatActivity
        ) {
            // Progress is hidden for every status; on SUCCESS the server's message is toasted and
            // the screen closes with RESULT_OK.
            ProgressDialogUtils.hideProgress()
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(this@ChatActivity, it.data?.message, Toast.LENGTH_LONG)
                        .show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {}
            }
        }

        viewModel.observeBlockUser().observe(this@ChatActivity) {
            // Same pattern as report: hide progress for any status, then on SUCCESS toast, return
            // RESULT_OK and finish.
            ProgressDialogUtils.hideProgress()
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        this@ChatActivity,
                        getString(R.string.msg_user_blocked),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {}
            }
        }

        viewModel.observeUnMatchUser().observe(this@ChatActivity) {
            // The unmatch result follows the block handling, with its own toast text.
            ProgressDialogUtils.hideProgress()
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        this@ChatActivity,
                        getString(R.string.msg_unmatch_user),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {}
            }
        }

        viewModel.getImageApi().observe(this@ChatActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    if (it.data != null) {
                        // The uploaded image's URL from senderImage is sent as an "image" message;
                        // if map is null nothing is sent, and the !! throws when the inner data is
                        // null.
                        val url = it.data?.data!!.senderImage

                        map?.let { map ->
                            val senderId = map["sender_id"]
                            val receiverId = map["receiver_id"]
                            socketUtil?.sendMessageRequest(
                                receiverId!!, senderId!!, url,
                                MessageType.IMAGE.name.lowercase(),
                            )
                        }
                    }
                }
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)

                }
                else -> {}
            }
        }

        viewModel.getTwilioApi().observe(this@ChatActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    // Both branches build the same keys: "receiverId" holds this user's stored
                    // mongo id and "senderId" the chat partner's id; a missing token, room or
                    // identity becomes the text "null".
                    if (callingType == "AUDIOCALLING") {
                        val dataMap = HashMap<String, String>()
                        dataMap["token"] = it.data?.data?.token.toString()
                        dataMap["room"] = it.data?.data?.room.toString()
                        dataMap["identity"] = it.data?.data?.identity.toString()
                        dataMap["receiverId"] =
                            SharedPrefUtil.getInstance(this).userMongoId
                        dataMap["receiverId"] =
                            SharedPrefUtil.getInstance(this).userMongoId
                        dataMap["senderId"] = receiverId.toString()
                        dataMap["access_token"] =
                            SharedPrefUtil.getInstance(MyApplication.context).userId
                        dataMap["lang"] =
                            SharedPrefUtil.getInstance(MyApplication.context).languageCode
                        map?.let {
                            dataMap["name"] = it["name"].toString()
                            dataMap["image"] = it["image"].toString()
                        }
                        dataMap["is_profile_verified"] =
                            intent.getBooleanExtra(
                                "is_profile_verified",
                                false
                            ).toString()
                        // The string map is passed with a new AudioSinkActivity instance to
                        // switchActivityWithIntent.
                        switchActivityWithIntent(this, AudioSinkActivity(), dataMap)
                    } else if (callingType == "VIDEOCALLING") {
                        val dataMap = HashMap<String, String>()
                        dataMap["token"] = it.data?.data?.token.toString()
                        dataMap["room"] = it.data?.data?.room.toString()
                        dataMap["identity"] = it.data?.data?.identity.toString()
                        dataMap["receiverId"] =
                            SharedPrefUtil.getInstance(this).userMongoId
                        dataMap["senderId"] = receiverId.toString()
                        dataMap["access_token"] =
                            SharedPrefUtil.getInstance(MyApplication.context).userId
                        dataMap["lang"] =
                            SharedPrefUtil.getInstance(MyApplication.context).languageCode
                        map?.let {
                            dataMap["name"] = it["name"].toString()
                            dataMap["image"] = it["image"].toString()
                        }
                        dataMap["is_profile_verified"] =
                            intent.getBooleanExtra(
                                "is_profile_verified",
                                false
                            ).toString()
                        // Same as the audio branch but targets VideoActivity.
                        switchActivityWithIntent(this, VideoActivity(), dataMap)
                    }
                }
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)

                }
                else -> {}
            }
        }
    }

    private fun showPopUpWindow(view: View) {
        // inflate the layout of the popup window
        val popupWindow = PopupWindow(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.menu_chat_option, null)
        // create the popup window
        popupWindow.isFocusable = true
        popupWindow.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        popupWindow.elevation = 20F
        popupWindow.setBackgroundDrawable(null)

        popupWindow.contentView = popupView
        // Offsets are in pixels: the popup appears 350 px left of the anchor's left edge and 18 px
        // below it.
        val xOffset = -350;
        val yOffset = 18
        // show the popup window below the anchor
        popupWindow.showAsDropDown(view, xOffset, yOffset)

        // dismiss the popup window when touched
        val txtClearConversation: TextView = popupView.findViewById(R.id.menuClearConversation)
        val txtReportUser: TextView = popupView.findViewById(R.id.menuReportUser)
        val txtBlockUser: TextView = popupView.findViewById(R.id.menuBlockUser)
        val txtUnmatchUser: TextView = popupView.findViewById(R.id.menuUnmatchUser)
        val txtMenuCancel: TextView = popupView.findViewById(R.id.menuCancel)

        // Every menu item dismisses the popup first, then opens its confirmation dialog.
        txtMenuCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        txtClearConversation.setOnClickListener {
            popupWindow.dismiss()
            showChatClearDialog()
        }
        txtReportUser.setOnClickListener {
            popupWindow.dismiss()
            // An empty string is passed when receiverId is null.
            showReportUserDialog(receiverId ?: "")
        }
        txtBlockUser.setOnClickListener {
            popupWindow.dismiss()
            showBlockUserDialog(receiverId ?: "")
        }

        txtUnmatchUser.setOnClickListener {
            popupWindow.dismiss()
            showUnMatchUserDialog(receiverId ?: "")
        }
    }

    private fun showChatClearDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_clear))
            .setMessage(getString(R.string.dialog_msg_conversation))
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog, which ->
                dialog.dismiss()
                // The flag is set before the request so the reload triggered by the clear observer
                // replaces the list instead of appending.
                isChatClear = true
                viewModel.clearChatHistoryApi(senderId ?: "", receiverId ?: "")
            }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog, which ->
                dialog?.cancel()
            }
            .show()
    }

    /**
     * The senderId parameter holds the partner's receiverId passed in from the popup.
     */
    private fun showReportUserDialog(senderId: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_report_user))
            .setMessage(getString(R.string.dialog_msg_report_user))
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog, which ->
                dialog.dismiss()
                ProgressDialogUtils.showProgress(this@ChatActivity, false)
                // Progress is shown here and hidden by the getReportuser observer.
                viewModel.callReportUserApi(senderId)
            }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog, which ->
                dialog?.cancel()
            }
            .show()
    }

    private fun showUnMatchUserDialog(senderId: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_unmatch_user))
            .setMessage(getString(R.string.dialog_msg_unmatch_user))
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog, which ->
                dialog.dismiss()
                ProgressDialogUtils.showProgress(this@ChatActivity, false)
                // The unmatch request sends the partner's id as "userLikeId" with "like" set to
                // false.
                var map: HashMap<String, Any> = HashMap()
                map["userLikeId"] = senderId
                map["like"] = false
                viewModel.sendLikeInfoResponse(map)
            }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog, which ->
                dialog?.cancel()
            }
            .show()
    }

    private fun showBlockUserDialog(senderId: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_title_block_user))
            .setMessage(getString(R.string.dialog_msg_block_user))
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog, which ->
                dialog.dismiss()
                ProgressDialogUtils.showProgress(this@ChatActivity, false)
                var map: HashMap<String, Any> = HashMap()
                // The block request marks the partner's id with "isBlocked" true.
                map["isBlocked"] = true
                map["id"] = senderId
                viewModel.blockUser(map)
            }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog, which ->
                dialog?.cancel()
            }
            .show()
    }

    /**
     * The chosen question type from CreateNewQuestionDialog is passed to a CreateAnswerDialog
     * together with the partner id.
     */
    override fun newQuestion() {
        val createNewQuestionDialog =
            CreateNewQuestionDialog(object : CreateNewQuestionDialog.QuestionListener {
                override fun onQuestion(question: String) {
                    val answerDialog = CreateAnswerDialog()
                    val bundle = Bundle()
                    bundle.putString("question_type", question)
                    bundle.putString("receiver_id", receiverId)
                    answerDialog.show(supportFragmentManager, "New Question")
                    // Arguments are set after show; show only commits a fragment transaction, so
                    // the bundle is in place before the dialog's views are created.
                    answerDialog.arguments = bundle
                }
            })
        createNewQuestionDialog.show(supportFragmentManager, "New Question")
    }

    override fun selectQuestion() {
        val questionListDialog = QuestionListDialog(object : QuestionListDialog.onQuestionSubmit {
            override fun submitQuestion(questionId: String) {
                // The selected question id goes to the partner over the socket, with "" in place
                // of a missing id.
                socketUtil?.sendQuestion(
                    receiverId ?: "", senderId ?: "", questionId
                )
            }

        })
        questionListDialog.show(supportFragmentManager, " Question List")
    }

    override fun onBackPressed() {
        // Every back press reports RESULT_OK to the caller, including the one triggered by
        // onActivityResult.
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to callbackManager, if set, and to ImagePickerUtil, which
        // delivers picked images to openImageSelector's lambda.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        ImagePickerUtil.onActivityResult(requestCode, resultCode, data)
        // OTHER_PROFILE_REQUEST_CODE is the request code used by showProfileActivity. When the profile screen returns OK,
        // the chat closes as well and reports RESULT_OK to its own caller.
        if (requestCode == AppConstants.OTHER_PROFILE_REQUEST_CODE && resultCode == RESULT_OK) {
            onBackPressed()
        }
    }
}
