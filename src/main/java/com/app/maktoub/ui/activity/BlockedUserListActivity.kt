/*
 * Shows the user's blocked accounts in a list and lets them unblock one from a popup menu.
 * onCreate wires the back button, then sets up a ProfileViewModel that requests the blocked list
 * and observes three streams: list results, unblock results and logout. The BlockUserListener
 * callback onUnBlock opens the popup, whose menu item sends an unblock request. A successful
 * unblock triggers a fresh list request, which rebuilds the adapter with the new data.
 */
package com.app.maktoub.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.BlockedUserListAdapter
import com.app.maktoub.ui.listener.BlockUserListener
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil

class BlockedUserListActivity : BaseActivity() , BlockUserListener {
    lateinit var viewModel: ProfileViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_user)
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        setUpViewModel()
        setGravity()
    }

    private fun setGravity(){
        // When the stored language code is "ar", the back arrow is turned 180 degrees so it points
        // the other way.
        if(SharedPrefUtil.getInstance(this).languageCode.equals("ar")){
            findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180F
        }
    }

    private fun setUpViewModel() {
        // NewInstanceFactory builds a fresh instance that is not held in a ViewModelStore, so each
        // new activity instance starts a new view model and a new list request.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        viewModel.callBlockedUserListApi()
        viewModel.observeBlockedUserList().observe(this) {
            ProgressDialogUtils.hideProgress()
            findViewById<RecyclerView>(R.id.rvBlockedUser).layoutManager =
                LinearLayoutManager(this)
            // A new adapter is built on every emission, and a null body or null data gives an
            // empty list.
            findViewById<RecyclerView>(R.id.rvBlockedUser).adapter =
                BlockedUserListAdapter(
                    it.body()?.data ?: ArrayList(),
                    this
                )
            // When data is null, the list is empty but tvNoData keeps whatever visibility it
            // already had.
            if (it.body()?.data != null) {
                findViewById<AppCompatTextView>(R.id.tvNoData).visibility = if(it.body()?.data!!.isEmpty()) VISIBLE else GONE

            }
        }
        viewModel.observeUnBlockUser().observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    showToast(getString(R.string.msg_user_unblocked))
                    // Requesting the list again after a successful unblock removes the unblocked
                    // user from the screen.
                    viewModel.callBlockedUserListApi()
                }

                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }

                Status.LOADING -> ProgressDialogUtils.showProgress(this, false)
                else -> {}
            }
        }
        // Each logout emission hides progress, shows its message as a toast and then calls
        // logout().
        viewModel.observeLogout().observe(this) {
            ProgressDialogUtils.hideProgress()
            showToast(it)
            logout()
        }
    }

    /**
     * Methods to show menu option
     */
    @SuppressLint("InflateParams")
    private fun showPopUpWindow(view : View, id :String) {
        val popUp = PopupWindow(this)
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layouts = layoutInflater.inflate(R.layout.menu_unblock_user, null)
        popUp.isFocusable = true
        popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popUp.elevation = 20f
        popUp.setBackgroundDrawable(null)
        popUp.contentView = layouts
        // Anchors the popup below the tapped view, shifted 250 pixels left and 2 pixels down.
        popUp.showAsDropDown(view, -250, 2)
        layouts.findViewById<TextView>(R.id.menuUnBlockUser).setOnClickListener {
            popUp.dismiss()
            // The unblock request body sets isBlocked to false for the given user id.
            val map =
                HashMap<String, Any>()
            map["isBlocked"] = false
            map["id"] = id
            viewModel.unBLockUser(map)

        }
    }
    override fun onUnBlock( view: View, id: String){
        showPopUpWindow(view, id)
    }


}
