/*
 * Shows two forum tabs in a ViewPager and keeps a forum filter list that survives restarts. When
 * the view is created, initClick loads the saved filter from SharedPrefUtil as JSON, updates the
 * count badge and connects the filter button to FilterForumActivity; setupViewPager then attaches
 * the adapter and tabs. On an OK result, onActivityResult takes the returned list, saves it as
 * JSON, refreshes the badge and sends it out as a local broadcast. Every helper reads view!!, so
 * they must run only after onCreateView has returned the layout.
 */
package com.app.maktoub.ui.fragment.forum

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.activity.FilterForumActivity
import com.app.maktoub.utils.SharedPrefUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ForumFragment : BaseFragment() {

    /**
     * Starts empty and is replaced whole, either by the stored JSON or by the activity result; it
     * is sent to FilterForumActivity as a Serializable extra.
     */
    private var filterList: ArrayList<String> = ArrayList()
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called from onViewCreated because both helpers look up views through view!!.
        initClick()
        setupViewPager()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_forum, container, false)
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, requireContext())
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * A nested class, not an inner one, so it takes a Context to resolve tab titles; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    class ViewPagerAdapter(fm: FragmentManager?, private val context: Context) :
            FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            // getCount returns 2, so only positions 0 and 1 are requested, and those are the two
            // mapped here.
            when (position) {
                0 -> fragment = ForumGeneralFragment()
                1 -> fragment = ForumMyTopicFragment()
            }
            return fragment!!
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            var title: String? = null
            when (position) {
                0 -> title = context.getString(R.string.tab_general)
                1 -> title = context.getString(R.string.tab_my_topic)
            }
            return title
        }
    }

    private fun initClick() {
        val forumFilter = SharedPrefUtil.getInstance(requireContext()).forumFilter
        // An empty stored string means no filter was saved, so filterList stays empty and the
        // badge keeps its layout default; a stored ["a","b"] gives a list of 2 and a badge showing
        // "2".
        if (forumFilter.isNotEmpty()) {
            // A TypeToken keeps the List<String> element type that generic erasure would otherwise
            // drop, so Gson can build the list.
            val type: Type = object : TypeToken<List<String>>() {}.type
            filterList = Gson().fromJson(forumFilter, type)
            setFilterView()
        }
        view!!.findViewById<AppCompatImageView>(R.id.btnFilter).setOnClickListener {
            val intent = Intent(requireContext(), FilterForumActivity::class.java)
            // The current list is passed under "forum_filter", the same key that onActivityResult
            // reads the edited list back from.
            intent.putExtra("forum_filter", filterList)
            startActivityForResult(intent, AppConstants.FORUM_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK is handled; a cancelled filter screen leaves the
        // list and the saved value as they were.
        if (requestCode == AppConstants.FORUM_REQUEST_CODE && resultCode == RESULT_OK) {
            filterList = data?.getSerializableExtra("forum_filter") as ArrayList<String>
            // Saved as JSON so that initClick can restore the same list when the view is next
            // created.
            SharedPrefUtil.getInstance(requireContext()).forumFilter = Gson().toJson(filterList)
            setFilterView()
            val intent = Intent("forum_filter_receiver")
            // Receivers registered for "forum_filter_receiver" on LocalBroadcastManager get the
            // new list under the same extra key.
            intent.putExtra("forum_filter", filterList)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
    }

    private fun setFilterView() {
        // The badge shows the number of active filters and is hidden when the list is empty.
        if (filterList.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.filterCount).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.filterCount).text = filterList.size.toString()
        } else {
            view!!.findViewById<TextView>(R.id.filterCount).visibility = View.GONE

        }
    }

}
