/*
 * Lets the user pick interests from a list fetched by ProfileViewModel, starting with those passed
 * in "selected_interest", and returns the picked items. getIntentData runs before the request so
 * that selectedInterest is filled when the SUCCESS branch compares it with the fetched items. The
 * lazily built HobbiesAdapter is first touched when it is set on the RecyclerView, and it is
 * refreshed once fetched items are added to list. Submit demands at least one selected item and
 * returns the items under "selectedInterest".
 */
package com.app.maktoub.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.adapter.HobbiesAdapter
import com.app.maktoub.ui.model.InterestedInResponse
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.showToast

class InterestedActivity : BaseActivity() {
    lateinit var viewModel: ProfileViewModel
    var list = arrayListOf<InterestedInResponse.InterestedIn>()
    val adapter: HobbiesAdapter by lazy { HobbiesAdapter(list) }
    var selectedInterest = arrayListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_interested)

        // The button sits inside the included inc_submit layout, so it is looked up through that
        // view.
        findViewById<View>(R.id.inc_submit).
                findViewById<Button>(R.id.btn_submit).text = getString(R.string.done)

        getIntentData()
        initializeViewModel()
        // Unlike the forum filter screen, no connectivity check comes before this request.
        viewModel.sendInterestedRequest()
        findViewById<RecyclerView>(R.id.rvInterested).adapter = adapter
        setOnClickListener()

        if (SharedPrefUtil.getInstance(this).languageCode == "ar") { findViewById<AppCompatImageView>(R.id.imgBack).rotation = 180f }
    }

    private fun getIntentData() {
        // The extra is required, since starting this screen without "selected_interest" throws on
        // the !!.
        selectedInterest = intent.getStringArrayListExtra("selected_interest")!!
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)


        viewModel.getInterestedResponse().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(this, false)
                }

                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    if (it.data?.status == 200) {
                        // Fetched items are appended, so any further SUCCESS emission would add
                        // them to list again.
                        list.addAll(it.data.data)

                        // Matching is by interest name, not id. For example, passing ["Music"]
                        // flags every fetched item whose interest equals "Music".
                        if (selectedInterest.isNotEmpty()) {
                            list.forEachIndexed { _, interestedIn ->
                                selectedInterest.forEachIndexed { _, s ->
                                    if (interestedIn.interest == s)
                                        interestedIn.isSelected = true
                                }
                            }
                        }

                        adapter.notifyDataSetChanged()
                    } else if (it.data?.status == 101) {
                        showToast(it.data.message, this)
                    }
                }

                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(this, it.errorValue!!)
                }

                else -> {}
            }

        }
    }

    private fun submitInfo() {
        val selectedList = arrayListOf<InterestedInResponse.InterestedIn>()
        // Items from getSelectedList are filtered again on isSelected, so only flagged ones are
        // returned.
        adapter.getSelectedList().forEach {
            if (it.isSelected)
                selectedList.add(it)
        }
        if (selectedList.isEmpty()) {
            showToast(getString(R.string.error_select_interest))
            return
        }

        // The ArrayList goes in as a Serializable extra, so each InterestedIn must itself
        // serialize when the Intent is delivered.
        setResult(Activity.RESULT_OK, Intent().putExtra("selectedInterest", selectedList))
        finish()
    }

    private fun setOnClickListener() {
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.inc_submit).
                findViewById<Button>(R.id.btn_submit).setOnClickListener {
                    submitInfo()
                }
    }
}
