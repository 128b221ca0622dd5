/*
 * Shows current weather for the location city and the saved cities, and lets the user add or
 * delete cities. Saved cities are kept in SetPreferences as one comma-separated string. Weather is
 * looked up first in the shared SmLakeApplication cache, and only the missing cities are fetched.
 * Swipe-deleting a row updates the list and the saved string, then posts EvtCityDelete. Adding a
 * city goes through the city picker (request 1000), a duplicate check, and a fetch; on success the
 * row is appended and, for a newly saved city, the name is stored and cached and EvtCityAdd is
 * posted.
 */
package com.renbetia.haibatianqi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.adapter.CityManageListAdapter;
import com.renbetia.haibatianqi.api.ApiServiceHelper;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.event.EvtCityAdd;
import com.renbetia.haibatianqi.event.EvtCityDelete;
import com.renbetia.haibatianqi.utils.StatusBarCompat;
import com.renbetia.haibatianqi.utils.VerticalItemDecoration;
import com.renbetia.haibatianqi.views.ActionBarView;
import com.renbetia.helper.CommonAdvertHelper;
import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.tools.SetPreferences;
import com.desmond.citypicker.ui.CityPickerActivity;
import com.rxjava.rxlife.RxLife;
import com.st.commonapi.api.RxObserver;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityManagerActivity extends BaseActivity {
    private SwipeRecyclerView mSwipeView;
    private CityManageListAdapter mAdapter;
    private Button btnAddCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is made full-status with a transparent status bar, overriding the white bar
        // that BaseActivity set.
        StatusBarCompat.fullStatus(this, true);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.city_manager_activity);
        ActionBarView actionbar=findViewById(R.id.actionbar);
        actionbar.setTextViewText("城市管理");
        String locationCity = SetPreferences.getLocationCity(getApplicationContext());
        // locationCityUnknown stays true while no location city is known. Until then the
        // duplicate check against the location city is skipped.
        if (TextUtils.isEmpty(locationCity)) {
            locationCityUnknown = true;
        }
        actionbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initView();
        initData();
        // Started after the list is built and its data requested.
        CommonAdvertHelper.showDefaultNewPageAdvert(this);
    }

    private void initView() {
        mSwipeView = findViewById(R.id.recyclerView); // 侧滑菜单控件。
        mAdapter = new CityManageListAdapter(this);
        mSwipeView.addItemDecoration(new VerticalItemDecoration(5, this));
        // 设置菜单创建器。
        mSwipeView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Delete button 70dp wide, as tall as the row.
                int width = SizeUtils.dp2px( 70);

                SwipeMenuItem closeItem = new SwipeMenuItem(CityManagerActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // The delete button is the only item in the right menu, so it always has menu
                // position 0.
                rightMenu.addMenuItem(closeItem);
            }
        });

        // 菜单点击监听。
        mSwipeView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before its row is removed from the list.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (position == 0) {
                        // adapterPosition indexes the adapter's data list, so the bean must be
                        // read before the row is removed.
                        WeatherOFGpsBean weatherOFGpsBean = mAdapter.getDataList().get(adapterPosition);
                        // cityInfo.c5 is the name used as the key in the saved-cities string, the
                        // weather cache and the events.
                        String city = weatherOFGpsBean.cityInfo.c5;
                        Log.d("111111", "22222222 city=" + city);
                        mAdapter.getDataList().remove(adapterPosition);
                        mAdapter.notifyDataSetChanged();

                        String saveCities = SetPreferences.getSaveCities(getApplicationContext());
                        // When the saved string is empty, nothing is rewritten and no event is
                        // posted, but the row still disappears from the list.
                        if (!TextUtils.isEmpty(saveCities)) {
                            // Saved cities are stored as "A,B,C". Deleting B gives "A,C"; only a
                            // whole entry is removed.
                            List<String> rest = new ArrayList<>(Arrays.asList(saveCities.split(",")));
                            // Removes only the first entry equal to city. If city is not among the
                            // saved entries, for example the location city, the string is written
                            // back unchanged.
                            rest.remove(city);
                            String replace = TextUtils.join(",", rest);
                            SetPreferences.setSaveCities(getApplicationContext(), replace);
                            // Lets subscribers elsewhere react to the deleted city by name.
                            EventBus.getDefault().post(new EvtCityDelete(city));
                        }
                    }
                }
            }
        });
        mSwipeView.setAdapter(mAdapter);

        btnAddCity = findViewById(R.id.btnAddCity);

        btnAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        CityManagerActivity.this,
                        CityPickerActivity.class
                );

                // The picker receives the location city only when one is known. Its reply comes
                // back with request code 1000.
                String locationCity = SetPreferences.getLocationCity(CityManagerActivity.this);
                if (!TextUtils.isEmpty(locationCity)) {
                    intent.putExtra("locationCity", locationCity);
                }
                startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * Builds the list with the location city first, followed by the saved cities in stored order.
     * Cached entries are shown at once and the others are fetched, each appended when its reply
     * arrives. Example: the location city X is cached and the saved string is "A,B" with only B
     * cached. The list first shows X, B, and A is appended later.
     */
    private void initData() {
        String saveCities = SetPreferences.getSaveCities(getApplicationContext());
        List<WeatherOFGpsBean> tempList = new ArrayList<>();
        List<String> netList = new ArrayList<>();
        String locationCity = SetPreferences.getLocationCity(getApplicationContext());
        if (!TextUtils.isEmpty(locationCity)) {
            WeatherOFGpsBean weatherOFGpsBean = SmLakeApplication.mWeatherCache.get(locationCity);
            if (weatherOFGpsBean != null) {
                tempList.add(weatherOFGpsBean);
            } else {
                netList.add(locationCity);
            }
        }
        if (!TextUtils.isEmpty(saveCities)) {
            String[] split = saveCities.split(",");
            for (String city : split) {
                // Empty pieces, such as those from a doubled comma in "A,,B", are skipped.
                if (!TextUtils.isEmpty(city)) {
                    WeatherOFGpsBean weatherOFGpsBean = SmLakeApplication.mWeatherCache.get(city);
                    if (weatherOFGpsBean != null) {
                        tempList.add(weatherOFGpsBean);
                    } else {
                        netList.add(city);
                    }
                }
            }
        }

        if (tempList.size() > 0) {
            mAdapter.setDataList(tempList);
            mAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < netList.size(); i++) {
            String city = netList.get(i);
            // isSave is false because these cities are already saved or are the location city, so
            // a reply neither rewrites the preferences nor posts EvtCityAdd.
            getWeatherOfArea(city, false);
        }
    }

    private boolean locationCityUnknown = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    if(data == null){
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // The picker puts the chosen city under this key. A null value means nothing
                    // was chosen, and the method ends.
                    BaseCity city = bundle.getParcelable("SELECTED_RESULT");
                    if (city != null) {
                        Log.d("111111","11111111111111111 city="+city.getCityName());
                        String saveCities = SetPreferences.getSaveCities(getApplicationContext());
                        String locationCity = SetPreferences.getLocationCity(getApplicationContext());
                        String cityName = city.getCityName();
                        if (!TextUtils.isEmpty(cityName)) {
                            // Substring test on the whole saved string, with and without the
                            // trailing "市". Example: picking "广州市" is rejected when the saved
                            // string contains "广州市" or "广州".
                            if (saveCities.contains(city.getCityName()) || saveCities.contains(cityName.replace("市", ""))) {
                                Toast.makeText(CityManagerActivity.this, "不能重复添加城市", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Uses contains, so a picked "广州市" matches a location city "广州".
                            if (!locationCityUnknown && cityName.contains(locationCity) && !TextUtils.isEmpty(locationCity)) {
                                Toast.makeText(CityManagerActivity.this, "不能重复添加城市", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Treated as a new saved city unless the picked name equals the location
                        // city exactly.
                        getWeatherOfArea(city.getCityName(), !cityName.equals(locationCity));
                    }
                }
                break;
        }
    }

    /**
     * The request is tied to this activity's lifecycle through RxLife. On success the result is
     * appended to the list; when isSave is set it is also saved, cached and announced.
     */
    private void getWeatherOfArea(String cityName,boolean isSave){
        ApiServiceHelper.getInstance().getWeatherOfArea(cityName)
                .as(RxLife.as(this))
                .subscribe(new RxObserver<WeatherOFGpsBean>(this, false) {
                    @Override
                    public void onSuccess(WeatherOFGpsBean weatherOFGpsBean) {
                        if (weatherOFGpsBean != null) {
                            if (isSave) {
                                String saveCities = SetPreferences.getSaveCities(getApplicationContext());
                                if (TextUtils.isEmpty(saveCities)) {
                                    SetPreferences.setSaveCities(getApplicationContext(), weatherOFGpsBean.cityInfo.c5);
                                } else {
                                    // The server's name cityInfo.c5 is stored, not the picker's
                                    // name, so later duplicate checks and deletes match that form.
                                    saveCities = saveCities + "," + weatherOFGpsBean.cityInfo.c5;
                                    SetPreferences.setSaveCities(getApplicationContext(), saveCities);
                                }
                                // The cache is filled only for newly saved cities. Replies fetched
                                // with isSave false are shown but not cached here.
                                SmLakeApplication.mWeatherCache.put(weatherOFGpsBean.cityInfo.c5, weatherOFGpsBean);
                            } else {
                                // A reply for a non-saved city marks the location city as known,
                                // which turns on the location duplicate check in onActivityResult.
                                locationCityUnknown = false;
                            }
                            mAdapter.addOneData(weatherOFGpsBean);
                            // The new row is always the last item, so only that index is notified
                            // and the list scrolls to it.
                            mAdapter.notifyItemInserted(mAdapter.getDataList().size() - 1);
                            mSwipeView.scrollToPosition(mAdapter.getDataList().size() - 1);
                            // Only a newly saved city gets a page; the cities listed at start have one.
                            if (isSave) {
                                EventBus.getDefault().post(new EvtCityAdd(weatherOFGpsBean.cityInfo.c5, false));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }
}
