package com.renbetia.haibatianqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.renbetia.haibatianqi.Await;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.fromProject().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void agreeingReachesTheMainScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.renbetia.haibatianqi", SplashActivity.class.getName());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Button ok = dialog.findViewById(com.st.R.id.btn_ok);
        ok.performClick();
        Await.until("the main screen", () -> shadowOf(c.get()).getNextStartedActivity() != null);
    }
}
