/*
 * Feeds a ViewPager2 with fragments held in an ordered list, each paired with a title that labels
 * its page. Positions follow the order of the addFragment calls. getItemCount, createFragment and
 * getTitle all index that same list.
 */
package com.app.maktoub.base.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends FragmentStateAdapter {
    private final ArrayList<MyFragment> fragmentArrayList = new ArrayList<>();
    private Context ctx;

    public ViewPagerFragmentAdapter(Context ctx, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.ctx = ctx;
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentArrayList.add(new MyFragment(fragment, title));
    }

    public void addFragment(Fragment fragment) {
        // Untitled pages get an empty title, so getTitle returns "" rather than null.
        fragmentArrayList.add(new MyFragment(fragment, ""));
    }

    public String getTitle(int position) {
        return fragmentArrayList.get(position).getTitle();
    }

    public String getTitle(int position, int count) {
        // For example, title "Chats" with count 4 gives "Chats (4)". MessageFormat formats the
        // number for the default locale, so 1200 may appear as "1,200".
        return MessageFormat.format("{0} ({1})", getTitle(position), count);
    }

    @Override
    public int getItemCount() {
        return fragmentArrayList.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance on every call rather than creating a new fragment.
        return fragmentArrayList.get(position).getFragment();
    }

    /**
     * Pairs a fragment with its title. The adapter reads these fields only through the getters.
     */
    private static class MyFragment {
        private String title;
        private Fragment fragment;

        private MyFragment(Fragment fragment, String title) {
            this.title = title;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
