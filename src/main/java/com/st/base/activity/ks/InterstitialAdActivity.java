/*
 * Shows an interstitial ad when tv_p_ad is tapped. The advert record is chosen by site through
 * AdDbHelper.searchMainPageAdvertBySite and passed to AdCoordinator under the page-transition
 * scene. loadInterstitialAd_old keeps an earlier direct route: it builds a KsAdConfig of type 6
 * with a callback that only logs each event, and hands it, with a fixed position id, to
 * KsAdLoader.
 */
package com.st.base.activity.ks;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.st.R;
import com.st.advert.ks.KsAdLoader;
import com.st.advert.ks.callbacks.KsInterstitialAdCallback;
import com.st.advert.ks.factory.KsAdConfig;
import com.st.base.AdBaseActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdPolicyManager;
import com.st.utils.ToastUtil;

/**
 * 插屏
 */
public class InterstitialAdActivity extends AdBaseActivity {
    private boolean isCbChecked = false;
    CheckBox cbOrientation;
    TextView tvPAd, tvRAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interstitial_ad;
    }

    @Override
    protected void initView() {
        cbOrientation = findViewById(R.id.cb_orientation);
        tvPAd = findViewById(R.id.tv_p_ad);
        // The click listener is the only trigger for loadInterstitialAd inside this class, though
        // the method is public and can be called from outside.
        tvPAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
            }
        });
        tvRAd = findViewById(R.id.tv_r_ad);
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
     * This route bypasses both the stored advert records and AdCoordinator, so no scene goes with
     * the request.
     */
    @Deprecated
    private void loadInterstitialAd_old() {
        // Every callback method only writes a log line naming the event; onError also logs the
        // code and message.
        KsAdConfig config = new KsAdConfig.Builder()
                .setType(6)
                .setActivity(this)
                .setCallback(new KsInterstitialAdCallback() {
                    @Override
                    public void onAdManualClosed() {
                        ToastUtil.showLog("onAdManualClosed()");
                    }

                    @Override
                    public void onAdShow() {
                        ToastUtil.showLog("onAdShow()");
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
                    public void onSkip() {
                        ToastUtil.showLog("onSkip()");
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

        // The position id comes from getPosId, a fixed value rather than anything from a stored
        // record.
        KsAdLoader.get().loadAdv(config, getPosId());
    }

    public void loadInterstitialAd() {
        // The record is picked by site rather than by type, unlike the other demo screens. A null
        // result ends the method without loading.
        AdvMsgBean defaultAdvBean = AdDbHelper.searchMainPageAdvertBySite();
        if (defaultAdvBean == null) {
            return;
        }

        // This request is tagged PAGE_TRANSITION, while the other screens here use TOOL_USAGE.
        AdParamsBean advParams = new AdParamsBean
                .Builder()
                .setActivity(this)
                .setContext(this)
                .setModel(defaultAdvBean)
                .setScene(AdPolicyManager.ShowScene.PAGE_TRANSITION)
                .build();

        // onOver is empty, so the screen takes no action when the coordinator finishes.
        AdCoordinator.get().loadAd(advParams, new AdLoadCallback() {
            @Override
            public void onOver() {

            }
        });
    }

    /**
     * Fixed id used only by the deprecated direct-load path.
     */
    private long getPosId() {
        return 4000000276L;
    }
}
