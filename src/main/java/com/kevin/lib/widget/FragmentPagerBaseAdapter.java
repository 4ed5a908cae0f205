package com.kevin.lib.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以 Fragment 列表为页的 Adapter。列表按引用保存，改动后调用 notifyDataSetChanged
 */
public class FragmentPagerBaseAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragments;

    public FragmentPagerBaseAdapter(FragmentManager fm, List<T> fragments, int behavior) {
        super(fm, behavior);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Never null: TabLayout copies it into the tab text, which callers read with toString().
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
