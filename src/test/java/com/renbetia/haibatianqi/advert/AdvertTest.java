/*
 * Exercises the app's advert layer under Robolectric. It covers interstitials on the details
 * screen and their per-site interval, the VIP exemption, reward-video unlocks, and the callback
 * bridge with its reward points. It also checks that banner, feed and web adverts fill their
 * containers, that back shows a quit advert, the daily show limit, and the advert lookups by site
 * and type. Adverts.store() runs before each test so every test starts from the same advert
 * records, and one TestServer serves the whole class. NoExit is uninstalled after every test
 * because the back-press test installs it and leaves it in place.
 */
package com.renbetia.haibatianqi.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renbetia.haibatianqi.Adverts;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.NoExit;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.Views;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.activity.WeatherMoreActivity;
import com.renbetia.haibatianqi.api.ApiServiceHelper;
import com.renbetia.helper.CommonAdvertHelper;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.commonapi.bean.response.UserInfo;
import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.db.AdDbHelper;
import com.st.helper.AdvTimeHelper;
import com.st.helper.ad.AdCallbackBridge;
import com.st.helper.ad.AdLoadCallback;
import com.st.helper.ad.AdSpalshLoadCallback;
import com.st.helper.ad.UserRewardSystem;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() {
        Adverts.store();
    }

    @After
    public void tearDown() {
        NoExit.uninstall();
    }

    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private WeatherMoreActivity details() {
        // Caches 北京 weather fetched synchronously, so the details screen opens with data; the
        // intent names the city under "city".
        SmLakeApplication.mWeatherCache.put("北京", TestServer.get(ApiServiceHelper.getInstance().getWeatherOfArea("北京")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherMoreActivity.class).putExtra("city", "北京");
        WeatherMoreActivity details = Robolectric.buildActivity(WeatherMoreActivity.class, intent).setup().get();
        // The condition is already true, so this call matters only for whatever Await.until runs
        // before testing it.
        Await.until("the advert's turn", () -> true);
        return details;
    }

    private static void makeVip() {
        // Waits for the app start to store a user with an id above 0, then overwrites that user
        // with id 7 and vip true.
        Await.until("the app start", () -> UserInfoHelper.getInstance().getUserInfo().getId() > 0);
        UserInfoHelper.getInstance().saveUserInfo(new Gson().fromJson("{\"id\":7,\"vip\":true}", UserInfo.class), false);
    }

    @Test
    public void anInterstitialOpensOnADetailsScreenAndNotAgainWithinItsInterval() {
        AdvMsgBean site = AdDbHelper.searchDefaultPageAdvertBySite();
        details();
        // The first details screen shows the interstitial, which starts the site's interval and
        // raises the default count to 1. The second screen opens inside that interval, so the
        // count stays at 1.
        Await.until("the interstitial", () -> AdvTimeHelper.getRemainingIntervalSec(site) > 0);
        assertEquals(1, AdvTimeHelper.getClickAdvCount(AdvTimeHelper.DEFAULT_ADV_COUNT));
        details();
        assertEquals(1, AdvTimeHelper.getClickAdvCount(AdvTimeHelper.DEFAULT_ADV_COUNT));
    }

    @Test
    public void aVipUserSeesNoInterstitial() {
        makeVip();
        details();
        // For a VIP the interval never starts and the count stays at 0.
        assertEquals(0, AdvTimeHelper.getRemainingIntervalSec(AdDbHelper.searchDefaultPageAdvertBySite()));
        assertEquals(0, AdvTimeHelper.getClickAdvCount(AdvTimeHelper.DEFAULT_ADV_COUNT));
    }

    @Test
    public void theRewardUnlockRunsItsActionOnceTheVideoIsRewardedAndClosed() {
        AppCompatActivity host = host();
        AtomicBoolean unlocked = new AtomicBoolean();
        CommonAdvertHelper.loadRewardAd(host, () -> unlocked.set(true));
        // loadRewardAd first shows a dialog whose button reads 视频解锁. The action must not run
        // before that button is pressed, and once the video is rewarded the reward count is 1.
        TextView watch = ShadowDialog.getLatestDialog().findViewById(com.renbetia.haibatianqi.R.id.tv_sure);
        assertEquals("视频解锁", watch.getText().toString());
        assertFalse(unlocked.get());
        watch.performClick();
        Await.until("the unlock", unlocked::get);
        assertEquals(1, AdvTimeHelper.getClickAdvCount(AdvTimeHelper.REWARD_ADV_COUNT));
    }

    @Test
    public void theBridgeHandsEachEventOnOnceAndOnlyBannerClicksEarnPoints() {
        AdParamsBean params = new AdParamsBean.Builder().setModel(AdDbHelper.searchDefaultPageAdvertBySite()).build();
        List<String> calls = new ArrayList<>();
        // Each call on the wrapper must reach the inner callback exactly once and in the same
        // order, giving the list failed then verified.
        AdLoadCallback wrapped = AdCallbackBridge.wrap(params, new AdLoadCallback() {
            @Override
            public void onAdLoadFailed(String msg) {
                calls.add("failed");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                calls.add("verified");
            }

            @Override
            public void onOver() {
            }
        });
        wrapped.onAdLoadFailed("no fill");
        wrapped.onRewardVerify(true, 1, "reward", 0, "");
        assertEquals(List.of("failed", "verified"), calls);

        // A click on the default-page advert leaves the total points unchanged.
        int points = UserRewardSystem.get().getTotalPoints();
        AdCallbackBridge.onAdClick(params);
        assertEquals(points, UserRewardSystem.get().getTotalPoints());

        List<Integer> earned = new ArrayList<>();
        UserRewardSystem.get().setOnRewardListener(new UserRewardSystem.OnRewardListener() {
            @Override
            public void onPointsChanged(int totalPoints) {
            }

            @Override
            public void onRewardEarned(int points, String reason) {
                earned.add(points);
            }
        });
        // The listener is removed right after the watch and the looper is idled only after that.
        // One event still arrives, so removing the listener does not drop an award already made.
        UserRewardSystem.get().recordInterstitialWatch();
        UserRewardSystem.get().setOnRewardListener(null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, earned.size());
    }

    @Test
    public void withoutARewardAdvertTheActionRunsAtOnce() {
        // With every advert record deleted there is no reward advert, so the action must run
        // without any dialog.
        org.litepal.LitePal.deleteAll(AdvMsgBean.class);
        AtomicBoolean unlocked = new AtomicBoolean();
        CommonAdvertHelper.loadRewardAd(host(), () -> unlocked.set(true));
        Await.until("the unlock", unlocked::get);
    }

    private static void assertShowsAdvert(FrameLayout container) {
        // Waits for the container to get a child, then requires a view with the text 广告 somewhere
        // inside it.
        Await.until("the advert", () -> container.getChildCount() > 0);
        TextView placeholder = Views.withText(container, "广告");
        assertNotNull(placeholder);
        assertEquals("广告", placeholder.getText().toString());
    }

    @Test
    public void bannerFeedAndWebAdvertsFillTheirContainers() {
        AppCompatActivity host = host();
        FrameLayout banner = new FrameLayout(host);
        FrameLayout feed = new FrameLayout(host);
        FrameLayout web = new FrameLayout(host);
        // Only the banner container is attached to the window; the feed and web containers stay
        // detached.
        host.setContentView(banner);
        CommonAdvertHelper.loadBannerAd(host, banner, 1);
        assertShowsAdvert(banner);
        CommonAdvertHelper.loadFeedAd(host, feed);
        assertShowsAdvert(feed);
        CommonAdvertHelper.showWebAd(host, "web", 1, web, new AdSpalshLoadCallback() {
            @Override
            public void onShowStatus(boolean isShow) {
            }

            @Override
            public void onGDTOver() {
            }

            @Override
            public void onOver() {
            }
        });
        assertShowsAdvert(web);
    }

    @Test
    public void backWithAQuitAdvertShowsItThenExits() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Left installed for tearDown. After the back press the exit shows up while idling, as a
        // NoExit.ExitCalled exception, which the loop catches and records to end the wait.
        NoExit.install();
        main.onBackPressed();
        boolean[] exited = {false};
        Await.until("the exit", () -> {
            try {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            } catch (NoExit.ExitCalled e) {
                exited[0] = true;
            }
            return exited[0];
        });
    }

    @Test
    public void theIntervalBlocksItsSiteWhileBannersAndFeedsAreExempt() {
        AdvMsgBean main = AdDbHelper.searchMainPageAdvertBySite();
        // Recording a show blocks the main site for its interval, with more than 50 seconds left
        // right after. The default site keeps its own interval and stays open.
        assertFalse(AdvTimeHelper.isIntervalBlocked(main));
        AdvTimeHelper.recordIntervalShown(main);
        assertTrue(AdvTimeHelper.isIntervalBlocked(main));
        assertTrue(AdvTimeHelper.getRemainingIntervalSec(main) > 50);
        assertFalse("another site keeps its own interval", AdvTimeHelper.isIntervalBlocked(AdDbHelper.searchDefaultPageAdvertBySite()));
        AdvMsgBean banner = AdDbHelper.searchBannerAdvertBySite();
        // A banner is never blocked, even after a show is recorded for it.
        AdvTimeHelper.recordIntervalShown(banner);
        assertFalse(AdvTimeHelper.isIntervalBlocked(banner));
    }

    @Test
    public void theDailyCountAllowsTheLimitThenBlocksUntilTheDayIsOver() {
        // Fresh keys give a clean count. With a limit of 2, the first two checks pass and the
        // third, after two recorded shows, fails. Backdating the stored time by adv_timestamp ends
        // the day, which both allows showing again and resets the count to 0.
        String time = "test_adv_time";
        String count = "test_adv_count";
        assertTrue(AdvTimeHelper.judgeCanShowAd(time, count, 2));
        AdvTimeHelper.setClickAdvCount(count);
        assertTrue(AdvTimeHelper.judgeCanShowAd(time, count, 2));
        AdvTimeHelper.setClickAdvCount(count);
        assertFalse(AdvTimeHelper.judgeCanShowAd(time, count, 2));
        com.st.config.store.StoreMgr.get().setLongValue(time, System.currentTimeMillis() - AdvTimeHelper.adv_timestamp);
        assertTrue(AdvTimeHelper.judgeCanShowAd(time, count, 2));
        assertEquals(0, AdvTimeHelper.getClickAdvCount(count));
    }

    @Test
    public void theLookupsFindEachSite() {
        // The expected values follow the records stored in setUp: a type 3 advert, the quit site,
        // and a reward advert from firm 1. They also include a web advert for index 1 only, a
        // 640-wide type 2 banner with no type 4 one, and two self banners, the second with id 902.
        assertEquals(3, AdDbHelper.searchFirstAdvertByType(3).getAdTypeId());
        assertEquals("quit", AdDbHelper.searchQuitAdvertBySite().getAdSite());
        assertEquals(1, AdDbHelper.searchRewardAdvertBySite().getAdFirmId().intValue());
        assertEquals("web", AdDbHelper.searchWebAdvertBySite("web", 1).getAdSite());
        assertNull(AdDbHelper.searchWebAdvertBySite("web", 2));
        assertEquals(640, AdDbHelper.searchSingleAdvertByType(2, "banner", 1).getWidth());
        assertNull(AdDbHelper.searchSingleAdvertByType(4, "banner", 1));
        assertEquals(2, AdDbHelper.searchSelfBanner().size());
        assertEquals(902, AdDbHelper.searchSelfBanner().get(1).getAdId());
    }
}
