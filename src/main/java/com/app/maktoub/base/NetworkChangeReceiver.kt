package com.app.maktoub.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Registered by MyApplication for connectivity changes. Each change is passed on as the local
 * broadcast "network_status" with the boolean extra "data" (true when a connected network is
 * active), which BaseActivity and ChatBaseActivity hand to onNetworkChange.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = cm.activeNetworkInfo?.isConnected == true
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("network_status").putExtra("data", isConnected))
    }
}
