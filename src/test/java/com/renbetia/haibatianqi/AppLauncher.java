/*
 * Drives the real app through Robolectric against a stub server that is started once for the
 * class. The splash activity's latest dialog is confirmed as the agreement, and awaitStart runs
 * the looper until the splash queues its next activity. That intent is then built into
 * NewMainActivity by hand, because Robolectric records started activities but does not launch
 * them.
 */
package com.renbetia.haibatianqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The README's start command (mvn -B test -Dtest=AppLauncher): starts the stub server, launches the app from its
 * launcher intent, agrees to the first-run agreement, waits out the splash advert and visits the main screen's
 * tabs. Each screen is written to target/screens/*.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static StubServer server;
    /**
     * Counts the screenshots taken so far; show increments it first, so the first file is numbered
     * 01.
     */
    private int shots;

    /** Before the app starts, so that its start-up reaches the server. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.fromProject().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The agreement is the latest dialog the splash has shown, and agreeing to it lets the
        // splash go on to its advert.
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(com.st.R.id.btn_ok).performClick();

        Intent next = awaitStart(splash);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        // Waits until the first city's temperature view has text, which shows that the weather
        // reply has been displayed.
        Await.until("the weather of the first city", () -> {
            TextView temp = main.findViewById(R.id.tempView);
            return temp != null && temp.getText().length() > 0;
        });
        show("weather", main.getWindow().getDecorView());
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_history);
        // The condition holds at once, so this only runs the main looper's due tasks once, letting
        // the newly selected tab lay itself out before the shot.
        Await.until("the altitude tab", () -> true);
        show("altitude", main.getWindow().getDecorView());
        nav.setSelectedItemId(R.id.navigation_my);
        Await.until("the mine tab", () -> true);
        show("mine", main.getWindow().getDecorView());
    }

    /** Waits through the splash advert for the activity that the splash screen starts. */
    private Intent awaitStart(Activity activity) {
        List<Intent> started = new ArrayList<>();
        // The arrays let the lambda change these values, and the flag limits the advert screenshot
        // to one.
        boolean[] shot = {false};
        Await.until("the next screen", () -> {
            View ad = activity.findViewById(R.id.fl_ad_container);
            // The advert is captured only when its container is visible, has a child and shows
            // some text, so an empty or still-loading advert is not photographed.
            if (!shot[0] && ad != null && ad.getVisibility() == View.VISIBLE && ((ViewGroup) ad).getChildCount() > 0
                    && showsText(ad)) {
                shot[0] = true;
                try {
                    show("splash-advert", activity.getWindow().getDecorView());
                } catch (Exception e) {
                    // A BooleanSupplier cannot throw checked exceptions, so the IO failure is
                    // wrapped.
                    throw new IllegalStateException(e);
                }
            }
            // getNextStartedActivity removes the intent from the queue, so it is kept in the list
            // rather than asked for again.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    private void show(String name, View root) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, a third call named weather writes 03-weather.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        // Both sides are at least 1 because createBitmap rejects zero sizes, as with a view that
        // has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Prints the file path, then the texts joined by a vertical bar, all on one line.
        System.out.println("== " + file + "\n" + String.join(" | ", texts));
    }

    /** Whether a text of the view is laid out on the screen. */
    private static boolean showsText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return !texts.isEmpty();
    }

    /** The texts of the views that are on the screen. */
    private static void collect(View view, List<String> texts) {
        // Views that are hidden, sit inside a hidden parent or are clipped entirely off screen are
        // skipped together with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
