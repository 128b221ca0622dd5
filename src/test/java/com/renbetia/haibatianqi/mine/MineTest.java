/*
 * Robolectric tests for the account tab and the screens it opens: about, feedback, customer
 * service, revoking consent, and the share and login dialogs. They all run against one stub
 * server, started before the first test and stopped after the last. Each test builds a real
 * activity and waits with Await.until for answers that come back later. It then clicks views and
 * checks what the app produced: started intents, clipboard contents, toasts, dialogs and the
 * messages the server received. The server field, UserInfoHelper and CustomerServiceInfo carry
 * state from one test to the next.
 */
package com.renbetia.haibatianqi.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hardlove.common.web.WebViewActivity;
import com.renbetia.haibatianqi.AppConfig;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.Views;
import com.renbetia.haibatianqi.activity.FeedbacksActivity;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.activity.SettingAboutActivity;
import com.renbetia.helper.DialogHelper;
import com.st.commonapi.bean.ClientTye;
import com.st.commonapi.bean.response.CustomerServiceInfo;
import com.st.commonapi.bean.response.UserInfoHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import per.goweii.anylayer.Layer;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Static because it is started once per class and replaced when the contact-line test restarts
     * it; the tests read messages() on it to see what the app posted.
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
    }

    /**
     * setup() takes the activity through create, start and resume. The wait is for appName to
     * exist before the nav item is selected. Callers still wait for the tab's data themselves.
     */
    private static NewMainActivity mineTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Await.until("the tab", () -> main.findViewById(R.id.appName) != null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_my);
        return main;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is not found under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabGreetsTheGuestWithTheServersIdAndOpensTheLegalPages() {
        NewMainActivity main = mineTab();
        // 游客用户 is four characters, so a length above 4 means the id has been appended. For an id
        // of 7 the name reads 游客用户7, which is five characters.
        Await.until("the user id", () -> UserInfoHelper.getInstance().getUserInfo().getId() > 0
                && text(main.getWindow().getDecorView(), R.id.appName).length() > 4);
        assertEquals("游客用户" + UserInfoHelper.getInstance().getUserInfo().getId(), text(main.getWindow().getDecorView(), R.id.appName));
        assertTrue("the common API's bodies stay out of the log", ShadowLog.getLogsForTag("CommonApiServiceHelp").isEmpty());
        assertEquals("欢迎使用海拔天气，祝您开心每一天", text(main.getWindow().getDecorView(), R.id.tipTv));
        main.findViewById(R.id.privacy).performClick();
        // getNextStartedActivity consumes the intent, so each call returns the next one the
        // activity launched.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AppConfig.PRIVACY_POLICY_URL, page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void aboutShowsNameAndVersionItsLinksAndCopiesTheRecordNumber() {
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        View root = about.getWindow().getDecorView();
        assertEquals("海拔天气", text(root, R.id.tv_name));
        assertEquals("1.0.0", text(root, R.id.tv_version));
        // Tapping the link starts the web page, which is the first intent read below.
        Views.clickLink(about.findViewById(R.id.tv_double_list), "《三方信息共享清单》");
        assertEquals(AppConfig.TRIPARTITE_LISTING_URL, shadowOf(about).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));

        // One click does two things: it copies the record number to the clipboard and starts a
        // view intent for the record-filing site.
        about.findViewById(R.id.tv_record_num).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.record_num), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The web-page intent was already consumed by the earlier read, so this call returns the
        // browser intent.
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("beian.miit.gov.cn", browser.getData().getHost());
    }

    @Test
    public void feedbackRefusesEmptyContentThenSendsItAndClosesFromTheSuccessDialog() {
        FeedbacksActivity feedback = Robolectric.buildActivity(FeedbacksActivity.class).setup().get();
        // With no content there is only a toast; nothing reaches the server.
        feedback.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        ((TextView) feedback.findViewById(R.id.edt_content)).setText("城市列表希望能排序");
        ((TextView) feedback.findViewById(R.id.edt_phone)).setText("13900000000");
        // The server is shared across tests, so earlier messages stay in its list. Counting first
        // makes the new message land at index sent: with 3 earlier messages, this one is get(3).
        int sent = server.messages().size();
        feedback.findViewById(R.id.btn_ok).performClick();
        // Waits for both the server's receipt and the success dialog, because the dialog may
        // appear before the message is recorded or after it.
        Await.until("the success dialog", () -> server.messages().size() > sent
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm) != null);
        Map<String, Object> kept = server.messages().get(sent);
        assertEquals("城市列表希望能排序", kept.get("message"));
        assertEquals("13900000000", kept.get("contact"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        assertTrue(feedback.isFinishing());
    }

    /**
     * Puts the parsed JSON in place as the stored contact info, then opens a fresh feedback
     * screen. Returns the line's text, or "hidden" when the line is not VISIBLE (GONE or INVISIBLE
     * alike).
     */
    private String contactShownFor(String stored) {
        CustomerServiceInfo.update(new Gson().fromJson(stored, CustomerServiceInfo.class));
        FeedbacksActivity feedback = Robolectric.buildActivity(FeedbacksActivity.class).setup().get();
        TextView line = feedback.findViewById(R.id.tv_customer_server);
        return line.getVisibility() == View.VISIBLE ? line.getText().toString() : "hidden";
    }

    @Test
    public void theContactLineShowsEmailElseQqElseMobileElseNothing() throws Exception {
        // With the server down, the screen cannot fetch contact info to replace the stored one.
        // The finally block restarts the server even when an assertion fails, and reassigns the
        // static field so later tests use the new instance.
        TestServer.stop();
        try {
            // When both qq and mobile are given, QQ wins over mobile.
            assertEquals("QQ: 123", contactShownFor("{\"qq\":\"123\",\"mobile\":\"400\"}"));
            assertEquals("Mobile: 400", contactShownFor("{\"mobile\":\"400\"}"));
            // With no contact fields at all, the line is not shown.
            assertEquals("hidden", contactShownFor("{}"));
        } finally {
            server = TestServer.start();
        }
        FeedbacksActivity feedback = Robolectric.buildActivity(FeedbacksActivity.class).setup().get();
        // Now the server answers, and its info has an email, which outranks QQ and mobile. The
        // wait ends once the line switches to Email.
        Await.until("the server's contact", () -> text(feedback.getWindow().getDecorView(), R.id.tv_customer_server).startsWith("Email"));
        assertEquals("Email: service@haibatianqi.example", text(feedback.getWindow().getDecorView(), R.id.tv_customer_server));
    }

    @Test
    public void customerServiceOpensQqWithTheServersNumber() {
        NewMainActivity main = mineTab();
        main.findViewById(R.id.customer).performClick();
        // The dialog appears only after the server's answer, hence the wait for its button.
        Await.until("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent qq = shadowOf(main).getNextStartedActivity();
        // The started intent's data URI carries the server's QQ number in its uin query parameter.
        assertEquals("800012345", qq.getData().getQueryParameter("uin"));
    }

    @Test
    public void revokingAsksTwiceThenClearsTheAppsData() {
        NewMainActivity main = mineTab();
        main.findViewById(R.id.undoLayout).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        TextView confirm = first.findViewById(R.id.fhad_tv_confirm);
        // The first dialog's confirm button starts disabled and is enabled only when its countdown
        // ends.
        assertFalse(confirm.isEnabled());
        Await.until("the countdown", confirm::isEnabled);
        confirm.performClick();
        // The second dialog is now the latest one.
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("无法继续使用应用", text(second.getWindow().getDecorView(), R.id.fhad_tv_title));
        second.findViewById(R.id.fhad_tv_confirm).performClick();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Polls the shadow ActivityManager, because the data may be cleared after the click
        // returns.
        Await.until("the data cleared", () -> shadowOf(am).isApplicationUserDataCleared());
    }

    @Test
    public void theShareDialogListsItsChannelsAndReportsTheOneTapped() {
        // A bare AppCompatActivity hosts the dialog, so it is checked apart from the app's own
        // screens.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A holder object, because the anonymous listener can only capture effectively final
        // locals.
        AtomicReference<ClientTye> tapped = new AtomicReference<>();
        DialogHelper.showShareDialog(host, new DialogHelper.OnDialogClickListener<ClientTye>() {
            @Override
            public void onItemClick(ClientTye channel, Layer layer) {
                tapped.set(channel);
            }
        });
        // The dialog is shown later, so the test waits until its qZone item can be found.
        Await.until("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_qZone) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qZone).performClick();
        assertEquals(ClientTye.Qzone, tapped.get());
    }

    @Test
    public void loginIsRefusedUntilTheBoxIsTickedAndReportsTheFailedSignIn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean failed = new AtomicBoolean();
        DialogHelper.showLoginDialog(host, host.getSupportFragmentManager(), new DialogHelper.OnLoginDialogClickListener() {
            @Override
            public void onFailed() {
                failed.set(true);
            }
        });
        Dialog login = ShadowDialog.getLatestDialog();
        // The box is unticked, so the tap only shows a toast and leaves the dialog up.
        login.findViewById(R.id.sl_login_qq).performClick();
        assertEquals("请勾选《用户协议》和《隐私政策》后使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isShowing());
        ((CheckBox) login.findViewById(R.id.check_login)).setChecked(true);
        login.findViewById(R.id.sl_login_wechat).performClick();
        // The failure arrives asynchronously, hence the wait. After it, the dialog is dismissed
        // and the user is still not logged in.
        Await.until("the sign-in's answer", failed::get);
        assertFalse(login.isShowing());
        assertFalse(UserInfoHelper.getInstance().getUserInfo().isLogin());
    }
}
