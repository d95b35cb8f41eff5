package com.valrevex.imech.Application;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fragments and titles are parallel lists: position i in one matches position i in the other, so
 * both must always be the same length.
 */
public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private long dataVersion = 0;
    private boolean titlesEnabled = true;
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Returns POSITION_NONE for every object, whatever its position.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * When titles are on, there must be a title at every index the pager asks for, or this throws
     * IndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (this.titlesEnabled) {
            return this.titles.get(position);
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Both lists are appended in the same call so they keep their pairing. Every element of
     * newFragments must be a Fragment, because the unchecked cast lets others in and they fail only
     * later, in getItem().
     */
    public <T> void addFragments(ArrayList<T> newFragments, ArrayList<String> newTitles) {
        this.fragments.addAll((Collection<? extends Fragment>) newFragments);
        this.titles.addAll(newTitles);
        notifyDataSetChanged();
    }
}
