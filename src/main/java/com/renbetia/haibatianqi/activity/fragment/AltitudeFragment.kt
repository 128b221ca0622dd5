/*
 * Shows a magnetometer readout alongside the location city's altitude, coordinates, air quality
 * and air pressure. onCreateView inflates the binding, gets the SensorManager, registers with
 * EventBus, fills the weather views from the app-wide cache or a network request, and wires the
 * location tap. The magnetic field listener is registered in onResume and removed in onPause;
 * every 30th reading is copied into fields and a Handler message redraws the labels. A location
 * tap resolves the city by IP, stores it and posts EvtCityChange or EvtCityAdd, and onEventBus
 * reloads the weather on EvtCityAdd, including the one this fragment posts itself.
 */
package com.renbetia.haibatianqi.activity.fragment

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renbetia.haibatianqi.R
import com.renbetia.haibatianqi.SmLakeApplication
import com.renbetia.haibatianqi.api.ApiServiceHelper
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean
import com.renbetia.haibatianqi.databinding.FragmentAltitudeBinding
import com.renbetia.haibatianqi.event.EvtCityAdd
import com.renbetia.haibatianqi.event.EvtCityChange
import com.renbetia.haibatianqi.utils.TimeUtils
import com.desmond.citypicker.tools.SetPreferences
import com.google.gson.Gson
import com.hjq.interceptor.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.rxjava.rxlife.RxLife
import com.st.permission.PermissionCheck
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.sqrt

class AltitudeFragment : Fragment(), SensorEventListener {
    lateinit var binding: FragmentAltitudeBinding

    private var mSensorManager: SensorManager? = null

    /**
     * Length of the last sampled field vector, read by the handler when it redraws.
     */
    private var value = 0.0
    /**
     * Down-sampling counter: calls seen with 1 to 29 are skipped, the call seen with 30 is used
     * and the counter goes back to 1, so one event in 30 reaches the screen.
     */
    private var count = 1

    /**
     * X, Y and Z components of the sampled event, in microtesla as Android reports the magnetic
     * field.
     */
    private val magValues = FloatArray(3)

