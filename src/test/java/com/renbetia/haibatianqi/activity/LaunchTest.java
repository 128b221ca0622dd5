/*
 * Robolectric tests of the first-run agreement and of where the splash screen goes next, run
 * against the class's stub server. Each test builds SplashActivity from the launcher intent and
 * reads the started-activity queue or the latest dialog. setUp clears state that an earlier test
 * could leave behind; tests that expect an exit install NoExit, and tearDown removes it even when
 * a test fails.
 */
package com.renbetia.haibatianqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hardlove.common.web.WebViewActivity;
import com.renbetia.haibatianqi.AppConfig;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.NoExit;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.Views;
import com.st.commonapi.bean.response.UserInfo;
import com.st.commonapi.bean.response.UserInfoHelper;
import com.st.config.AdConfigInit;
import com.st.config.mmkv.MmkvMgr;
import com.st.helper.SecondAgreementHelper;
import com.st.ui.SamsungDisagreeActivity;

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

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The private static hasRejected is reset by reflection so each test's first refusal
        // counts as the first. The empty channel keeps the samsung branch off unless a test sets
        // it.
        java.lang.reflect.Field hasRejected = SecondAgreementHelper.class.getDeclaredField("hasRejected");
        hasRejected.setAccessible(true);
        hasRejected.set(null, false);
        AdConfigInit.mChannel = "";
    }

    @After
    public void tearDown() {
        NoExit.uninstall();
    }

    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so the agreement dialog or the next start is
        // already in place when this returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static Button button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static Intent awaitNext(SplashActivity splash) {
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent off the queue, and the array carries it out of
        // the lambda.
        Await.until("the next screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theFirstLaunchShowsTheAgreementWhoseLinksOpenThePages() {
        SplashActivity splash = launch();
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(com.st.R.id.fhad_tv_agreement);
        Views.clickLink(agreement, "用户协议");
        // The link opens its page at once, without the looper running. Its intent is taken off the
        // queue here, so the next read returns the second link's page.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.USER_AGREEMENT_URL, page.getStringExtra(WebViewActivity.EXTRA_URL));
        Views.clickLink(agreement, "隐私政策");
        assertEquals(AppConfig.PRIVACY_POLICY_URL, shadowOf(splash).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void agreeingShowsTheSplashAdvertThenTheMainScreen() {
        SplashActivity splash = launch();
        // Agreeing stores show_policy_agree before any advert appears.
        button(ShadowDialog.getLatestDialog(), com.st.R.id.btn_ok).performClick();
        assertTrue(MmkvMgr.get().getBooleanValue("show_policy_agree"));
        ViewGroup ad = splash.findViewById(R.id.fl_ad_container);
        // Waits for the container to become visible with a child, then for the splash to move on
        // to the main screen.
        Await.until("the splash advert", () -> ad.getVisibility() == View.VISIBLE && ad.getChildCount() > 0);
        assertEquals(NewMainActivity.class.getName(), awaitNext(splash).getComponent().getClassName());
    }

    @Test
    public void aLaterLaunchSkipsTheAgreementAndNoNetworkGoesStraightHome() {
        MmkvMgr.get().setBooleanValue("show_policy_agree", true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the agreement already stored, the splash starts the main
        // screen during setup and its advert container stays empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        // getLatestDialog is null because no dialog was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fl_ad_container)).getChildCount());
    }

    @Test
    public void refusingAsksAgainWhereViewingShowsTheAgreementAndExitingEndsTheApp() {
        SplashActivity splash = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        button(first, com.st.R.id.btn_cancel).performClick();
        // The first refusal replaces the agreement with a second dialog, whose buttons are checked
        // by their labels.
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("查看协议", button(again, com.st.R.id.btn_ok).getText().toString());
        // This dialog's ok button brings the agreement back instead of accepting it.
        button(again, com.st.R.id.btn_ok).performClick();
        Dialog shownAgain = ShadowDialog.getLatestDialog();
        assertEquals("同意", button(shownAgain, com.st.R.id.btn_ok).getText().toString());

        // Installed just before the exit click, so only that click's System.exit becomes
        // ExitCalled.
        NoExit.install();
        try {
            button(shownAgain, com.st.R.id.btn_cancel).performClick();
        } catch (NoExit.ExitCalled expected) {
            // AppUtils.exitApp ends the process after finishing the activities
        }
        // After two refusals the splash must be finishing and the agreement flag must still be
        // false.
        assertTrue(splash.isFinishing());
        assertFalse(MmkvMgr.get().getBooleanValue("show_policy_agree"));
    }

    @Test
    public void theSecondDialogsExitEndsTheApp() {
        SplashActivity splash = launch();
        button(ShadowDialog.getLatestDialog(), com.st.R.id.btn_cancel).performClick();
        // On the second dialog, the cancel button exits directly without showing the agreement
        // again.
        Button exit = button(ShadowDialog.getLatestDialog(), com.st.R.id.btn_cancel);
        assertEquals("退出应用", exit.getText().toString());
        NoExit.install();
        try {
            exit.performClick();
        } catch (NoExit.ExitCalled expected) {
            // AppUtils.exitApp ends the process after finishing the activities
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onASamsungChannelTheRefusalGoesToItsPageWhoseAgreementContinues() {
        AdConfigInit.mChannel = "samsung";
        SplashActivity splash = launch();
        // On the samsung channel, the second refusal opens SamsungDisagreeActivity instead of
        // exiting.
        button(ShadowDialog.getLatestDialog(), com.st.R.id.btn_cancel).performClick();
        button(ShadowDialog.getLatestDialog(), com.st.R.id.btn_cancel).performClick();
        Intent samsung = shadowOf(splash).getNextStartedActivity();
        assertEquals(SamsungDisagreeActivity.class.getName(), samsung.getComponent().getClassName());

        // The page is built from the recorded intent because Robolectric does not launch it.
        SamsungDisagreeActivity page = Robolectric.buildActivity(SamsungDisagreeActivity.class, samsung).setup().get();
        page.findViewById(com.st.R.id.btn_ok).performClick();
        assertEquals(SecondAgreementHelper.SAMSUNG_EXPERIENCE_CODE, shadowOf(page).getResultCode());
        // Passes the page's result code back to the splash as its activity result, after which the
        // agreement is stored and the main screen follows.
        shadowOf(splash).receiveResult(samsung, SecondAgreementHelper.SAMSUNG_EXPERIENCE_CODE, null);
        assertTrue(MmkvMgr.get().getBooleanValue("show_policy_agree"));
        assertEquals(NewMainActivity.class.getName(), awaitNext(splash).getComponent().getClassName());
    }

    @Test
    public void aVipUserGoesHomeWithoutTheSplashAdvert() {
        MmkvMgr.get().setBooleanValue("show_policy_agree", true);
        // Waits until the app's start-up has stored a user with a positive id, then overwrites
        // that user with a vip user of id 7.
        Await.until("the app start", () -> UserInfoHelper.getInstance().getUserInfo().getId() > 0);
        UserInfoHelper.getInstance().saveUserInfo(new Gson().fromJson("{\"id\":7,\"vip\":true}", UserInfo.class), false);
        SplashActivity splash = launch();
        assertEquals(NewMainActivity.class.getName(), awaitNext(splash).getComponent().getClassName());
        // A vip user reaches the main screen with the advert container left empty.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fl_ad_container)).getChildCount());
    }
}
