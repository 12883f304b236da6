/*
 * Wraps one Socket.IO client that is shared through the companion object. getInstance creates the
 * wrapper and the socket once, and connectSocket opens the connection. On its first call, loggedIn
 * announces the user and attaches the "updateUserList" and "message" handlers. Incoming payloads
 * are parsed with Gson and passed to the Callback registered most recently through setCallback.
 * Outgoing events are built as JSONObjects, and failures are printed rather than rethrown.
 */
package com.app.maktoub.utils

import android.content.Context
import android.util.Log
import com.app.maktoub.ui.model.ChatResponse
import com.app.maktoub.ui.model.LoggedInUserModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

class SocketUtils {

    interface Callback {
        fun messageReceived(messageResponse: ChatResponse.ChatHistoryResponse)

        fun loggedInUser(loggedInUserModel: LoggedInUserModel)
    }

    companion object {
        /**
         * Stays null if IO.socket threw. Calls that use ?. then do nothing, and the emits that use
         * !! throw inside their own try blocks.
         */
        var mSocket: Socket? = null
        private var socketUtils: SocketUtils? = null
        private const val URL = "http://203.0.113.10:6002"
        /**
         * Because this is kept in the companion object, a later loggedIn call cannot register the
         * same handlers again, which would deliver each event twice.
         */
        private var isListenerAttached = false
        /**
         * After the first call, this returns the same wrapper every time. The socket is created
         * only during that first call.
         */
        fun getInstance(context: Context): SocketUtils? {
            if (socketUtils == null) {
                socketUtils = SocketUtils()
                try {
                    // If the "app.chat.url" system property is set, it overrides the built-in URL.
                    mSocket = IO.socket(System.getProperty("app.chat.url", URL))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return socketUtils
        }
    }

    /**
     * Only one callback is held, and setCallback replaces any earlier one. Until it is set, parsed
     * events are dropped.
     */
    private var listener: Callback? = null

    fun connectSocket() {
        try {
            if (mSocket != null) mSocket?.connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListeners() {
        try {
            mSocket?.on("updateUserList", loggedInRequest)
            mSocket?.on("message", messageListener)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The result is the value of the try expression: Log.i's Int on success, or Unit from
     * printStackTrace on failure.
     */
    fun loggedIn(userId: String, receiver_id: String): Any = try {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", userId)
        jsonObject.put("receiver_id", receiver_id)
        mSocket?.emit("loggedIn", jsonObject)
        if (isListenerAttached == false) {
            isListenerAttached = true
            initListeners()
        }
        Log.i("jsonObject Logged IN : ", Gson().toJson(jsonObject))
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Emits "loggedOut" with the socket id passed through exactly as given. It does not close the
     * socket connection.
     */
    fun disConnect(userId: String, socketId: String): Any = try {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", userId)
        jsonObject.put("socketId", socketId)
        mSocket?.emit("loggedOut", jsonObject)
        Log.i("jsonObject Logged Out : ", Gson().toJson(jsonObject))
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun sendMessageRequest(receiverId: String, senderId: String, message: String, messageType: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("receiverId", receiverId)
            jsonObject.put("senderId", senderId)
            jsonObject.put("message", message)
            jsonObject.put("messageType", messageType)
            mSocket!!.emit("sendmessage", jsonObject)
            Log.i("jsonObject Send Message : ", Gson().toJson(jsonObject))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendQuestion(receiverId: String, senderId: String, questionId: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("receiverId", receiverId)
            jsonObject.put("senderId", senderId)
            // Both the message and the message type are fixed to "Question", and the event name
            // "submitAnswerSocket" differs from the one sendMessageRequest uses.
            jsonObject.put("message", "Question")
            jsonObject.put("messageType", "Question")
            jsonObject.put("questionId",questionId)
            mSocket!!.emit("submitAnswerSocket", jsonObject)
            Log.i("jsonObject Send Message : ", Gson().toJson(jsonObject))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCallback(listener: Callback) {
        this.listener = listener
    }


    private val loggedInRequest: Emitter.Listener = Emitter.Listener {
        try {
            // The first event argument is read as a JSON array. Only its first element is turned
            // into a LoggedInUserModel, so an empty array produces no callback.
            val users = Gson().fromJson(it[0].toString(), Array<JsonElement>::class.java)
            if (users.any()) {
                val model = Gson().fromJson(users[0].toString(), LoggedInUserModel::class.java)
                if (listener != null) {
                    listener!!.loggedInUser(model)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    private val messageListener: Emitter.Listener = Emitter.Listener {
        try {
            // The whole first argument is parsed as one ChatHistoryResponse. If parsing fails, the
            // error is printed and the callback is skipped.
            val chatMessage = Gson().fromJson(it[0].toString(), ChatResponse.ChatHistoryResponse::class.java)
            Log.e("Receive Message : ", it[0].toString())
            if (listener != null) {
                listener!!.messageReceived(chatMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
