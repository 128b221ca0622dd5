/*
 * Drives the weather app's main screen and its city pages under Robolectric, against a TestServer
 * started once for the class. The tests cover tab navigation and the double back press, the
 * per-city pager and how EventBus city events change it, and the weather a page renders along with
 * the detail and multi-day screens it opens. A last test checks that stored location weather is
 * shown when the server is down. Each test starts from an emptied SmLakeApplication.mWeatherCache,
 * so weather comes either from the server or from what the test itself puts in the cache. main()
 * builds NewMainActivity and waits for the city pager, and page() hosts a lone HomeFragment for
 * tests that need no main screen.
 */
package com.renbetia.haibatianqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.desmond.citypicker.tools.SetPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.NoExit;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.Views;
import com.renbetia.haibatianqi.activity.base.FragmentActivityZTE;
import com.renbetia.haibatianqi.activity.fragment.HomeFragment;
import com.renbetia.haibatianqi.activity.fragment.WeatherFragment;
import com.renbetia.haibatianqi.adapter.ShowViewPagerAdapter;
import com.renbetia.haibatianqi.api.ApiServiceHelper;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.event.EvtCityAdd;
import com.renbetia.haibatianqi.event.EvtCityChange;
import com.renbetia.haibatianqi.event.EvtCityDelete;
import com.renbetia.haibatianqi.views.WeatherView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Application context, taken afresh before each test and used for preferences, string
     * resources and intents.
     */
    private Context app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Shared by every test in the class; the last test stops it partway through and starts it
        // again in a finally block, so the class-level stop still finds it running.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Emptied so weather left by an earlier test can't stand in for a server response; tests
        // that want cached weather put it in after this point.
        SmLakeApplication.mWeatherCache.clear();
    }

    private NewMainActivity main() {
        // setup() takes the activity through create, start and resume.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The wait covers the case where the city pager is not yet present after setup; callers
        // look it up as soon as this returns.
        Await.until("the tabs", () -> main.findViewById(R.id.viewpager) != null);
        return main;
    }

    /**
     * Each page fragment carries its city in the "city" argument, the same key page() sets, so the
     * city can be read without the page's view.
     */
    private static String pageCity(ShowViewPagerAdapter adapter, int i) {
        return adapter.getItem(i).getArguments().getString("city");
    }

    @Test
    public void theTabsSwitchAndBackAsksForASecondPress() {
        NewMainActivity main = main();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Tabs and pager stay in step both ways: choosing the my tab moves the pager to index 2,
        // and moving the pager to index 1 selects the history tab.
        nav.setSelectedItemId(R.id.navigation_my);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.navigation_history, nav.getSelectedItemId());

        // The first press only shows the press-again toast and leaves the activity open.
        main.onBackPressed();
        assertEquals(app.getString(R.string.zas_press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // NoExit is installed only around the second press and is always uninstalled after it,
        // even if the press throws; isFinishing is checked afterwards.
        NoExit.install();
        try {
            main.onBackPressed();
        } finally {
            NoExit.uninstall();
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void onePagePerSavedCityAfterTheLocationCityAndEventsChangeThem() {
        // Location city 上海 plus two saved cities give three pages with the location city first
        // (上海, 广州, 成都) and one indicator dot per page.
        SetPreferences.setLocationCity(app, "上海");
        SetPreferences.setSaveCities(app, "广州,成都");
        NewMainActivity main = main();
        ViewPager cityPager = main.findViewById(R.id.viewpager);
        ShowViewPagerAdapter adapter = (ShowViewPagerAdapter) cityPager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("上海", pageCity(adapter, 0));
        assertEquals("成都", pageCity(adapter, 2));
        LinearLayout dots = main.findViewById(R.id.linear);
        assertEquals(3, dots.getChildCount());

        // Page 1 is selected first so the dot check can show that adding a city does not move the
        // lit dot: 杭州 is appended at index 3, yet only dot 1, the current page, is enabled.
        cityPager.setCurrentItem(1);
        EventBus.getDefault().post(new EvtCityAdd("杭州", false));
        assertEquals("杭州", pageCity(adapter, 3));
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals("dot " + i + " lit", i == 1, dots.getChildAt(i).isEnabled());
        }
        // Changing to 成都 moves the pager to that city's index, 2.
        EventBus.getDefault().post(new EvtCityChange("成都", false));
        assertEquals(2, cityPager.getCurrentItem());
        // Deleting 广州 drops the count from 4 to 3 and shifts 成都 from index 2 to 1.
        EventBus.getDefault().post(new EvtCityDelete("广州"));
        assertEquals(3, adapter.getCount());
        assertEquals("成都", pageCity(adapter, 1));
    }

    @Test
    public void withNoCityBeijingIsShownAndSaved() {
        NewMainActivity main = main();
        ShowViewPagerAdapter adapter = (ShowViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals("北京", pageCity(adapter, 0));
        assertEquals("北京", SetPreferences.getSaveCities(app));
    }

    @Test
    public void aCityPageShowsTheServersWeatherAndOpensDetailsAndDays() {
        SetPreferences.setSaveCities(app, "三亚");
        NewMainActivity main = main();
        View page = ((ShowViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(0).requireView();
        // Five children in contentLayout mark a finished render; the assertions that follow
        // compare the page with the bean that load left in the cache.
        Await.until("the five days", () -> ((LinearLayout) page.findViewById(R.id.contentLayout)).getChildCount() == 5);
        WeatherOFGpsBean sanya = SmLakeApplication.mWeatherCache.get("三亚");
        assertEquals("7", sanya.cityInfo.c15);
        assertEquals("三亚", ((TextView) page.findViewById(R.id.areaView)).getText().toString());
        assertEquals(sanya.now.temperature, ((TextView) page.findViewById(R.id.tempView)).getText().toString());
        assertEquals(sanya.now.aqiDetail.pm2_5, ((TextView) page.findViewById(R.id.aqiValue4)).getText().toString());
        assertEquals(sanya.f1.index.pk.title, ((TextView) page.findViewById(R.id.lifeValue16)).getText().toString());

        // Under Robolectric the click only records an intent. The test takes that intent and
        // builds WeatherMoreActivity from it, and the new screen must show five grid items and the
        // same temperature.
        page.findViewById(R.id.moreLayout).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherMoreActivity.class.getName(), more.getComponent().getClassName());
        WeatherMoreActivity details = Robolectric.buildActivity(WeatherMoreActivity.class, more).setup().get();
        RecyclerView grid = details.findViewById(R.id.recyclerView);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(sanya.now.temperature, ((TextView) details.findViewById(R.id.tempView)).getText().toString());

        // moreLayoutDay15 leads to WeatherDay15MoreActivity, whose list must hold 15 rows.
        page.findViewById(R.id.moreLayoutDay15).performClick();
        Intent days = shadowOf(main).getNextStartedActivity();
        WeatherDay15MoreActivity forecast = Robolectric.buildActivity(WeatherDay15MoreActivity.class, days).setup().get();
        assertEquals(15, ((RecyclerView) forecast.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The chart view is built and given a line width with no assertion, so the test fails only
        // if one of these calls throws.
        WeatherView chart = new WeatherView(main);
        chart.setLineWidth(6f);
    }

    @Test
    public void theMultiDayScreenClosesWithoutDataAndItsButtonWaitsForTheForecast() {
        // Started with no intent extras, the multi-day screen finishes itself at once.
        WeatherDay15MoreActivity forecast = Robolectric.buildActivity(WeatherDay15MoreActivity.class).setup().get();
        assertTrue(forecast.isFinishing());

        // A plain host with a lone 北京 page and an empty cache: pressing the day-15 button must
        // show the no-data toast and start no activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment page = page(host, "北京");
        page.requireView().findViewById(R.id.moreLayoutDay15).performClick();
        // Idling the main looper lets any posted toast appear before it is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(Views.withText(ShadowToast.getLatestToast().getView(), "无法获取数据，请稍后再试"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theDetailsScreensDividerListenerComesOffAgainAndItsIndicatorCallIsSafe() throws Exception {
        // Weather is fetched synchronously through TestServer.get and cached, so the details
        // screen opens with 北京 data.
        SmLakeApplication.mWeatherCache.put("北京", TestServer.get(ApiServiceHelper.getInstance().getWeatherOfArea("北京")));
        Intent intent = new Intent(app, WeatherMoreActivity.class).putExtra("city", "北京");
        WeatherMoreActivity details = Robolectric.buildActivity(WeatherMoreActivity.class, intent).setup().get();
        // A one-element array lets the lambda count the layout passes.
        int[] layouts = {0};
        // The private listener field is replaced by a counting lambda, so its registration can be
        // seen through dispatched layout passes.
        Field listener = FragmentActivityZTE.class.getDeclaredField("onGlobalLayoutListener");
        listener.setAccessible(true);
        listener.set(details, (ViewTreeObserver.OnGlobalLayoutListener) () -> layouts[0]++);
        Method register = FragmentActivityZTE.class.getDeclaredMethod("registDecorViewTreeLayoutListener", int.class);
        register.setAccessible(true);
        // One dispatch after registering gives a count of 1. Dispatching again after unregistering
        // leaves it at 1, which shows the listener came off.
        register.invoke(details, 0xFF3478F6);
        ViewTreeObserver observer = details.getWindow().getDecorView().getViewTreeObserver();
        observer.dispatchOnGlobalLayout();
        assertEquals(1, layouts[0]);
        Method unregister = FragmentActivityZTE.class.getDeclaredMethod("unRegistDecorViewTreeLayoutListener");
        unregister.setAccessible(true);
        unregister.invoke(details);
        observer.dispatchOnGlobalLayout();
        assertEquals(1, layouts[0]);

        // Called only to show that the call does not throw.
        details.setIndicatorViewGone(true);
    }

    @Test
    public void theHeaderCapsTheTemperatureAtTodaysHighAsNumbers() {
        WeatherOFGpsBean beijing = TestServer.get(ApiServiceHelper.getInstance().getWeatherOfArea("北京"));
        // The header temperature is capped at today's high and compared as numbers. 9 is below 25,
        // so 9 is shown; 31 is above 25, so 25 is shown. Compared as strings, "9" would rank above
        // "25".
        beijing.now.temperature = "9";
        beijing.f1.day_air_temperature = "25";
        SmLakeApplication.mWeatherCache.put("北京", beijing);
        assertEquals("9", headerTemperature());
        beijing.now.temperature = "31";
        assertEquals("25", headerTemperature());
    }

    private String headerTemperature() {
        // A fresh host and page are built on each call, so the second reading renders from the
        // changed bean rather than reusing a view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return ((TextView) page(host, "北京").requireView().findViewById(R.id.tempView)).getText().toString();
    }

    private static HomeFragment page(AppCompatActivity host, String city) {
        // The fragment gets its city in the "city" argument and is added to the host's content
        // view.
        HomeFragment page = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("city", city);
        page.setArguments(args);
        // commitNow makes the fragment's view exist by the time this returns, so callers can call
        // requireView straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void theLocationCitysWeatherIsCachedAndShownFirstAtTheNextStart() throws Exception {
        SetPreferences.setLocationCity(app, "拉萨");
        NewMainActivity first = main();
        // Waits until the first start has stored the location city's 15-day and 24-hour forecasts
        // in preferences and its weather in the cache.
        Await.until("the cached forecast", () -> !SetPreferences.getLocationCityDay15Weather(app).isEmpty()
                && !SetPreferences.getLocationCity24HoursWeather(app).isEmpty() && SmLakeApplication.mWeatherCache.containsKey("拉萨"));
        String temperature = SmLakeApplication.mWeatherCache.get("拉萨").now.temperature;
        // With the cache emptied and the server stopped, those preferences are the only source
        // left, so the second start must render 拉萨's temperature and five days from them.
        SmLakeApplication.mWeatherCache.clear();
        TestServer.stop();
        try {
            NewMainActivity next = main();
            View page = ((ShowViewPagerAdapter) ((ViewPager) next.findViewById(R.id.viewpager)).getAdapter()).getItem(0).requireView();
            assertEquals("拉萨", ((TextView) page.findViewById(R.id.areaView)).getText().toString());
            assertEquals(temperature, ((TextView) page.findViewById(R.id.tempView)).getText().toString());
            assertEquals(5, ((LinearLayout) page.findViewById(R.id.contentLayout)).getChildCount());
        } finally {
            // Restarted in finally so later tests and the class-level stop find the server
            // running.
            TestServer.start();
        }
    }
}
