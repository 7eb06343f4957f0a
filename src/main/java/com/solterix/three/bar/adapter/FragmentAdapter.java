/*
 * Supplies a pager with fragments and tab titles from two parallel lists kept by reference, so
 * later edits to the lists are seen by this adapter.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm,
                           List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must be at least as long or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page's position is gone on
        // notifyDataSetChanged, so all current pages are dropped and instantiated again.
        return POSITION_NONE;
    }
}
