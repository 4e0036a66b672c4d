/*
 * Supplies ViewPager pages from a fixed list of fragments, returning them by index.
 */
package com.torvavel.status.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class StatusPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference; getCount follows its current size.
     */
    private List<Fragment> fragments;

    public StatusPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and getCount() - 1, or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
