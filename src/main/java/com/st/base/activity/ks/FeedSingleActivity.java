/*
 * Loads one feed ad into the feed_container frame when the screen's data is initialised. initView
 * finds the container and reads a position id from the intent. initData then runs testFeedSingle,
 * which builds an AdParamsBean from the first stored type-1 advert and hands it to AdCoordinator
 * with an empty completion callback.
 */
package com.st.base.activity.ks;

import android.widget.FrameLayout;

import com.st.R;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;

public class FeedSingleActivity extends AdBaseActivity {
    private FrameLayout flAdContainer;
    private static final String TAG = "FeedSingleActivity";
    private long mPosId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_single_ad;
    }

    @Override
    protected void initView() {
        flAdContainer = findViewById(R.id.feed_container);
        mContext = this;
        // Without a "posId" long extra this falls back to 4000000004. The value is reachable only
        // through getAdPosID and is not put into the params sent to the coordinator.
        mPosId = getIntent().getLongExtra("posId", 4000000004L);
    }

    @Override
    protected void initData() {
        testFeedSingle();
    }

    @Override
    protected void initListener() {

    }


    private void testFeedSingle() {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(1);
        // With no stored record the screen stays empty and no load is attempted.
        if (defaultAdvBean == null) {
            return;
        }

        AdParamsBean advParams = new AdParamsBean
                .Builder()
                .setActivity(this)
                .setContext(this)
                .setContainer(flAdContainer)
                .setModel(defaultAdvBean)
                .setScene(AdPolicyManager.ShowScene.TOOL_USAGE)
                .build();

        // onOver is empty, so nothing happens here once the coordinator finishes.
        AdCoordinator.get().loadAd(advParams, new AdLoadCallback() {
            @Override
            public void onOver() {

            }
        });
    }

    private long getAdPosID() {

        return this.mPosId;
    }
}
