package com.torvavel.status.adapter;

import android.support.v4.app.h;
import android.support.v4.app.m;
import android.support.v4.app.r;

import java.util.List;

public class StatusPagerAdapter extends r {

    /**
     * The list is kept by reference, so the caller's list defines both the pages and their count.
     */
    private List<h> fragments;

    public StatusPagerAdapter(m fm, List<h> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public h a(int position) {
        // position must lie between 0 and b() - 1, or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
