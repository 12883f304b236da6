/*
 * Loads the user's chat list once and searches it by user name as text is typed. Matches are shown
 * with ad rows mixed in. setAdapter must run before the view model and the text watcher are set
 * up, because notifyAdapter uses the lateinit adapter. The search always filters the list from the
 * last non-empty API result.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.adapter.ChatListAdapter
import com.app.maktoub.ui.listener.ChatListListener
import com.app.maktoub.ui.model.ChatListResponse
import com.app.maktoub.ui.model.ResponseAdChat
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.ProgressDialogUtils

import kotlinx.android.synthetic.main.activity_search_chat.*

import java.util.ArrayList
import java.util.HashMap

class SearchChatActivity : BaseActivity(),
    ChatListListener {
    lateinit var viewModel: HomeViewModel
    private lateinit var adapter: ChatListAdapter
    /**
     * Sent both to the chat list API and to adapter.notifyData. It is never changed in this class,
     * so it stays 0.
     */
    private var OFFSET = 0
    private var isDataLoading = false
    /**
     * Holds the full unfiltered list. The text watcher filters a copy of it and never changes it.
     */
    private var chatList: ArrayList<ChatListResponse.Data> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_chat)
        setAdapter()
        imgBack.setOnClickListener { finish() }
        initializeViewModel()
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The match is a case-insensitive substring test on userName. For example, typing
                // "ANN" matches "Joanna".
                if (s!!.isNotEmpty()) {
                    val searchList = ArrayList<ChatListResponse.Data>()
                    chatList.let {
                        for (i in 0 until chatList.size) {
                            if (chatList[i].userName.toLowerCase()
                                    .contains(s.toString().toLowerCase())) {
                                searchList.add(chatList[i])
                            }
                        }
                        // noDataView appears only when non-empty text matches no chat.
                        noDataView.visibility = if (searchList.isNotEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        notifyAdapter(searchList)
                    }
                } else {
                    // Clearing the search box empties the list instead of showing every chat.
                    noDataView.visibility = View.GONE
                    notifyAdapter(ArrayList())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun notifyAdapter(chatList: ArrayList<ChatListResponse.Data>) {
        val list: ArrayList<ResponseAdChat> = ArrayList()
        // A chat at an index that is a non-zero multiple of 4 is followed by an ad row. With 10
        // matches, ads come after indexes 4 and 8, which gives 12 rows.
        for (i in 0 until chatList.size) {
            list.add(ResponseAdChat(AppConstants.DATA_VIEW_TYPE, chatList[i]))
            // An ad entry (type 1) follows each chat entry whose index is a non-zero multiple of 4
            if (i != 0 && i % 4 == 0) {
                list.add(ResponseAdChat(AppConstants.AD_VIEW_TYPE, null))
            }
        }
        adapter.notifyData(list, OFFSET)
    }

    private fun setAdapter() {
        rvChat.layoutManager = LinearLayoutManager(this)
        adapter = ChatListAdapter(this, arrayListOf(), this)
        rvChat.adapter = adapter
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        // When offline, no request is sent and errorView is shown. The observer below is still
        // registered.
        if (isNetworkConnected()) {
            ProgressDialogUtils.showProgress(this, false)
            viewModel.callChatListApi(OFFSET)
        } else errorView.visibility = View.VISIBLE
        viewModel.observeChatList().observe(this) { response ->
            ProgressDialogUtils.hideProgress()
            if (response != null) {
                when (response.code()) {
                    200 -> {
                        // A non-empty result replaces chatList instead of adding to it, and an
                        // empty result keeps the old list. Results already on screen are not
                        // filtered again until the text next changes.
                        response.body()?.data!!.result.let {
                            if (it.isNotEmpty()) {
                                chatList = it
                            }
                        }
                    }
                    403 -> {
                        // A 403 response logs the user out. Every other code except 200 only shows
                        // a generic error toast.
                        logoutUser()
                    }
                    else -> {
                        showToast(getString(R.string.error_generic))
                    }
                }
            }
        }
    }

    override fun onChatSelected(data: ChatListResponse.Data) {
        val sChatScreenMap: MutableMap<String, Any?> = HashMap()
        sChatScreenMap["sender_id"] = data.senderID
        sChatScreenMap["receiver_id"] = data.receiverID
        sChatScreenMap["name"] = data.userName
        sChatScreenMap["image"] = data.userimage
        val chatIntent = Intent(this, ChatActivity::class.java)
        // The map is a HashMap, so the cast works and the extra is passed as Serializable under
        // the key "map_over_intent".
        chatIntent.putExtra("map_over_intent", sChatScreenMap as HashMap<String, Any>)
        this.startActivityForResult(chatIntent, AppConstants.CHAT_REQUEST_CODE)
    }

}
