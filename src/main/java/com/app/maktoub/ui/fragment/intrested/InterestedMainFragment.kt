/*
 * Shows two tabs, the interested list and favorites, in a ViewPager linked to a TabLayout.
 * onViewCreated calls setupViewPager, which needs the inflated view, builds the adapter with
 * childFragmentManager and connects the tabs to the pager. The adapter gives each tab a new
 * fragment and takes its title from string resources.
 */
package com.app.maktoub.ui.fragment.intrested

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.utils.SharedPrefUtil
import com.google.android.material.tabs.TabLayout

class InterestedMainFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intrested, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager, requireContext())
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))
    }


    /**
     * An inner class, so it can call the fragment's requireContext and requireActivity; those
     * throw if the fragment is detached when a title is requested.
     */
    inner class ViewPagerAdapter(fm: FragmentManager?, private val context: Context) :
            FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            // getCount returns 2, so only positions 0 and 1 reach this mapping.
            when (position) {
                0 -> fragment = InterestedListFragment()
                1 -> fragment = FavoriteFragment()
            }
            return fragment!!
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            var title: String? = null

            // Prints the stored language code each time a tab title is built, which shows the
            // locale used to resolve the title strings.
            println(
                    "ViewPagerAdapter.getPageTitle " +
                            "language Code : ${
                                SharedPrefUtil.getInstance(requireContext()).languageCode
                            }"
            )
            when (position) {
                // Titles are resolved through the activity, so they follow the activity's current
                // resources and locale.
                0 -> title = requireActivity().getString(R.string.tab_interes)
                1 -> title = requireActivity().getString(R.string.tab_favourite)
            }
            return title
        }
    }
}
