package com.valrevex.imech.Application.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Holds the caller's list itself, not a copy. getCount() returns its size and getItem() returns the
 * fragment at that index.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
