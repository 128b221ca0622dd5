/*
 * Shows a ViewPager of HomeFragment weather pages, one per city, with a row of dot indicators
 * under it. When the view is created, the pages are built from the stored location city and the
 * comma-separated saved-city list in SetPreferences, falling back to defaultCity, and then the
 * dots are drawn to match. Later changes arrive over EventBus: the add, delete and change handlers
 * edit the page list, cityList and the dots, and move the pager. Tapping the location area looks
 * up the city from the IP service and posts the result as one of those same events, so this
 * fragment both sends and receives them.
 */
package com.renbetia.haibatianqi.activity.fragment

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.renbetia.haibatianqi.R
import com.renbetia.haibatianqi.activity.CityManagerActivity
import com.renbetia.haibatianqi.adapter.ShowViewPagerAdapter
import com.renbetia.haibatianqi.api.ApiServiceHelper
import com.renbetia.haibatianqi.databinding.FragmentWeatherBinding
import com.renbetia.haibatianqi.event.EvtCityAdd
import com.renbetia.haibatianqi.event.EvtCityChange
import com.renbetia.haibatianqi.event.EvtCityDelete
import com.renbetia.helper.DialogHelper
import com.desmond.citypicker.tools.SetPreferences
import com.hjq.interceptor.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.rxjava.rxlife.RxLife
import com.st.permission.PermissionCheck
import per.goweii.anylayer.Layer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 天气主页面
 * 主要展示viewpager
 * viewpager的adapter中放多个天气的HomeFragment
 */

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class WeatherFragment : Fragment() {
    /**
     * Assigned in onCreateView; the click listeners, the network callbacks and the event handlers
     * all read it.
     */
    lateinit var binding : FragmentWeatherBinding

    //用于存放各个HomeFragment（放各个天气的页面）
    var fragments = ArrayList<Fragment>()

    /**
     * Created in initView. Both initData and initPoint read it, so initView must run before them.
     */
    lateinit var adapter : ShowViewPagerAdapter

    /**
     * City names in the order their pages were added. The event handlers use indexOf on this list
     * as the pager position.
     */
    var cityList = ArrayList<String>()

    /**
     * Used only when neither a location city nor any saved city is stored. In that case it is also
     * written back as the saved-city list.
     */
    val defaultCity = "北京"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers here and unregisters in onDestroy, so the onEventBus handlers receive events
        // between those two callbacks.
        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_weather,
            container,
            false
        );
        // Order matters: initView creates the adapter, initData fills the fragments list and
        // notifies the adapter, and initPoint then draws one dot per page.
        initView()
        initData()
        initPoint()
        return binding.root
    }

    private fun initView() {
        initLocation()
        binding.locationLayout.setOnClickListener {
            // The permission flow runs only when both location permissions are missing. Holding
            // either one goes straight to startLocation.
            if (PermissionCheck.lacksPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionCheck.lacksPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                activity?.also {
                    // Stops without prompting when the host activity is finishing or destroyed.
                    if (it.isFinishing || it.isDestroyed) {
                        return@setOnClickListener
                    }
                }
                //如果没有权限，弹出权限请求框
                //如果通过请求得到了权限，则去定位
                if (!SetPreferences.hasDeniedPermission(activity)) {
                    // Reached only when SetPreferences records no earlier denial. The interceptor
                    // gets the title and rationale strings, and startLocation runs only when all
                    // requested permissions are granted.
                    XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .interceptor(
                                PermissionInterceptor("位置", "根据您的位置信息为您展示当前的天气信息")
                        )
                        .request { permissions, all ->
                            if (all) {
                                startLocation()
                            } else {
                                return@request
                            }
                        }
                }else{
                    // After a recorded denial, a dialog points the user to system settings instead
                    // of asking again.
                    guideToSetPermission()
                }
            }else{
                startLocation()
            }
        }

        // All three entry points open the same CityManagerActivity.
        binding.addCity.setOnClickListener {
            val intent = Intent(activity, CityManagerActivity::class.java)
            startActivity(intent)
        }
        binding.tvSearchCity.setOnClickListener {
            val intent = Intent(activity, CityManagerActivity::class.java)
            startActivity(intent)
        }
        binding.btnManageCity.setOnClickListener {
            val intent = Intent(activity, CityManagerActivity::class.java)
            startActivity(intent)
        }

        //设置viewpager
        adapter = ShowViewPagerAdapter(childFragmentManager, fragments, null)
        // Keeps up to five pages on each side of the current page alive instead of recreating them
        // on swipe.
        binding.viewpager.offscreenPageLimit = 5
        binding.viewpager.adapter = adapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The dot whose index equals the current page is enabled and all others are
                // disabled. Null children are skipped because the dot row can hold fewer views
                // than there are fragments until initPoint runs again. With no pages there is no dot.
                if (adapter.fragments.isEmpty()) return
                // During a drag, position is the page at the left edge, so the highlighted dot
                // follows that page until the scroll settles.
                val childViewNum = position % adapter.fragments.size
                for (i in 0 until adapter.fragments.size) {
                    if (binding.linear.getChildAt(i) != null) {
                        val imagePoint : ImageView = binding.linear.getChildAt(i) as ImageView
                        imagePoint.isEnabled = (childViewNum == i)
                    }
                }
            }
        })
    }

    /**
     * 跳转到应用设置界面
     * 先弹窗提示权限不足，再去跳转到设置界面
     */
    private fun guideToSetPermission() {
        // Shows nothing when the fragment is not attached to an activity.
        activity?.also {
            DialogHelper.showCommonDialog(
                it,
                "存储权限使用说明",
                "您已拒绝授权位置权限，若需要打开权限，请手动前往\"设置-权限管理-${getString(R.string.app_name)}\"打开位置权限",
                "去设置",
                "取消", object : DialogHelper.OnDialogClickListener<Int> {
                    override fun onConfirm(value: Int?, anyLayer: Layer) {
                        // Only onConfirm is overridden here; confirming opens this app's system
                        // details page.
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }
            )
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun initLocation() {
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun startLocation() {
        // Location is resolved from the IP lookup, not from a device fix.
        getCityNameFromIp()
    }

    private fun getCityNameFromIp() {
        // RxLife binds the subscription to this fragment's lifecycle, so the callback is tied to
        // the fragment rather than outliving it.
        ApiServiceHelper.getInstance()
            .getWeatherOfIp()
            .`as`(RxLife.`as`(this))
            .subscribe({
                if (it!=null) {
                    val lastLocationCity = SetPreferences.getLocationCity(activity)
                    // Acts only on a non-empty city that differs from the stored one. For example,
                    // stored "北京" and a result of "上海" updates the label and the preference; a
                    // second "上海" result falls to the else branch.
                    if (!TextUtils.isEmpty(it.cityInfo.c5) && lastLocationCity != it.cityInfo.c5) {
                        SetPreferences.setLocationCity(activity, it.cityInfo.c5)
                        binding.areaView.text = it.cityInfo.c5
                        //已保存的城市中包含定位城市时，将其移出保存列表并切换过去；否则添加定位城市
                        val saveCities = SetPreferences.getSaveCities(activity)
                        // Splitting and then using contains matches whole entries only, so a city
                        // whose name is a substring of another saved entry does not match.
                        if (!TextUtils.isEmpty(saveCities) && saveCities.split(",").contains(it.cityInfo.c5)) {
                            // Removing the located city from the comma list, whole entries only:
                            // "北京,上海,广州" minus "上海" becomes "北京,广州".
                            val cities = saveCities.split(",").filter { c -> c != it.cityInfo.c5 }.joinToString(",")
                            SetPreferences.setSaveCities(activity, cities)
                            // With isLocationCity true, the change handler moves the pager to the
                            // city, then refreshes the adapter and the dots.
                            EventBus.getDefault().post(EvtCityChange(it.cityInfo.c5, true))
                        } else {
                            // With isLocationCity true, the add handler appends the page and then
                            // posts EvtCityChange to switch to it.
                            EventBus.getDefault().post(EvtCityAdd(it.cityInfo.c5, true))
                        }
                    } else {
                        // Also reached when the lookup returns an empty city; the label then keeps
                        // the last stored location city.
                        binding.areaView.text = lastLocationCity
                    }
                }
            },{
                // Failures are only logged; the label and the stored city stay as they were.
                Log.d("11111", "getWeatherOfIp err=${it.message}")
            })
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun getCityNameFromGps(location: Location) {
        // Same handling as the IP lookup but keyed by longitude and latitude, and errors are
        // dropped silently.
        ApiServiceHelper.getInstance()
            .getWeatherOfGps(location.longitude.toString(), location.latitude.toString())
            .`as`(RxLife.`as`(this))
            .subscribe({
                if (it!=null) {
                    val lastLocationCity = SetPreferences.getLocationCity(activity)
                    if (!TextUtils.isEmpty(it.cityInfo.c5) && lastLocationCity != it.cityInfo.c5) {
                        SetPreferences.setLocationCity(activity, it.cityInfo.c5)
                        binding.areaView.text = it.cityInfo.c5
                        //已保存的城市中包含定位城市时，将其移出保存列表并切换过去；否则添加定位城市
                        val saveCities = SetPreferences.getSaveCities(activity)
                        if (!TextUtils.isEmpty(saveCities) && saveCities.split(",").contains(it.cityInfo.c5)) {
                            val cities = saveCities.split(",").filter { c -> c != it.cityInfo.c5 }.joinToString(",")
                            SetPreferences.setSaveCities(activity, cities)
                            EventBus.getDefault().post(EvtCityChange(it.cityInfo.c5, true))
                        } else {
                            EventBus.getDefault().post(EvtCityAdd(it.cityInfo.c5, true))
                        }
                    } else {
                        binding.areaView.text = lastLocationCity
                    }
                }
            },{

            })
    }

    private fun initPoint() {
        // Clearing first lets every call rebuild the row rather than append to it; the add and
        // delete handlers depend on this.
        binding.linear.removeAllViews()
        // Draws one dot per adapter page. For three pages with currentItem 1, the middle dot
        // starts enabled.
        for (i in adapter.fragments.indices) {
                val imageView = ImageView(activity)
                imageView.setImageResource(R.drawable.shape_viewpager_selector)
                val layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(10F),
                    SizeUtils.dp2px(10F)
                )
                imageView.layoutParams = layoutParams
                // The dot of the pager's current page starts enabled.
                imageView.isEnabled = i == binding.viewpager.currentItem
                // The padding is in raw pixels, while the 10 size above is converted from dp.
                imageView.setPadding(5, 5, 5, 5)
                binding.linear.addView(imageView)
        }
    }

    private fun initData() {
        //取出城市，显示viewpager
        val locationCity = SetPreferences.getLocationCity(context)
        // An empty location city leaves the label as the layout set it.
        if (locationCity.isNotEmpty()) binding.areaView.setText(locationCity)

        //取出已保存的城市，为每个城市生成一个分页的Fragment
        val saveCities = SetPreferences.getSaveCities(context)
        // "北京,上海" gives two names. An empty preference gives one empty string, which the loop
        // below skips.
        val cities = saveCities.split(",")
        fragments.clear()

        var hasTitle = false
        //显示定位的城市
        if(!TextUtils.isEmpty(locationCity)) {//放一个HomeFragment，并把他保存的城市名称设置正定位城市
            // The location city, when present, is always the first page. With location "广州" and
            // saved "北京,上海", the pages are 广州, 北京, 上海.
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("city", locationCity)
            bundle.putInt("index", if (cityList.isNotEmpty()) cityList.size - 1 else 0)
            fragment.arguments = bundle
            fragments.add(fragment)
            cityList.add(locationCity)
            hasTitle = true
        }
        //查询以存储的城市，循环放入HomeFragment，每个fragment都设置保存的带查询的城市名
        for (city in cities) {
            // Skips blanks from an empty list or from doubled commas, so they create no page.
            if (!TextUtils.isEmpty(city)) {
                val fragment = HomeFragment()
                val bundle = Bundle()
                bundle.putString("city", city)
                bundle.putInt("index", if (cityList.isNotEmpty()) cityList.size - 1 else 0)
                fragment.arguments = bundle
                fragments.add(fragment)
                cityList.add(city)
                hasTitle = true
            }
        }
        //没查询到城市就添加默认城市北京的天气
        if (!hasTitle) {//打开默认一个天气界面(北京)
            // Reached only when neither source produced a page; the default city is also saved so
            // it reappears on the next load.
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("city", defaultCity)
            bundle.putInt("index", if (cityList.isNotEmpty()) cityList.size - 1 else 0)
            SetPreferences.setSaveCities(context, defaultCity)
            fragment.arguments = bundle
            fragments.add(fragment)
            cityList.add(defaultCity)
        }
        // Makes the pager pick up the pages just added to the list passed to the adapter.
        adapter.notifyDataSetChanged()
    }

    private fun initEvent() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    //监听消息eventbus，当前的viewpage切换到EvtCityChange中city的天气
    @Subscribe
    public fun onEventBus(event: EvtCityChange) {
        val city = event.city
        // An unknown city gives -1, which ViewPager clamps to the first page.
        val position = cityList.indexOf(city)
        binding.viewpager.setCurrentItem(position)
        // Only location-driven changes refresh the adapter and the dots; a plain switch just moves
        // the pager.
        if (event.isLocationCity) {
            adapter.notifyDataSetChanged()
            initPoint()
        }
    }

    //监听消息EvtCityDelete，删除EvtCityDelete中的city并更新天气、页面数据
    @Subscribe
    public fun onEventBus(event : EvtCityDelete) {
        val city = event.city
        // The position is read before the removal so it still matches the adapter's page order.
        val position = cityList.indexOf(city)
        cityList.remove(city)
        val fragment = adapter.getItem(position)
        adapter.deleteOneFragment(fragment)
        adapter.notifyDataSetChanged()
        initPoint()
        // Once the last city is gone, the empty layout is shown in place of the pager.
        if (cityList.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    //监听消息EvtCityAdd，添加EvtCityAdd中的city城市，并显示城市对应的HomeFragment的天气的页面
    @Subscribe
    public fun onEventBus(event : EvtCityAdd) {
        val saveCities = SetPreferences.getSaveCities(context)
        // Used only for the index argument. For example, "北京,上海" gives 1, and an empty preference
        // gives one blank entry and so 0.
        val cities = saveCities.split(",")
        val city = event.city
        cityList.add(city)
        //保存城市的HomeFragment，并显示在viewpager中
        val fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("city", city)
        bundle.putInt("index", if (cities.isNotEmpty()) cities.size - 1 else 0)
        fragment.arguments = bundle
        // Appends the page after the existing ones; the name was added to cityList above in the
        // same order.
        adapter.addOneFragment(fragment)
        adapter.notifyDataSetChanged()
        initPoint()
        if (event.isLocationCity) {
            // Posting with isLocationCity false moves the pager to the new page without refreshing
            // the adapter again.
            EventBus.getDefault().post(EvtCityChange(city, false))
        }
        // Any added city hides the empty layout that the delete handler may have shown.
        binding.emptyLayout.visibility = View.GONE
        val locationCity = SetPreferences.getLocationCity(context)
        // Refreshes the label, since a location-driven add may follow a newly stored location
        // city.
        if (locationCity.isNotEmpty()) binding.areaView.setText(locationCity)
    }
}
