/*
 * Supplies a pager from a fragment list kept by reference, using the state-saving base class that
 * destroys off-screen fragments and keeps their saved state.
 */
package com.solterix.three.bar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentStateAdapter(FragmentManager fm,
                           List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes notifyDataSetChanged drop and re-create every current page.
        return POSITION_NONE;
    }
}
