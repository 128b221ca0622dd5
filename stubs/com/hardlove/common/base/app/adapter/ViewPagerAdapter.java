package com.hardlove.common.base.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/*
 * Replacement for the hardlove common library (com.hardlove.common, not served): the members the app calls,
 * written from the app's calls, not from the library.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** No page: nothing gives it fragments. */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        throw new IndexOutOfBoundsException("no page " + position);
    }

    @Override
    public int getCount() {
        return 0;
    }
}
