/*
 * Process-wide application object that publishes itself through static fields, opens the chat
 * socket once, builds the API component and listens for system connectivity broadcasts. It
 * observes the whole process's lifecycle to report activity time: coming to the foreground stores
 * a start timestamp and reports online, and going to the background turns the elapsed time into
 * whole minutes and reports offline. ChatBaseActivity feeds it the current activity and the
 * visible flag.
 */
package com.app.maktoub.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.app.maktoub.di.ApiComponent
import com.app.maktoub.di.ApiModule
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.SocketUtils

import java.util.concurrent.TimeUnit

class MyApplication : Application(), LifecycleObserver {


    companion object {
        lateinit var context: Context

        lateinit var instance: MyApplication

        /**
         * The property getter already has the JVM name getInstance, so this function needs another
         * name to avoid a signature clash; the same holds for getContext below.
         */
        @JvmName("instanceOf") fun getInstance() = instance

        @JvmName("contextOf") fun getContext() = context
    }

    fun getContext(): Context {
        return context
    }

    lateinit var apiComponent: ApiComponent

    var mCurrentActivity: Activity? = null

    fun getCurrentActivity(): Activity? {
        return mCurrentActivity
    }

    fun setCurrentActivity(mCurrentActivity: Activity) {
        this.mCurrentActivity = mCurrentActivity
    }

    var activityVisible = false

    fun isVisible(): Boolean {
        return activityVisible
    }

    /**
     * Accepts a nullable argument but needs a value; null fails at the !!.
     */
    fun setVisible(activityVisible: Boolean?) {
        this.activityVisible = activityVisible!!
    }

    var socketUtil: SocketUtils? = null

    override fun onCreate() {
        super.onCreate()
        // Static fields are filled first, before the socket is set up and before any activity
        // reads them.
        context = this
        instance = this
        setUpChat()

        apiComponent = DaggerApiComponent.builder()
                .apiModule(ApiModule())
                .build()

        networkChangeReceiver = NetworkChangeReceiver()
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Marks the receiver as registered so the ON_START that follows startup does not register
        // it again.
        receiverRegistered = true

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        println("MyApplication.onAppBackgrounded")

        unregisterReceiver(networkChangeReceiver);
        receiverRegistered = false

        val foregroundSince = SharedPrefUtil.getInstance(this).activeTime

        // Minutes are truncated: a start at 10:00:00 and a stop at 10:07:45 give 465000 ms, sent
        // as "7".
        val diff = System.currentTimeMillis() - foregroundSince
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)

        sendActiveTime(minutes.toString(), false)

    }

    private fun sendActiveTime(totalActivity: String, isOnline: Boolean) {
        // A new HomeViewModel is built on each call through NewInstanceFactory, which needs a
        // public no-argument constructor; it belongs to no owner and is not retained.
        val viewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        viewModel.sendActiveTime(
                hashMapOf(
                        "totalUserActivity" to totalActivity,
                        "isOnline" to isOnline.toString()
                )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        println("MyApplication.onAppForegrounded")

        if (!receiverRegistered) {
            registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            receiverRegistered = true
        }

        // This timestamp is what onAppBackgrounded subtracts from; the online report sends an
        // empty activity value.
        SharedPrefUtil.getInstance(this).activeTime = System.currentTimeMillis()
        sendActiveTime("", true)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        Log.e("App Status", "Destroyed")

        unregisterReceiver(networkChangeReceiver);

    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(networkChangeReceiver);
    }

    private fun setUpChat() {
        // Connects at most once per process. If getInstance throws, socketUtil stays null; if
        // connectSocket throws, it stays set and the error is only printed.
        if (socketUtil != null) return
        try {
            socketUtil = SocketUtils.getInstance(applicationContext)
            socketUtil!!.connectSocket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val netComponent: ApiComponent
        get() {
            return apiComponent
        }

    var networkChangeReceiver: NetworkChangeReceiver? = null

    private var receiverRegistered = false

}