    /**
     * Any message, whatever its what, redraws all four labels from the fields; toInt truncates, so
     * 45.9 shows as "45μT".
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            //ＵＴ = 微特斯拉 （µＴ）
            binding.tvGeomagnetic.text = "${value.toInt()}μT"
            binding.tvXValue.text = "${magValues[0].toInt()}μT"
            binding.tvYValue.text = "${magValues[1].toInt()}μT"
            binding.tvZValue.text = "${magValues[2].toInt()}μT"
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_altitude, container, false)
        // Set before onResume and onPause run, which rely on it with !!.
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        initEvent()
        initData()
        initListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fastest delivery rate; onSensorChanged thins it to every 30th event.
        mSensorManager!!.registerListener(
            this,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_FASTEST
        )
    }

    private fun initListener() {
        binding.tvLocation.setOnClickListener {
            // The permission prompt appears only when both fine and coarse location are missing;
            // if either is granted the IP lookup runs at once.
            if (PermissionCheck.lacksPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                && PermissionCheck.lacksPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                if (activity != null && activity!!.isFinishing) {
                    return@setOnClickListener
                }
                if (activity != null && activity!!.isDestroyed) {
                    return@setOnClickListener
                }
                XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .interceptor(PermissionInterceptor("位置", "根据您的位置信息为您展示当前的天气信息"))
                    .request { permissions: MutableList<String>, all: Boolean ->
                        if (!all) {
                            return@request
                        }
                        getCityNameFromIp()
                    }
                return@setOnClickListener
            }
            getCityNameFromIp()
        }
    }

    private fun initData() {
        binding.tvDate.text = TimeUtils.getTodayMMdd()
        val locationCity = SetPreferences.getLocationCity(context)
        if (locationCity.isNotEmpty()) {
            binding.tvLocation.text = locationCity
            // Cache is keyed by city name; a hit skips the network request.
            val weatherOFGpsBean = SmLakeApplication.mWeatherCache[locationCity]
            if (weatherOFGpsBean != null) {
                initNowWeather(weatherOFGpsBean)
            } else {
                getWeatherOfArea(locationCity)
            }
        } else {
            // With no stored city the request is still made, with the empty name.
            getWeatherOfArea(locationCity)
        }
    }

    private fun getWeatherOfArea(cityName: String?) {
        ApiServiceHelper.getInstance().getWeatherOfArea(cityName)
            .`as`(RxLife.`as`(this))
            .subscribe({ weather: WeatherOFGpsBean? ->
                if (weather == null) {
                    return@subscribe
                }
                // Cached under the name the response reports, which may differ from the name
                // requested.
                SmLakeApplication.mWeatherCache[weather.cityInfo.c5] = weather
                initNowWeather(weather)
                // Saves the JSON only if the requested city is still the stored location city when
                // the response arrives. Errors go to the empty handler, so the views keep their
                // old text.
                if (cityName == SetPreferences.getLocationCity(activity)) {
                    SetPreferences.setLocationCityNowWeather(activity, Gson().toJson(weather))
                }
            }, { })
    }

    private fun initNowWeather(weatherOFGpsBean: WeatherOFGpsBean) {
        // With f1 absent nothing is shown, including the altitude and coordinates that do not come
        // from f1.
        if (weatherOFGpsBean.f1 == null) return
        val now = weatherOFGpsBean.now
        val cityInfo = weatherOFGpsBean.cityInfo
        binding.tvC15.text = cityInfo.c15.toString() + "m"
        binding.tvLatitude.text = cityInfo.latitude.toString()
        binding.tvLongitude.text = cityInfo.longitude.toString()
        binding.tvQuality.text = now.aqiDetail.quality.toString()
        binding.tvAirPress.text = weatherOFGpsBean.f1.air_press.toString()
    }

    private fun getCityNameFromIp() {
        ApiServiceHelper.getInstance().weatherOfIp
            .`as`(RxLife.`as`(this))
            .subscribe({ weather: WeatherOFGpsBean? ->
                if (weather == null) {
                    return@subscribe
                }
                val locationCity = SetPreferences.getLocationCity(activity)
                // Acts only on a non-empty city that differs from the stored one; otherwise the
                // label shows the stored city, which may be empty.
                if (!TextUtils.isEmpty(weather.cityInfo.c5) && locationCity != weather.cityInfo.c5) {
                    SetPreferences.setLocationCity(activity, weather.cityInfo.c5)
                    binding.tvLocation.text = weather.cityInfo.c5
                    val citiesString = SetPreferences.getSaveCities(activity)
                    // Drops the city from the saved list because it is now the location city. Whole
                    // entries are compared, e.g. "A,B,C" without B gives "A,C".
                    if (!TextUtils.isEmpty(citiesString) && citiesString.split(",").contains(weather.cityInfo.c5)) {
                        val replace = citiesString.split(",").filter { it != weather.cityInfo.c5 }.joinToString(",")
                        SetPreferences.setSaveCities(activity, replace)
                        // EvtCityChange when the city was taken out of the saved list, EvtCityAdd
                        // when it was never in it.
                        EventBus.getDefault().post(EvtCityChange(weather.cityInfo.c5, true))
                    } else {
                        EventBus.getDefault().post(EvtCityAdd(weather.cityInfo.c5, true))
                    }
                } else {
                    binding.tvLocation.text = locationCity
                }
            }, { })
    }

    /**
     * Runs for any EvtCityAdd while registered, including the one posted above, and reloads the
     * location city's weather the same way initData does.
     */
    @Subscribe
    fun onEventBus(evtCityAdd: EvtCityAdd) {
        val locationCity = SetPreferences.getLocationCity(context)
        if (locationCity.isNotEmpty()) {
            binding.tvLocation.text = locationCity
        }
        val weatherOFGpsBean = SmLakeApplication.mWeatherCache[locationCity]
        if (weatherOFGpsBean != null) {
            initNowWeather(weatherOFGpsBean)
        } else {
            getWeatherOfArea(locationCity)
        }
    }

    private fun initEvent() {
        // Paired with unregister in onDestroy. A view made again for the same fragment finds it
        // registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration spans the whole fragment lifetime, not only the lifetime of its view.
        EventBus.getDefault().unregister(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // The comparison uses the value before the increment, so the 30th call after a reset
        // matches.
        if (count++ == 30) {
            magValues[0] = event!!.values[0]
            magValues[1] = event.values[1]
            magValues[2] = event.values[2]
            // Vector magnitude, summed in Float then widened: (30, 40, 0) gives sqrt(2500) = 50,
            // shown as "50μT".
            value = sqrt(
                (event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]).toDouble()
            )
            handler.sendEmptyMessage(0)
            count = 1
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so no readings are taken while the fragment is
        // paused.
        mSensorManager!!.unregisterListener(this)
    }

}
