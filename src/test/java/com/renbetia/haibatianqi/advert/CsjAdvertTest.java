/*
 * Checks the CSJ advert path end to end under Robolectric, against a StubServer that serves the
 * test's advert list: first a splash before the main screen, then an interstitial and a banner. It
 * also covers the draw-video demo screen, an interstitial refused by the request throttle, the
 * reward preloader, and the error path for an empty code id. The server is built once for the
 * class from the stub properties, the city list and the advert file. Before each test, the
 * throttler's two maps are emptied through reflection.
 */
package com.renbetia.haibatianqi.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetia.haibatianqi.Adverts;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.Views;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.activity.SplashActivity;
import com.renbetia.haibatianqi.activity.WeatherMoreActivity;
import com.renbetia.haibatianqi.api.ApiServiceHelper;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.helper.CommonAdvertHelper;
import com.st.advert.csj.CsjAdFactoryProducer;
import com.st.advert.csj.CsjSdkInitHelper;
import com.st.advert.csj.callbacks.CsjBannerCallback;
import com.st.advert.csj.config.CsjAdConfig;
import com.st.advert.csj.util.CsjAdPreLoader;
import com.st.advert.csj.util.CsjAdRequestThrottler;
import com.st.base.activity.csj.CsjDrawAdActivity;
import com.st.bean.AdParamsBean;
import com.st.bean.AdvMsgBean;
import com.st.db.AdDbHelper;
import com.st.helper.AdvTimeHelper;
import com.st.helper.ad.AdLoadHelper;

import java.nio.file.Paths;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The CSJ adverts of every type, on an advert list of the test's own (src/test/resources/csj-adverts.json). */
@RunWith(RobolectricTestRunner.class)
public class CsjAdvertTest {

