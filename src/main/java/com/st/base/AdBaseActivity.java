/*
 * Base screen that sets its layout in onCreate and then runs initView, initData and initListener
 * in that order.
 */
package com.st.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the library's screens: sets the layout, then runs initView, initData and initListener.
 */
public abstract class AdBaseActivity extends AppCompatActivity {

    protected FragmentActivity mContext;
    protected TabH5LoadCallback mTabH5LoadCallback;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init calls so that subclasses can use mContext from initView onward.
        mContext = this;
        // The layout goes in first so that initView can find its views.
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    /**
     * Loads the H5 tab data of the package and tells mTabH5LoadCallback. This app has no H5 tabs, so no
     * request is made and the notice is empty.
     */
    protected void getH5TabData(String pkg) {
        if (mTabH5LoadCallback != null) {
            mTabH5LoadCallback.onLoadFinished("");
        }
    }

    /** Opens the screen and closes this one. */
    protected void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
        // Calls finish after startActivity, so this screen leaves the back stack once the next
        // screen opens.
        finish();
    }
}
