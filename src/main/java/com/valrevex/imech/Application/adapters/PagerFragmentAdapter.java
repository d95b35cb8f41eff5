package com.valrevex.imech.Application.adapters;

import b.k.a.d_2;
import b.k.a.i;
import b.k.a.m;

import java.util.ArrayList;

/**
 * Holds the caller's list itself, not a copy. d() returns its size and t() returns the fragment at
 * that index.
 */
public class PagerFragmentAdapter extends m {
    private ArrayList<d_2> fragments;

    public PagerFragmentAdapter(i fm, ArrayList<d_2> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public d_2 t(int position) {
        return fragments.get(position);
    }
}
