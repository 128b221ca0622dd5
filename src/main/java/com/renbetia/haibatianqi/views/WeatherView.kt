/*
 * A horizontally scrolling strip of hourly forecast cells. setList stores the hourly list, finds
 * its highest and lowest temperatures, and rebuilds the content as one horizontal LinearLayout
 * holding one HourlyWeatherItem per entry. Each item gets the same max and min, so every cell
 * places its own temperature on a shared scale. Each cell's width is a fixed fraction of the
 * display width, set by the column count. setColumnNumber rebuilds from the stored list, so
 * setList must have run before it.
 */
package com.renbetia.haibatianqi.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.renbetia.haibatianqi.R
import com.renbetia.haibatianqi.api.bean.response.WeatherOFHour24.WeatherHour
import com.renbetia.haibatianqi.utils.TimeUtils
import com.renbetia.haibatianqi.utils.WeatherUtils
import java.util.Collections
import java.util.Comparator

class WeatherView : HorizontalScrollView {

    private var mLineWidth = 6f
    /**
     * Holds a color resource id, not a color value; init resolves it through context.getColor.
     */
    private var mLineColor = R.color.white_trans90
    private lateinit var mPaint : Paint

    private var mPath : Path? = null

    private var onWeatherItemClickListener : OnWeatherItemClickListener? = null

    private lateinit var mHourlyWeatherList : ArrayList<WeatherHour>;

    /**
     * Orders entries by ascending temperature, with equal temperatures returning 0, for use by
     * Collections.max and Collections.min.
     */
    private class TempComparator : Comparator<WeatherHour> {
        override fun compare(o1: WeatherHour, o2: WeatherHour): Int {
            if (o1.temperature == o2.temperature) {
                return 0
            } else if (o1.temperature > o2.temperature) {
                return 1
            } else {
                return -1
            }
        }
    }

    constructor(context: Context) : super(context, null){
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Every constructor routes here, so the paint is always ready before setLineWidth can touch
     * it.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        mPaint = Paint()
        mPaint.color = context.getColor(mLineColor)
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = mLineWidth
        mPaint.style = Paint.Style.STROKE

        mPath = Path()
    }

    /**
     * Updates both the field and the live paint, then invalidates so the next draw uses the new
     * stroke.
     */
    fun setLineWidth(lineWidth: Float) {
        this.mLineWidth = lineWidth
        mPaint.strokeWidth = mLineWidth
        invalidate()
    }

    fun setOnWeatherItemClickListener(weatherItemClickListener : OnWeatherItemClickListener) {
        this.onWeatherItemClickListener = weatherItemClickListener
    }

    private fun getScreenWidth() : Int{
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Display width in pixels, used as the base for cell widths.
        return wm.defaultDisplay.width
    }

    private fun getMaxTemp(list : ArrayList<WeatherHour>?) : Int {
        return if (list != null) {
            // A null list yields 0, but an empty list reaches Collections.max, which throws
            // NoSuchElementException.
            Collections.max(list, TempComparator()).temperature.toInt()
        } else {
            0
        }
    }

    private fun getMinTemp(list : ArrayList<WeatherHour>?) : Int {
        return if (list != null) {
            Collections.min(list, TempComparator()).temperature.toInt()
        } else {
            0
        }
    }

    private var mColumnNumber = 6

    @Throws(Exception::class)
    fun setColumnNumber(num: Int) {
        // Values of 2 or less throw before any state changes, so the previous column count stays
        // in effect.
        if (num <= 2) {
            throw Exception("ColumnNumber should lager than 2")
        }
        this.mColumnNumber = num

        // Rebuilds all cells so the new width takes effect immediately.
        setList(mHourlyWeatherList)
    }

    fun setList(list : ArrayList<WeatherHour>) {
        this.mHourlyWeatherList = list

        val screenWidth = getScreenWidth()

        val maxTemp = getMaxTemp(list)
        val minTemp = getMinTemp(list)

        // A HorizontalScrollView accepts only one direct child, so the old layout must be removed
        // before the new one is added.
        removeAllViews()
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.HORIZONTAL
        list.forEach {
            val hourlyWeatherItem = HourlyWeatherItem(context)
            hourlyWeatherItem.setMaxTemp(maxTemp)
            hourlyWeatherItem.setMinTemp(minTemp)
            hourlyWeatherItem.dayTime = (TimeUtils.getChinaTime(it.time))
            hourlyWeatherItem.time = (TimeUtils.getHHMM(it.time))
            hourlyWeatherItem.setTemp(it.temperature)
            hourlyWeatherItem.setWeather(it.weather)
            hourlyWeatherItem.setTemperatureTv("${it.temperature}°C")
            hourlyWeatherItem.setImg(WeatherUtils.getIconResByCode(it.weather_code))
            hourlyWeatherItem.windOri = it.wind_direction
            // Keeps only the text before the first space; a value with no space is passed whole.
            hourlyWeatherItem.setWindLevel(it.wind_power.split(" ")[0])

            // Example: a 1080 px display with 6 columns gives 180 px per cell, so 24 hours span
            // 4320 px and the strip scrolls.
            val weatherItemParams = LinearLayout.LayoutParams(screenWidth / mColumnNumber, ViewGroup.LayoutParams.WRAP_CONTENT)
            hourlyWeatherItem.layoutParams = weatherItemParams
            hourlyWeatherItem.isClickable = true
            hourlyWeatherItem.setOnClickListener {
            }
            linearLayout.addView(hourlyWeatherItem)
        }
        addView(linearLayout)
        invalidate()
    }

    /**
     * Callback contract for item taps, carrying the tapped view, its position and its hourly data.
     */
    interface OnWeatherItemClickListener {
        fun onItemClick(itemView : HourlyWeatherItem, position : Int, hourlyWeather: HourlyWeather)
    }
}
