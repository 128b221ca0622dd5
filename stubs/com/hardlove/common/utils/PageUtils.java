package com.hardlove.common.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/*
 * Replacement for the hardlove common library (com.hardlove.common, not served): the members the app calls,
 * written from the app's calls, not from the library.
 */
public class PageUtils {

    private static final String EXTRA_ADAPTER = "adapter";

    /** Opens a screen whose pages the adapter class (made with the screen's FragmentManager) gives. */
    public static void openGroupActivity(FragmentActivity activity, Class<? extends PagerAdapter> adapterClass) {
        activity.startActivity(new Intent(activity, GroupActivity.class).putExtra(EXTRA_ADAPTER, adapterClass.getName()));
    }

    /** The screen that openGroupActivity opens. */
    public static class GroupActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewPager pager = new ViewPager(this);
            pager.setId(android.R.id.list);
            setContentView(pager);
            try {
                pager.setAdapter((PagerAdapter) Class.forName(getIntent().getStringExtra(EXTRA_ADAPTER))
                        .getConstructor(FragmentManager.class).newInstance(getSupportFragmentManager()));
            } catch (ReflectiveOperationException e) {
                finish();
            }
        }
    }
}
