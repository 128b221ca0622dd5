/*
 * Robolectric tests for the altitude tab of NewMainActivity, run against the shared test server
 * that TestServer starts once per class. Each test builds a fresh main activity, waits through
 * Await for asynchronous loads, and then reads the labels by view id. One test checks the location
 * city's altitude, coordinates and pressure and that a detached and re-attached tab still follows
 * city events. One checks how magnetometer readings reach the labels and stop after a pause. The
 * last checks that tapping the location label locates by IP.
 */
package com.renbetia.haibatianqi.altitude;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.desmond.citypicker.tools.SetPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.activity.fragment.AltitudeFragment;
import com.renbetia.haibatianqi.event.EvtCityAdd;

import org.greenrobot.eventbus.EventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class AltitudeTest {

    /**
     * Reassigned in setUp, so each test gets Robolectric's application for that test.
     */
    private Application app;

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
        app = RuntimeEnvironment.getApplication();
        // The weather cache is static and keyed by city name, so it is emptied before each test.
        // Otherwise values fetched by an earlier test would already be in place.
        SmLakeApplication.mWeatherCache.clear();
    }

    /**
     * Reads a label's text by id and fails with a ClassCastException or NullPointerException if
     * the view is missing or is not a TextView.
     */
    private static String text(NewMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheLocationCitysAltitudeAirAndPressureAlsoWhenItsViewIsMadeAgain() {
        // The location city is set before the activity is built so that the tab loads this city on
        // its first start.
        SetPreferences.setLocationCity(app, "拉萨");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_history);
        // The label may not exist until the tab is inflated, so the wait checks it is non-null
        // before reading its text.
        Await.until("the altitude", () -> main.findViewById(R.id.tv_c15) != null && text(main, R.id.tv_c15).length() > 0);
        assertEquals("3650m", text(main, R.id.tv_c15));
        assertEquals("29.65", text(main, R.id.tv_latitude));
        assertEquals("91.172", text(main, R.id.tv_longitude));
        assertEquals("拉萨", text(main, R.id.tv_location));
        // The pressure is compared with the cached entry rather than a literal, so it must be the
        // same weather the tab was filled from.
        assertEquals(SmLakeApplication.mWeatherCache.get("拉萨").f1.air_press, text(main, R.id.tv_air_press));

        // Selecting the navigation_history item is what added the AltitudeFragment. The first
        // fragment of that type is taken, and get fails if there is none.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AltitudeFragment).findFirst().get();
        // Detaching and re-attaching with commitNow destroys and recreates the fragment's view
        // synchronously, so the event below must reach the new view.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        SetPreferences.setLocationCity(app, "上海");
        EventBus.getDefault().post(new EvtCityAdd("上海", true));
        // This runs right after the post with no wait, so the label must change while the post
        // itself is running.
        assertEquals("上海", ((TextView) tab.requireView().findViewById(R.id.tv_location)).getText().toString());
    }

    /**
     * Sends the same x, y, z reading the given number of times with timestamps 0 to times-1, then
     * makes one Await call whose condition is already true before returning.
     */
    private static void send(ShadowSensorManager sensors, Sensor sensor, int times, float x, float y, float z) {
        for (int i = 0; i < times; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{x, y, z}).setTimestamp(i).build());
        }
        Await.until("the labels", () -> true);
    }

    @Test
    public void everyThirtiethMagnetometerEventShowsTheFieldAndItsAxesUntilThePause() {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // A shadow sensor is registered before the activity is built, so the tab can find a
        // magnetometer when it subscribes.
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(magnetometer);
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = controller.get();
        Await.until("the tab", () -> main.findViewById(R.id.tv_geomagnetic) != null);

        // After 29 identical events the label is still empty, so nothing is shown before the
        // thirtieth event.
        send(sensors, magnetometer, 29, 1, 1, 1);
        assertEquals("", text(main, R.id.tv_geomagnetic));
        send(sensors, magnetometer, 1, 12, -5, 84);
        // The thirtieth event carries 12, -5, 84. Its magnitude is sqrt(144 + 25 + 7056) =
        // sqrt(7225) = 85, which is shown with the axes unrounded.
        assertEquals("85μT", text(main, R.id.tv_geomagnetic));
        assertEquals("12μT", text(main, R.id.tv_x_value));
        assertEquals("-5μT", text(main, R.id.tv_y_value));
        assertEquals("84μT", text(main, R.id.tv_z_value));

        controller.pause();
        // Sixty events of 40, 30, 0 would show 50μT at counts 30 and 60 if the listener were still
        // registered. The unchanged 85μT shows the pause stopped the updates.
        send(sensors, magnetometer, 60, 40, 30, 0);
        assertEquals("85μT", text(main, R.id.tv_geomagnetic));
    }

    @Test
    public void theLocationTextLocatesByIp() {
        // Both location permissions are granted up front so the tap below locates without a
        // permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Await.until("the tab", () -> main.findViewById(R.id.tv_location) != null);
        main.findViewById(R.id.tv_location).performClick();
        // The server's IP lookup answers 上海. The wait holds until that city is saved as the
        // location city and its altitude of 4m reaches the tab.
        Await.until("the location city", () -> "上海".equals(SetPreferences.getLocationCity(app)));
        Await.until("its altitude", () -> "4m".equals(text(main, R.id.tv_c15)));
        assertEquals("上海", text(main, R.id.tv_location));
    }
}
