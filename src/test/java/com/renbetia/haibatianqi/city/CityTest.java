/*
 * Robolectric tests of city handling across the main pager, the city manager and the picker, all
 * run against one test server per class. Saved and location cities live in SetPreferences and
 * per-city weather in SmLakeApplication's static cache, so each test sets the preferences first
 * and then builds activities that read them. The main activity and the manager run side by side,
 * which lets a test change the manager and then check the pages the main activity holds. The
 * picker and the location permission flow are driven through shadow results, and the permission
 * flow also through a hand-made permission answer.
 */
package com.renbetia.haibatianqi.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.bean.LocationInfo;
import com.desmond.citypicker.tools.LocationManager;
import com.desmond.citypicker.tools.LocationProvider;
import com.desmond.citypicker.tools.SetPreferences;
import com.desmond.citypicker.ui.CityPickerActivity;
import com.renbetia.haibatianqi.Await;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.TestServer;
import com.renbetia.haibatianqi.Views;
import com.renbetia.haibatianqi.activity.CityManagerActivity;
import com.renbetia.haibatianqi.activity.NewMainActivity;
import com.renbetia.haibatianqi.adapter.CityManageListAdapter;
import com.renbetia.haibatianqi.adapter.ShowViewPagerAdapter;
import com.renbetia.haibatianqi.api.ApiServiceHelper;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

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
        // Cleared so a test's weather waits count only fetches made during that test.
        SmLakeApplication.mWeatherCache.clear();
    }

    /**
     * The page adapter of the main activity's pager. It throws ClassCastException if the adapter
     * type changes.
     */
    private static ShowViewPagerAdapter pages(NewMainActivity main) {
        return (ShowViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
    }

    /**
     * Reads the city argument each page fragment was built with, in pager order. The list index
     * therefore matches the pager's item index.
     */
    private static List<String> cities(ShowViewPagerAdapter adapter) {
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            cities.add(adapter.getItem(i).getArguments().getString("city"));
        }
        return cities;
    }

    /**
     * Builds and sets up the main activity, then waits until its pager view exists.
     */
    private static NewMainActivity main() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Await.until("the pages", () -> main.findViewById(R.id.viewpager) != null);
        return main;
    }

    /**
     * Waits until both the adapter count and the laid-out child count equal the row count, because
     * row only searches laid-out children.
     */
    private static CityManagerActivity manager(int rows) {
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        Await.until(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() == rows);
        return manager;
    }

    private static View row(CityManagerActivity manager, String city) {
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by the text of their areaView. It fails with an AssertionError if
            // no child matches.
            if (city.equals(((TextView) row.findViewById(R.id.areaView)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + city);
    }

    @Test
    public void theManagerListsTheLocationAndSavedCitiesWithTheirWeather() {
        SetPreferences.setLocationCity(app, "上海");
        // With a location city and two saved cities the manager should show three rows.
        SetPreferences.setSaveCities(app, "广州,成都");
        CityManagerActivity manager = manager(3);
        // The same city is fetched directly so the row's temperature can be compared with what the
        // server sends.
        WeatherOFGpsBean chengdu = TestServer.get(ApiServiceHelper.getInstance().getWeatherOfArea("成都"));
        assertEquals(chengdu.now.temperature + "℃", ((TextView) row(manager, "成都").findViewById(R.id.currTemp)).getText().toString());
        assertEquals("城市管理", ((TextView) manager.findViewById(R.id.topbar_normal_title)).getText().toString());
    }

    @Test
    public void deletingARowRemovesTheCityFromTheSavedListAndThePager() {
        SetPreferences.setSaveCities(app, "广州,成都");
        NewMainActivity main = main();
        // The main activity's two pages have fetched their weather once both cities are in the
        // cache.
        Await.until("the pages' weather", () -> SmLakeApplication.mWeatherCache.size() == 2);
        // The cache is emptied so the manager fetches the two cities again. The next assert checks
        // that this refetch adds no pages.
        SmLakeApplication.mWeatherCache.clear();
        CityManagerActivity manager = manager(2);
        assertEquals("fetching a listed city adds no page", 2, pages(main).getCount());
        int before = pages(main).getCount();
        // The click goes to the parent of the view whose text is 删除, which is where the row's
        // delete handler sits.
        View delete = Views.withText(row(manager, "广州"), "删除");
        ((View) delete.getParent()).performClick();
        // Removing 广州 leaves only 成都, with no separator left behind.
        assertEquals("成都", SetPreferences.getSaveCities(app));
        assertEquals(before - 1, pages(main).getCount());
        assertFalse(cities(pages(main)).contains("广州"));
    }

    @Test
    public void tappingARowSwitchesThePagerToItAndCloses() {
        SetPreferences.setSaveCities(app, "广州,成都");
        NewMainActivity main = main();
        CityManagerActivity manager = manager(2);
        // Tapping the row's main layout both finishes the manager and moves the pager of the main
        // activity that is still running.
        row(manager, "成都").findViewById(R.id.mainLayout).performClick();
        assertTrue(manager.isFinishing());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals("成都", cities(pages(main)).get(pager.getCurrentItem()));
    }

    @Test
    public void thePickerSearchesAndANewCityIsSavedWithItsPage() {
        SetPreferences.setSaveCities(app, "广州");
        NewMainActivity main = main();
        CityManagerActivity manager = manager(1);
        manager.findViewById(R.id.btnAddCity).performClick();
        // The add button starts the picker for a result. Its intent is taken so the picker can be
        // built with the same extras.
        Intent pick = shadowOf(manager).getNextStartedActivityForResult().intent;
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        RecyclerView list = ((com.desmond.citypicker.views.pull2refresh.RefreshRecyclerView)
                picker.findViewById(com.desmond.citypicker.R.id.c_p_content_rrv)).getRecyclerView();
        // The full list is counted before filtering. It holds more than 30 items, while the search
        // narrows it to 2.
        int all = list.getAdapter().getItemCount();
        ((TextView) picker.findViewById(com.desmond.citypicker.R.id.title_txt_et)).setText("hang");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(all > 30);
        // The RecyclerView has no children to click until it is measured and laid out. The
        // 2000-pixel height leaves room for both items.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result carries the chosen city as a parcelable BaseCity under
        // SELECTED_RESULT.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("杭州", ((BaseCity) result.getParcelableExtra("SELECTED_RESULT")).getCityName());

        // The picker's result is delivered to the manager as its onActivityResult, using the
        // original request intent.
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, result);
        // Once the city is saved, its page and its cached weather must also be there.
        Await.until("the new city", () -> SetPreferences.getSaveCities(app).contains("杭州"));
        assertTrue(cities(pages(main)).contains("杭州"));
        assertTrue(SmLakeApplication.mWeatherCache.containsKey("杭州"));
    }

    @Test
    public void thePickersLocationManagerHearsUpdatesFromItsStartAndAgainAfterAPause() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager system = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabling the network provider lets the simulated network locations below reach the
        // picker's manager.
        shadowOf(system).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        ActivityController<CityPickerActivity> controller = Robolectric.buildActivity(CityPickerActivity.class).setup();
        LocationManager locations = new LocationManager(controller.get());
        List<Double> heard = new ArrayList<>();
        // The latitude is read back from the manager, not from the info argument, so each update
        // must already be stored when the listener runs.
        locations.addLocationChangedListener(new LocationProvider.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationInfo info) {
                heard.add(locations.getLocation().getLatitude());
            }

            @Override
            public void onLocationException(Exception e) {
                // Any location error fails the test, since only updates are expected.
                throw new AssertionError(e);
            }
        });
        locations.register(controller.get());
        shadowOf(system).simulateLocation(location(30.25));
        // Pausing and resuming the activity must leave the manager registered, because the second
        // location has to be heard after the resume.
        controller.pause().resume();
        shadowOf(system).simulateLocation(location(31.23));
        Await.until("the updates", () -> heard.size() == 2);
        // Two updates arrived, and the second carries 31.23, the latitude sent after the resume.
        assertEquals(31.23, heard.get(1), 0.001);
    }

    private static Location location(double latitude) {
        Location location = new Location(android.location.LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(120.0);
        // The fix is stamped with the current time rather than left at zero.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aSavedCityIsRefused() {
        SetPreferences.setSaveCities(app, "广州");
        CityManagerActivity manager = manager(1);
        manager.findViewById(R.id.btnAddCity).performClick();
        Intent pick = shadowOf(manager).getNextStartedActivityForResult().intent;
        // The result is built by hand, so the picker is never run. It names a city that is already
        // saved.
        Intent result = new Intent().putExtra("SELECTED_RESULT", new BaseCity("广州", "guangzhou"));
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, result);
        // A duplicate pick is refused with a toast, and the saved list stays as it was.
        assertEquals("不能重复添加城市", ShadowToast.getTextOfLatestToast());
        assertEquals("广州", SetPreferences.getSaveCities(app));
    }

    @Test
    public void locatingWithPermissionMakesTheServersCityTheLocationCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NewMainActivity main = main();
        // With permission granted, tapping the location area asks the server, whose answer is 上海.
        main.findViewById(R.id.locationLayout).performClick();
        Await.until("the location city", () -> "上海".equals(SetPreferences.getLocationCity(app)));
        Await.until("its page", () -> cities(pages(main)).contains("上海"));
        assertEquals("上海", ((TextView) main.findViewById(R.id.areaView)).getText().toString());
    }

    @Test
    public void locatingASavedCityMovesItOutOfTheSavedListAndSwitchesToIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // 上海 is already saved, so locating it must move it from the saved list to the location
        // city.
        SetPreferences.setSaveCities(app, "广州,上海");
        NewMainActivity main = main();
        main.findViewById(R.id.locationLayout).performClick();
        Await.until("the location city", () -> "上海".equals(SetPreferences.getLocationCity(app)));
        assertEquals("广州", SetPreferences.getSaveCities(app));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager's current item must be the located city's page.
        assertEquals("上海", cities(pages(main)).get(pager.getCurrentItem()));
    }

    @Test
    public void aDenialIsRememberedAndTheNextTapGuidesToTheSettings() {
        // No permission is granted, so the first tap shows an explanation dialog before any
        // request is made.
        NewMainActivity main = main();
        main.findViewById(R.id.locationLayout).performClick();
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("根据您的位置信息为您展示当前的天气信息", shadowOf(explanation).getMessage().toString());
        // Accepting the explanation triggers the system request, which Await waits to see recorded
        // on the shadow.
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until("the request", () -> shadowOf(main).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Every requested permission is denied. The array's length matches the request, as
        // onRequestPermissionsResult expects.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The denial is stored in preferences, which is what makes the next tap behave
        // differently.
        Await.until("the denial", () -> SetPreferences.hasDeniedPermission(app));

        main.findViewById(R.id.locationLayout).performClick();
        // The second tap opens a different dialog, whose confirm button reads 去设置.
        TextView go = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        assertEquals("去设置", go.getText().toString());
    }
}
