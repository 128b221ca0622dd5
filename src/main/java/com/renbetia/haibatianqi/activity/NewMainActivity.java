/*
 * Main screen with three fragments in a ViewPager, kept in step with a bottom navigation bar. The
 * order of TAB_IDS must match the order of the fragment list, because both listeners translate
 * between page index and menu id through it. A tap moves the pager, and a swipe moves the
 * selection.
 */
package com.renbetia.haibatianqi.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.activity.base.BaseLaunchActivity;
import com.renbetia.haibatianqi.activity.fragment.AltitudeFragment;
import com.renbetia.haibatianqi.activity.fragment.MyFragment;
import com.renbetia.haibatianqi.activity.fragment.WeatherFragment;
import com.renbetia.haibatianqi.adapter.ShowViewPagerAdapter;
import com.renbetia.haibatianqi.databinding.ActivityNewMainBinding;
import com.renbetia.helper.CommonAdvertHelper;

import java.util.ArrayList;

/**
 * The main screen: three tabs, weather, altitude and mine, in a pager that the bottom navigation switches.
 */
public class NewMainActivity extends BaseLaunchActivity {

    private static final int[] TAB_IDS = {R.id.navigation_home, R.id.navigation_history, R.id.navigation_my};

    private ActivityNewMainBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void preInitViews() {
        // Binds the first child of the content frame, which needs the layout to be set as the
        // content before this runs.
        binding = ActivityNewMainBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void initViews() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeatherFragment());
        fragments.add(new AltitudeFragment());
        fragments.add(new MyFragment());
        // A limit of 3 with only three pages keeps every fragment alive when the user switches
        // tabs.
        binding.mViewPager.setOffscreenPageLimit(fragments.size());
        binding.mViewPager.setAdapter(new ShowViewPagerAdapter(getSupportFragmentManager(), fragments, null));
        binding.navView.setOnItemSelectedListener(item -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == item.getItemId()) {
                    // Jumps without animation; an id missing from TAB_IDS changes nothing.
                    binding.mViewPager.setCurrentItem(i, false);
                }
            }
            return true;
        });
        binding.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the item fires the listener above, which sets the pager to the page it
                // is already on. ViewPager does not report an unchanged page again, so the two
                // listeners do not loop.
                binding.navView.setSelectedItemId(TAB_IDS[position]);
            }
        });
        CommonAdvertHelper.showMainNewPageAdvert(this);
    }
}
