/*
 * Runs the reward-video demo from a tap on tv_p_ad, then moves on to the full-screen screen.
 * loadRewardVideoAd asks AdCoordinator.loadRewardDemo to run. When the coordinator reports onOver,
 * the callback starts FullScreenAdActivity. Unlike the other ad screens here, this one does no
 * stored-record lookup before the request. loadRewardVideoAd_old keeps the older direct path
 * through KsAdLoader, with a type-3 config whose callback only logs events.
 */
package com.st.base.activity.ks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.st.R;
import com.st.advert.ks.KsAdLoader;
import com.st.advert.ks.callbacks.KsRewardVideoCallback;
import com.st.advert.ks.factory.KsAdConfig;
import com.st.base.AdBaseActivity;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.utils.ToastUtil;

/**
 * 激励视频
 */
public class RewardVideoActivity extends AdBaseActivity {
    CheckBox cbOrientation;
    TextView tvPAd, tvRAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_video_ad;
    }

    @Override
    protected void initView() {
        cbOrientation = findViewById(R.id.cb_orientation);
        tvPAd = findViewById(R.id.tv_p_ad);
        tvRAd = findViewById(R.id.tv_r_ad);
        // The listener is set in initView, so the demo starts on a tap rather than when the screen
        // opens.
        tvPAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideoAd();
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

    /**
     * This route skips AdCoordinator entirely and builds its own KsAdConfig, passing
     * setUseCallback(false) together with a logging callback.
     */
    @Deprecated
    private void loadRewardVideoAd_old() {
        KsAdConfig config = new KsAdConfig.Builder()
                .setType(3)
                .setActivity(this)
                .setUseCallback(false)
                .setCallback(new KsRewardVideoCallback() {
                    // Each callback method only logs its event name; onError also logs the code
                    // and message.
                    @Override
                    public void onClose() {
                        ToastUtil.showLog("onClose()");

                    }

                    @Override
                    public void onAdPlayStart() {
                        ToastUtil.showLog("onAdPlayStart()");
                    }

                    @Override
                    public void onAdPlayEnd() {
                        ToastUtil.showLog("onAdPlayEnd()");

                    }

                    @Override
                    public void onRewardVerify() {
                        ToastUtil.showLog("onRewardVerify()");

                    }

                    @Override
                    public void onAdClick() {
                        ToastUtil.showLog("onAdClick()");

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showLog("onError(),code :" + code + " ; msg :" + msg);
                    }
                })
                .build();

        // The position id passed here is the fixed value from getPosId.
        KsAdLoader.get().loadAdv(config, getPosId());
    }


    private void loadRewardVideoAd() {

        // This screen checks no stored advert record before calling the coordinator; any such
        // check belongs to loadRewardDemo.
        AdCoordinator.get().loadRewardDemo(this, new AdLoadCallback() {
            @Override
            public void onOver() {
                // The full-screen screen opens only once the reward flow reports onOver.
                // RewardVideoActivity.this is needed because a plain this here would be the
                // anonymous callback, not a Context.
                startActivity(new Intent(RewardVideoActivity.this, FullScreenAdActivity.class));
            }
        });
    }

    private long getPosId() {
        // The trailing l makes this a long literal. The id is used only by the deprecated direct
        // path.
        return 90009001l;
    }
}
