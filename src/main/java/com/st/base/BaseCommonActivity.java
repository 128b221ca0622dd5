package com.st.base;

/**
 * Base of the advert demo screens: like AdBaseActivity, it sets the layout, then runs initView, initData and
 * initListener, with mContext the screen itself.
 */
public abstract class BaseCommonActivity extends AdBaseActivity {
}
