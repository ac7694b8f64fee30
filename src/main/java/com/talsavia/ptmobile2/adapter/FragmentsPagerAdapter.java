/*
 * Serves a fixed array of already-created fragments to a ViewPager. The page count is the array
 * length, and page i is fragments[i], returned as the same instance on every call.
 */
package com.talsavia.ptmobile2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;

    public FragmentsPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return this.fragments.length;
    }
}
