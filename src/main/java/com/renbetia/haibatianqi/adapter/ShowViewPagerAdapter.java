/*
 * Feeds a ViewPager with fragments from a caller-owned list, with optional tab titles looked up by
 * index. Pages can be appended or removed at runtime, and removal also takes the fragment out of
 * the manager's internal added list through reflection. getItemPosition always answers
 * POSITION_NONE, so a notifyDataSetChanged makes the pager drop and recreate every page, which is
 * how additions and removals become visible.
 */
package com.renbetia.haibatianqi.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @功能描述 ViewPager适配器
 */
public class ShowViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private FragmentManager fm;

    private String[] tabTitle;

    public ShowViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] tabTitles) {
        super(fm);

        // Kept so that deleteFragmentInternal can reach the manager's fields by reflection.
        this.fm = fm;
        this.fragments = fragments;
        this.tabTitle = tabTitles;
    }

    public void addOneFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        fragments.add(fragment);
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Ignores null. The caller still has to call notifyDataSetChanged for the pager to change.
     */
    public void deleteOneFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        fragments.remove(fragment);
        deleteFragmentInternal(fragment);
    }

    private void deleteFragmentInternal(Fragment fragment) {
        Field field;
        try {
            // getDeclaredField looks only at the manager's runtime class, not at its superclasses.
            // Any failure is printed and otherwise ignored, which leaves the fragment in that
            // list.
            field = fm.getClass().getDeclaredField("mAdded");
            field.setAccessible(true);
            ArrayList mAdded = (ArrayList) field.get(fm);
            mAdded.remove(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab is labelled ""; with titles, the array needs an entry for every
        // page position.
        if (null == tabTitle) {
            return "";
        }
        return tabTitle[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
