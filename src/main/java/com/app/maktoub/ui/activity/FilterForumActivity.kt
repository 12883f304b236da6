/*
 * Shows forum categories as a selectable list and returns the chosen category ids to whoever
 * started the screen. onCreate attaches an adapter with an empty list, creates the view model and
 * requests categories only when a network connection exists. The category observer then flags
 * every category whose _id was passed in the "forum_filter" extra and hands the list to the
 * adapter. Apply sends the ids of the flagged items back under the same "forum_filter" key and
 * finishes, and Reset clears the adapter's selection and then applies on its own.
 */
package com.app.maktoub.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.ForumFilterAdapter
import com.app.maktoub.ui.model.ResponseCategory
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.SharedPrefUtil

class FilterForumActivity : BaseActivity() {
    private lateinit var adapter: ForumFilterAdapter
    private lateinit var viewModel: ForumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_forum)
        initAdapter()
        initializeViewModel()

        val rvInterested: RecyclerView = findViewById(R.id.rvInterested)
        rvInterested.adapter = adapter
        setOnClickListener()

        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            val imgBack: AppCompatImageView = findViewById(R.id.imgBack)
            imgBack.rotation = 180f
        }
    }

    private fun initAdapter() {
        val rvInterested: RecyclerView = findViewById(R.id.rvInterested)
        rvInterested.layoutManager = LinearLayoutManager(this)
        adapter = ForumFilterAdapter(arrayListOf())
        rvInterested.adapter = adapter
    }


    private fun initializeViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ForumViewModel::class.java)

        // When offline, no request is made, so the list stays empty and only the toast appears.
        if (isNetworkConnected())
            viewModel.callCategoryListApi()
        else
            showToast(getString(R.string.error_no_internet_message))

        viewModel.observeCategory()
            .observe(this) {
                // Only a body with status 200 fills the list. Anything else shows the body's
                // message, or a general error when there is no body.
                if (it.body() != null && it.body()!!.status == 200) {
                    // A 200 body must carry data, since the !! throws if data is null.
                    notifyAdapter(it.body()?.data!!)
                } else {
                    showToast(it.body()?.message ?: getString(R.string.errorOccured))
                }
            }

        viewModel.observeError()
            .observe(this) {
                ErrorUtil.handlerGeneralError(this, it)
            }
    }

    private fun notifyAdapter(data: ArrayList<ResponseCategory.Category>) {

        // Without the extra, the list stays empty and no category is pre-flagged. With ["a","c"]
        // passed and categories a, b, c fetched, only a and c start selected.
        var selectedList = arrayListOf<String>()
        if (intent.hasExtra("forum_filter")) {
            selectedList = intent.getStringArrayListExtra("forum_filter")!!
        }

        if (selectedList.isNotEmpty()) {
            for (i in data.indices) {
                for (j in selectedList.indices) {
                    if (data[i]._id == selectedList[j]) {
                        data[i].isSelected = true
                    }
                }
            }
        }

        adapter.notifyData(data)
    }

    private fun submitInfo() {
        // Only items still flagged isSelected give their _id, and when none are flagged RESULT_OK
        // is still returned, with an empty list.
        val selectedList = arrayListOf<String>()
        adapter.getSelectedList().forEach {
            if (it.isSelected)
                selectedList.add(it._id)
        }

        setResult(Activity.RESULT_OK, Intent().putExtra("forum_filter", selectedList))
        finish()
    }

    private fun setOnClickListener() {
        val imgBack: AppCompatImageView = findViewById(R.id.imgBack)
        val btnApply: Button = findViewById(R.id.btnApply)
        val tvReset: AppCompatTextView = findViewById(R.id.tvReset)

        imgBack.setOnClickListener { finish() }

        btnApply.setOnClickListener { submitInfo() }
        tvReset.setOnClickListener {
            adapter.resetList()

            // After the reset, Apply is clicked for the user 500 ms later, so the cleared
            // selection is returned and the screen closes without a second tap.
            Handler().postDelayed({ btnApply.performClick() }, 500)
        }
    }
}
