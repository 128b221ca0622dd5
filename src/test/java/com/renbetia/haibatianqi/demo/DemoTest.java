/*
 * Robolectric tests of the advert demo screens, the advert fragment, the Hw advert loader, the
 * lazy fragment base, and the download receiver, all run against the test server. Adverts.store
 * runs before each test. The splash test later removes the adTypeId 3 rows of AdvMsgBean from
 * LitePal, so those rows affect which adverts load. Most checks wait until a container shows a
 * view whose text is 广告. The server's reports list lets the banner test see the click report.
 * Downloads are simulated by writing a file, enqueuing it with DownloadManager and then handing
 * DownloadReceiver the completion broadcast directly.
 */
package com.renbetia.haibatianqi.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetia.haibatianqi.Adverts;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.Views;
import com.st.R;
import com.st.advert.hw.HwAdLoader;
import com.st.advert.hw.callbacks.HwBannerCallback;
import com.st.advert.hw.callbacks.HwRewardCallback;
import com.st.advert.hw.callbacks.HwSplashCallback;
import com.st.advert.hw.config.HwAdConfig;
import com.st.advert.hw.factory.HwSplashAdv;
import com.st.base.activity.DemoMenuActivity;
import com.st.base.activity.csj.CsjFeedAdListActivity;
import com.st.base.activity.csj.CsjMainActivity;
import com.st.base.activity.gdt.GDTMainActivity;
import com.st.base.activity.gdt.GDTSplashActivity;
import com.st.base.activity.h5.H5BaseLazyFragment;
import com.st.base.activity.hw.HwBannerAdActivity;
import com.st.base.activity.hw.HwMainActivity;
import com.st.base.activity.ks.FeedSingleActivity;
import com.st.base.activity.ks.KsMainActivity;
import com.st.bean.AdvMsgBean;
import com.st.helper.download.DownloadReceiver;
import com.st.ui.AdvertFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    /**
     * Kept from start so tests can read the reports the server recorded.
     */
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Adverts.store();
    }

    /**
     * Views.withText returns null when no view in the subtree has the text, so a non-null result
     * means an advert label is shown.
     */
    private static boolean showsAdvert(View view) {
        return Views.withText(view, "广告") != null;
    }

    /**
     * Clicks each button of a network's demo menu and builds the activity each click starts. A
     * crash while any screen is created fails the test.
     */
    private static void opensEveryScreen(Class<? extends DemoMenuActivity> menuClass, int screens) {
        DemoMenuActivity menu = Robolectric.buildActivity(menuClass).setup().get();
        // The content view's first child is the menu's layout.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // That layout's first child holds the buttons.
        ViewGroup list = (ViewGroup) buttons.getChildAt(0);
        // The button count is checked first, so a missing or extra screen fails before any is
        // opened.
        assertEquals(screens, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            Intent screen = shadowOf(menu).getNextStartedActivity();
            // The started intent is passed on so each screen gets the extras the menu put in it.
            Robolectric.buildActivity(classOf(screen), screen).setup();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            // The activity class is loaded from the intent's component name. A missing class
            // becomes an AssertionError.
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachNetworksMenuOpensItsScreens() {
        // The menus have 7, 3, 3 and 4 buttons respectively.
        opensEveryScreen(CsjMainActivity.class, 7);
        opensEveryScreen(GDTMainActivity.class, 3);
        opensEveryScreen(HwMainActivity.class, 3);
        opensEveryScreen(KsMainActivity.class, 4);
    }

    @Test
    public void demoButtonsFillTheirContainersThroughTheStandIns() {
        HwBannerAdActivity banner = Robolectric.buildActivity(HwBannerAdActivity.class).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) banner.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) content.getChildAt(0)).performClick();
        // The first button of the banner demo fills this container asynchronously.
        FrameLayout container = banner.findViewById(R.id.banner_container);
        Await.until("the banner", () -> showsAdvert(container));

        // The single feed screen fills its container during setup, with no click needed.
        FeedSingleActivity feed = Robolectric.buildActivity(FeedSingleActivity.class).setup().get();
        Await.until("the feed", () -> showsAdvert(feed.findViewById(R.id.feed_container)));

        CsjFeedAdListActivity list = Robolectric.buildActivity(CsjFeedAdListActivity.class).setup().get();
        // The list fills only after its button is tapped.
        list.findViewById(R.id.tv_feed_list_ad).performClick();
        RecyclerView rows = list.findViewById(R.id.feed_ad_list);
        Await.until("the feed list", () -> rows.getAdapter().getItemCount() > 0);
        // The list has no children until measured and laid out. The 20000-pixel height lets many
        // rows bind so an advert row can be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 20000);
        assertTrue(showsAdvert(rows));
    }

    @Test
    public void theAdvertFragmentShowsTheSelfBannersAndReportsAClick() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdvertFragment fragment = new AdvertFragment();
        // The fragment is added to a plain host with commitNow so its view exists at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup carousel = fragment.requireView().findViewById(R.id.iv_banner);
        // The report count is taken before the click, so the new report sits at that index.
        int reports = server.reports().size();
        carousel.getChildAt(0).performClick();
        Await.until("the report", () -> server.reports().size() > reports);
        // Each report is a map, and numbers in it come back as doubles, so the id is compared with
        // 901.0.
        assertEquals("play_click", server.reports().get(reports).get("event"));
        assertEquals(901.0, server.reports().get(reports).get("id"));
        Intent page = shadowOf(host).getNextStartedActivity();
        // The first banner opens a web page whose url starts with the banner-1 page and carries a
        // userId query.
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:8765/legal/banner-1.html?userId="));

        fragment.requireView().findViewById(R.id.tv_hw_ad).performClick();
        assertEquals(HwMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The Hw button also opens the Hw menu screen, and the fragment's own banner container
        // fills with an advert.
        Await.until("the banner advert", () -> showsAdvert(fragment.requireView().findViewById(R.id.banner_container)));
    }

    /** A callback of the given interface that notes the name of each call. */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Builds a dynamic proxy for the callback interface. Object methods are answered here and
        // never recorded.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals compares by identity, hashCode uses the identity hash, and toString
                // returns the interface's simple name.
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // Every callback call is recorded by name, in order, and returns null.
            calls.add(method.getName());
            return null;
        }));
    }

    @Test
    public void huaweiAdvertsTellTheirCallerAndLeaveWithTheirScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // Type 8 with a container, a size and a position id is the banner configuration loaded
        // below.
        HwAdConfig banner = new HwAdConfig.Builder().setType(8).setContext(host).setAdContainer(container)
                .setWidth(320).setHeight(50).setPosId("hw-banner").build();
        // The configuration's string form includes its position id.
        assertTrue(banner.toString().contains("hw-banner"));
        List<String> calls = new ArrayList<>();
        HwAdLoader.get().loadAdv(banner, recorder(HwBannerCallback.class, calls));
        Await.until("the banner", () -> showsAdvert(container));
        // destroyView removes the banner, which leaves the container with no children.
        HwAdLoader.get().destroyView();
        assertEquals(0, container.getChildCount());

        calls.clear();
        new HwSplashAdv(null).loadCallback(recorder(HwSplashCallback.class, calls));
        // A splash advert built with a null argument reports exactly one call, onAdSkip, and
        // nothing else.
        assertEquals(List.of("onAdSkip"), calls);

        // Type 2 is the reward configuration. It needs an activity as well as a context.
        HwAdConfig reward = new HwAdConfig.Builder().setType(2).setContext(host).setActivity(host).setPosId("hw-reward").build();
        HwAdLoader.get().loadAdv(reward, recorder(HwRewardCallback.class, calls));
        HwAdLoader.get().destroyView();
        // Running the main looper's queue lets the work posted by the load and destroy calls
        // execute inside the test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The smallest concrete subclass of H5BaseLazyFragment: a stock layout, empty hooks, and next
     * to reach readyGoThenKill.
     */
    public static class LazyScreen extends H5BaseLazyFragment {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView(View view) {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void startLazyLoad() {
        }

        /**
         * Opens GDTMainActivity and finishes the host, which the test checks on the host
         * activity's shadow.
         */
        void next() {
            readyGoThenKill(GDTMainActivity.class);
        }
    }

    @Test
    public void theSplashScreenWithoutAStoredAdvertAndAThenKillMoveCloseTheirScreens() {
        // Removing the stored adTypeId 3 rows leaves the splash screen with no advert, and it
        // finishes during setup.
        LitePal.deleteAll(AdvMsgBean.class, "adTypeId = ?", "3");
        assertTrue(Robolectric.buildActivity(GDTSplashActivity.class).setup().get().isFinishing());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LazyScreen screen = new LazyScreen();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The started screen and the host's finishing are checked right after, with no wait.
        screen.next();
        assertEquals(GDTMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    /**
     * Simulates a finished download of the named file and returns the DownloadManager id handed to
     * the receiver.
     */
    private long download(String name) throws Exception {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The download directory may not exist yet, so it is created before the file is written.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A one-byte file is enough for the receiver to find a file at the destination.
            out.write(1);
        }
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The destination is the file just written, so the finished download points at it.
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:8765/" + name))
                .setDestinationUri(Uri.fromFile(file)));
        // The completion broadcast is delivered straight to a new receiver, with the id from
        // enqueue as its extra.
        new DownloadReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return id;
    }

    @Test
    public void aFinishedApkOpensTheInstallerAndAnotherFileGoesToTheMediaScanner() throws Exception {
        // Registers apk's mime type with the shadow MimeTypeMap, because the installer intent is
        // checked against this type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
        download("weather.apk");
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer is opened with the apk mime type through a content uri.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The authority is the package name plus .download.provider.
        assertEquals(app.getPackageName() + ".download.provider", install.getData().getAuthority());

        // A file that is not an apk opens no installer and is passed to the media scanner instead.
        download("notes.txt");
        // The scanner records full paths, so the check matches only on the file name at the end.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().stream().anyMatch(p -> p.endsWith("notes.txt")));
    }
}
