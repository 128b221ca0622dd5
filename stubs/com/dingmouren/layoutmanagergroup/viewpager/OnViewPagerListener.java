package com.dingmouren.layoutmanagergroup.viewpager;

/*
 * Replacement for LayoutManagerGroup's ViewPagerLayoutManager (com.dingmouren.layoutmanagergroup, not served):
 * a list that pages one full screen at a time and tells its listener. Written from the app's use.
 */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
