/*
 * Shared base for fragments: on creation it applies the stored language code to the fragment's
 * resources, and it offers helpers for shimmer placeholders, connectivity checks and logging out.
 * Logout runs from a confirmation dialog to logout(), which reports the user offline, wipes stored
 * preferences but keeps the language code, and opens WelcomeActivity as a fresh task.
 */
package com.app.maktoub

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.ui.activity.WelcomeActivity
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.utils.AlertDialogBuilder
import com.app.maktoub.utils.DialogListener
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.SharedPrefenceUtil
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Locale

open class BaseFragment : Fragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so requireContext() is available, and before onCreateView, so
        // a subclass inflates its views with the stored locale.
        this.setDefaultLanguage(SharedPrefUtil.getInstance(requireContext()).languageCode)

    }

    fun startShimmerAnimation(shimmerFrameLayout: ShimmerFrameLayout) {
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()
    }

    fun stopShimmerAnimation(shimmerFrameLayout: ShimmerFrameLayout) {
        shimmerFrameLayout.visibility = View.GONE
        shimmerFrameLayout.stopShimmer()
    }

    fun setDefaultLanguage(lang: String) {
        val locale = Locale(lang)
        val resources = this.resources
        val metrics = resources.displayMetrics
        val config = resources.configuration
        // config is the live configuration object of these resources, changed in place and then
        // pushed back through updateConfiguration.
        config.locale = locale
        resources.updateConfiguration(config, metrics)
        // Layout direction follows the locale, so a right-to-left language flips the layout.
        config.setLayoutDirection(locale)

        println("Base Fragment language Code : ${SharedPrefUtil.getInstance(requireContext()).languageCode}")
    }

    fun isNetworkConnected(): Boolean {
        var isConnected = false
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network at all.
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected)
            isConnected = true
        return isConnected
    }

    fun logoutUser() {
        val alertDialogBuilder = AlertDialogBuilder()
        alertDialogBuilder.showDefaultDialog(
            requireContext(),
            getString(R.string.dialog_title_logout),
            getString(R.string.dialog_msg_logout),
            getString(R.string.dialog_button_yes),
            getString(R.string.dialog_button_no),
            object : DialogListener {
                override fun onPositiveButton() {
                    logout()
                }

                override fun onNegativeButton() {
                }
            }
        )
    }

    fun logout() {
        // Sends an empty activity time with isOnline false, so the user is reported offline.
        sendActiveTime("", false)
        SharedPrefUtil.getInstance(requireContext()).isLogin = false
        val intent = Intent(requireContext(), WelcomeActivity::class.java)
        // Clearing the task drops the whole back stack, so Back cannot return to logged-in
        // screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // Read before deletePreferences so the language choice survives the wipe and is written
        // back below.
        val languageCode = SharedPrefUtil.getInstance(requireContext()).languageCode
        SharedPrefUtil.getInstance(requireContext()).deletePreferences()
        SharedPrefenceUtil.getInstance(requireContext()).deletePreferences()
        SharedPrefUtil.getInstance(requireContext()).languageCode = languageCode
        clearNotification()
    }

    //FOR ACTIVE TIME
    private fun sendActiveTime(activeTime: String, isOnline: Boolean) {
        // NewInstanceFactory builds a fresh HomeViewModel owned by no ViewModelStore, so it is not
        // kept or cleared with this fragment.
        val homeViewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
        homeViewModel.sendActiveTime(
            HashMap<String, String>().apply {
                put("totalUserActivity", activeTime)
                // The boolean is sent as the text "true" or "false".
                put("isOnline", isOnline.toString())
            }
        )
    }

    private fun clearNotification() {
        (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
