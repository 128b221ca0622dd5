/*
 * Shows a full-screen ad when tv_p_ad is tapped. The click listener set in initView calls
 * loadKsFullscreenAd. That method takes the first stored advert of type 6, wraps it in an
 * AdParamsBean with the tool-usage scene, and hands it to AdCoordinator with an empty completion
 * callback.
 */
package com.st.base.activity.ks;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;

public class FullScreenAdActivity extends AdBaseActivity {
    TextView tvPAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_ad;
    }

    @Override
    protected void initView() {
        tvPAd = findViewById(R.id.tv_p_ad);
        // Registering the listener here means the ad loads only on a tap, not when the screen
        // opens.
        tvPAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadKsFullscreenAd();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void loadKsFullscreenAd() {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(6);
        // With no stored record the tap does nothing.
        if (defaultAdvBean == null) {
            return;
        }

        // Unlike the feed and banner screens, no container is set in these params; only the
        // activity, context, record and scene are passed.
        AdParamsBean advParams = new AdParamsBean
                .Builder()
                .setActivity(this)
                .setContext(this)
                .setModel(defaultAdvBean)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE)
                .build();

        AdCoordinator.get().loadAd(advParams, new AdLoadCallback() {
            @Override
            public void onOver() {

            }
        });
    }
}
