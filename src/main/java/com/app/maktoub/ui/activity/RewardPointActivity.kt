/*
 * Shows a list of point entries and the user's point total. It creates a ProfileViewModel, starts
 * the points request, then observes the result. A response with code 200 fills the RecyclerView
 * and the total label.
 */
package com.app.maktoub.ui.activity

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.RewardPointAdapter
import com.app.maktoub.ui.model.MaktoubPoints
import com.app.maktoub.ui.viewmodel.ProfileViewModel

import kotlinx.android.synthetic.main.activity_reward_points.*

import java.util.ArrayList

class RewardPointActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_points)
        imgBack.setOnClickListener { finish() }
        initViewModel()
    }

    private fun setUpAdapter(maktoubPoints: ArrayList<MaktoubPoints>) {
        rvRewardPoints.layoutManager = LinearLayoutManager(this)
        rvRewardPoints.adapter = RewardPointAdapter(this, maktoubPoints)
    }

    private fun initViewModel() {
        // NewInstanceFactory builds a plain new instance that is not kept across configuration
        // changes, so each onCreate makes a new request.
        val viewModel =
            ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        viewModel.callMaktoubPointsApi()
        // The observer is bound to this activity's lifecycle. Responses with any code other than
        // 200 change nothing on screen.
        viewModel.observeMaktoubPoints().observe(this, { response ->
            if (response.code() == 200) {
                setUpAdapter(response.body()?.data?.maktoubPoints!!)
                tvCreditPoints.text = response.body()?.data?.myPoints.toString()
            }
        })
    }
}