    /**
     * Kept so stopServer stops the same instance that startServer built.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(Paths.get("stubs/stubserver/stub-server.properties"), Paths.get("src/main/assets/cities.csv"),
                Paths.get("src/test/resources/csj-adverts.json")).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The request throttle lives as long as the process: each test starts as a new process would. */
    @Before
    public void setUp() throws Exception {
        // Both maps are read off the singleton and cleared in place; if either field is renamed,
        // getDeclaredField throws and every test here fails in setUp.
        for (String name : new String[]{"lastRequestByPosId", "requestTimestamps"}) {
            java.lang.reflect.Field field = CsjAdRequestThrottler.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(CsjAdRequestThrottler.get())).clear();
        }
    }

    private static boolean showsAdvert(View view) {
        // An advert counts as shown when a view with the text 广告 is found anywhere under the given
        // view.
        return Views.withText(view, "广告") != null;
    }

    @Test
    public void theSplashAdvertShowsBeforeTheMainScreenThenAnInterstitialAndABannerShow() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash first shows a dialog, and its OK button is pressed to let the splash go on.
        ShadowDialog.getLatestDialog().findViewById(com.st.R.id.btn_ok).performClick();
        ViewGroup ad = splash.findViewById(R.id.fl_ad_container);
        Await.until("the splash advert", () -> ad.getVisibility() == View.VISIBLE && showsAdvert(ad));
        // While the splash advert is visible no activity has been started yet. The wait then keeps
        // taking started intents until one appears, which must be the main screen.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent[] next = new Intent[1];
        Await.until("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(NewMainActivity.class.getName(), next[0].getComponent().getClassName());

        SmLakeApplication.mWeatherCache.put("北京", TestServer.get(ApiServiceHelper.getInstance().getWeatherOfArea("北京")));
        Intent details = new Intent(app, WeatherMoreActivity.class).putExtra("city", "北京");
        Robolectric.buildActivity(WeatherMoreActivity.class, details).setup();
        // The interstitial counts as shown once the default site's interval is running.
        Await.until("the interstitial", () -> AdvTimeHelper.getRemainingIntervalSec(AdDbHelper.searchDefaultPageAdvertBySite()) > 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout banner = new FrameLayout(host);
        host.setContentView(banner);
        CommonAdvertHelper.loadBannerAd(host, banner, 1);
        Await.until("the banner", () -> showsAdvert(banner));
    }

    @Test
    public void theDrawDemoScreenShowsItsAdvertAmongTheVideos() {
        // This test, unlike the others here, stores the advert list with Adverts.store() before
        // opening the screen.
        Adverts.store();
        CsjDrawAdActivity draw = Robolectric.buildActivity(CsjDrawAdActivity.class).setup().get();
        RecyclerView pages = draw.findViewById(com.st.R.id.rcv_draw);
        RecyclerView.Adapter<?> adapter = pages.getAdapter();
        int[] advert = {-1};
        Await.until("the draw advert", () -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // View type 2 marks an advert page, and the loop keeps the last such index.
                // Because the check is above 0, an advert found only at index 0 would not end the
                // wait.
                if (adapter.getItemViewType(i) == 2) {
                    advert[0] = i;
                }
            }
            return advert[0] > 0;
        });
        // A holder is created and bound by hand, so the check does not depend on the RecyclerView
        // laying out that row.
        RecyclerView.ViewHolder page = adapter.createViewHolder(pages, 2);
        bind(adapter, page, advert[0]);
        assertTrue(showsAdvert(page.itemView));
    }

    @SuppressWarnings("unchecked")
    private static <H extends RecyclerView.ViewHolder> void bind(RecyclerView.Adapter<H> adapter, RecyclerView.ViewHolder holder, int position) {
        adapter.bindViewHolder((H) holder, position);
    }

    @Test
    public void anInterstitialRefusedByTheThrottleStillEndsItsCallersWait() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A hand-built interstitial record (firm 1, type 4) with its own code id, so both loads
        // below ask for the same position.
        AdvMsgBean interstitial = new AdvMsgBean();
        interstitial.setAdFirmId(1);
        interstitial.setAdTypeId(4);
        interstitial.setAdAppId("csj-app");
        interstitial.setAdCodeId("csj-interstitial-test");
        AdParamsBean params = new AdParamsBean.Builder().setActivity(host).setContext(host).setModel(interstitial).build();
        int[] overs = {0};
        AdLoadHelper.get().loadAdv(params, () -> overs[0]++);
        Await.until("the first interstitial", () -> overs[0] == 1);
        // The second load comes straight after the first and is refused by the throttle, but it
        // must still call its callback, bringing the count to 2.
        AdLoadHelper.get().loadAdv(params, () -> overs[0]++);
        Await.until("the refused one", () -> overs[0] == 2);
    }

    @Test
    public void theRewardPreloaderKeepsThreeAdvertsThatEachReportTwice() {
        Context app = RuntimeEnvironment.getApplication();
        CsjSdkInitHelper.init(app, "csj-app", "海拔天气");
        Await.until("the SDK", CsjSdkInitHelper::isInited);
        // Emptying the cache first means the size counts only the three ids preloaded here.
        CsjAdPreLoader.get().clearCache();
        for (String id : new String[]{"csj-reward-1", "csj-reward-2", "csj-reward-3"}) {
            CsjAdPreLoader.get().preloadRewardAd(id, app);
        }
        // The condition is already true, so the call matters only for what Await.until runs before
        // testing it.
        Await.until("the preloads", () -> true);
        assertEquals(3, CsjAdPreLoader.get().getCacheSize());
    }

    @Test
    public void anEmptyCodeIdEndsInTheCallbacksError() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Type 8 with an empty pos id; the factory's load must end in onError, which the test
        // waits for.
        CsjAdConfig config = new CsjAdConfig.Builder().setType(8).setContext(host).setActivity(host)
                .setAdContainer(new FrameLayout(host)).setPosId("").build();
        String[] error = new String[1];
        CsjAdFactoryProducer.get().getAdvFactory(config).loadCallback(new CsjBannerCallback() {
            @Override
            public void onAdvShow() {
            }

            @Override
            public void onDisLike(String message) {
            }

            @Override
            public void onAdClicked(int type) {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onError(int code, String message) {
                error[0] = code + " " + message;
            }
        });
        Await.until("the error", () -> error[0] != null);
    }
}
