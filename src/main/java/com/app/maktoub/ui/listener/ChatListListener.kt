/*
 * Callback that delivers the chat entry a user selected from a list.
 */
package com.app.maktoub.ui.listener

import com.app.maktoub.ui.model.ChatListResponse

interface ChatListListener {
    fun onChatSelected(data: ChatListResponse.Data)
}
