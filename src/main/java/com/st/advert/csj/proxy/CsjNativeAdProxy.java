package com.st.advert.csj.proxy;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One native CSJ advert of a list: its view is a plain placeholder reading 广告.
 */
public class CsjNativeAdProxy {

    public View getAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF5B6B7F);
        view.setMinHeight(200);
        return view;
    }
}
