package com.st.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the advert demo screens: sets the layout, then runs initView, initData and initListener.
 */
public abstract class BaseCommonActivity extends AppCompatActivity {

    protected FragmentActivity mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }
}
