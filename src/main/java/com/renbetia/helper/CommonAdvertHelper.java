/*
 * Decides whether ads are shown from the user's VIP flag, and hands non-VIP requests to
 * AdCoordinator or AdLoadHelper. Callers that wait on an ad still get a signal when it is skipped:
 * AdLoadCallback users receive onOver, and reward callers have their Runnable run on the UI
 * thread. The reward flow first checks that the activity is alive. It then looks up the reward
 * advert, and only after that asks the user through DialogHelper.showCommonDialog whether to watch
 * a video.
 */
package com.renbetia.helper;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.hardlove.common.base.app.adapter.ViewPagerAdapter;
import com.hardlove.common.utils.PageUtils;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.db.AdDbHelper;
import com.st.helper.AdvTimeHelper;
import com.st.helper.ad.AdCoordinator;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdLoadHelper;
import com.st.helper.ad.AdSpalshLoadCallback;

import per.goweii.anylayer.Layer;

/**
 * 功能描述:
 * <p> 广告工具类
 */
public class CommonAdvertHelper {
    private static final String REWARD_DIALOG_TITLE = "功能解锁";
    private static final String REWARD_DIALOG_MSG = "观看激励视频或开通会员畅享全部功能";

    /**
     * Queried on each call rather than stored here, so every ad request sees the current user
     * info.
     */
    private static boolean isVip() {
        return UserInfoHelper.getInstance().getUserInfo().isVip();
    }

    private static boolean isAlive(FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void runIfNotVip(Runnable action) {
        if (!isVip()) {
            action.run();
        }
    }

    /**
     * Drops the callback when the activity is null, finishing or destroyed. Otherwise it goes
     * through runOnUiThread, so a completion triggered from any thread runs on the UI thread.
     */
    private static void runCallback(FragmentActivity activity, Runnable callback) {
        if (callback != null && isAlive(activity)) {
            activity.runOnUiThread(callback);
        }
    }

    private static void notifyOver(AdLoadCallback callback) {
        if (callback != null) {
            callback.onOver();
        }
    }

    public static void showMainNewPageAdvert(FragmentActivity activity) {
        runIfNotVip(() -> AdCoordinator.get().showMainInterstitial(activity));
    }

    public static void showDefaultNewPageAdvert(FragmentActivity activity) {
        runIfNotVip(() -> AdCoordinator.get().showDefaultInterstitial(activity));
    }

    /**
     * VIP users skip the interstitial, but the callback still receives onOver so a caller waiting
     * for the ad to finish can continue.
     */
    public static void showQuitNewPageAdvert(FragmentActivity activity, AdvMsgBean advert, AdLoadCallback callback) {
        if (isVip()) {
            notifyOver(callback);
            return;
        }
        AdCoordinator.get().showQuitInterstitial(activity, advert, callback);
    }

    /**
     * 加载Banner广告
     *
     * @param activity
     * @param container
     * @param advertSite
     */
    public static void loadBannerAd(FragmentActivity activity, FrameLayout container, int advertSite) {
        runIfNotVip(() -> AdCoordinator.get().loadBanner(activity, container, advertSite));
    }

    public static void loadFeedAd(FragmentActivity activity, FrameLayout container) {
        runIfNotVip(() -> AdCoordinator.get().loadFeedAd(activity, container));
    }

    /**
     * 加载奖励广告
     */
    public static void loadRewardAd(FragmentActivity activity, Runnable onComplete) {
        // Checked before anything else, so a finishing or destroyed activity neither queries the
        // database nor gets onComplete.
        if (!isAlive(activity)) {
            return;
        }

        AdvMsgBean advert = AdDbHelper.searchRewardAdvertBySite();
        // Having no ad to show counts as success: VIP users and sites without a reward advert get
        // onComplete at once.
        if (isVip() || advert == null) {
            runCallback(activity, onComplete);
            return;
        }

        // When AdvTimeHelper says to bypass, the feature unlocks without a dialog, the same way as
        // the VIP path.
        if (AdvTimeHelper.shouldBypassReward(advert, false)) {
            runCallback(activity, onComplete);
            return;
        }

        showRewardDialog(activity, advert, onComplete);
    }

    /**
     * The common dialog's sure button plays the video and its cancel button opens a group page.
     * onComplete is only handed to playRewardVideo, so choosing cancel never runs it. Both
     * tv_cancel and img_close in showCommonDialog call onCancel, so the close icon also opens the
     * group activity through PageUtils with ViewPagerAdapter.
     */
    private static void showRewardDialog(FragmentActivity activity, AdvMsgBean advert, Runnable onComplete) {
        DialogHelper.showCommonDialog(activity,
                REWARD_DIALOG_TITLE,
                REWARD_DIALOG_MSG,
                "视频解锁", "开通会员",
                new DialogHelper.OnDialogClickListener<Integer>() {
                    @Override
                    public void onConfirm(Integer object, Layer layer) {
                        AdCoordinator.get().playRewardVideo(activity, advert, onComplete);
                    }

                    @Override
                    public void onCancel(Integer object, Layer layer) {
                        PageUtils.openGroupActivity(activity, ViewPagerAdapter.class);
                    }
                });
    }

    /**
     * 展示网页广告
     */
    public static void showWebAd(AppCompatActivity activity, String advertSite, int position, FrameLayout container, AdSpalshLoadCallback callback) {
        // Looks up the advert by site and position. VIP users, and adverts that
        // AdvTimeHelper.cannotLoad rejects, end with onOver instead of loading. Because the
        // callback is passed to notifyOver, AdSpalshLoadCallback must be an AdLoadCallback
        // subtype.
        AdvMsgBean advert = AdDbHelper.searchWebAdvertBySite(advertSite, position);
        if (isVip() || AdvTimeHelper.cannotLoad(advert)) {
            notifyOver(callback);
            return;
        }

        // The activity fills both the activity and the context slots of the params, with the found
        // advert as the model.
        AdLoadHelper.get().loadAdv(new AdParamsBean.Builder()
                        .setActivity(activity)
                        .setContext(activity)
                        .setContainer(container)
                        .setModel(advert)
                        .build(),
                callback);
    }
}
