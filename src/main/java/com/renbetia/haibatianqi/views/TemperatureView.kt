/*
 * Draws one horizontally centred circle whose height shows a temperature within a minimum–maximum
 * range. Callers set the temperature and bounds. The next onDraw then works out the centre from
 * the view's current size and stores it. So xPoint and yPoint read 0 until the first draw and
 * match the latest draw after that. The temperature setters only store values and do not
 * invalidate, while setRadius triggers a redraw.
 */
package com.renbetia.haibatianqi.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.renbetia.haibatianqi.R
import com.renbetia.haibatianqi.SmLakeApplication

/**
 * @Describe 温度点View
 */
class TemperatureView(context: Context, attributeSet: AttributeSet): View(context, attributeSet) {

    private var mPointColor = 0
    private var mTextColor = 0
    /**
     * Circle radius in pixels; setRadius replaces it and redraws.
     */
    private var mRadius = 6f
    private var mTextSize = 26f
    private var mWidth = 0
    private lateinit var mPointPaint: Paint
    private lateinit var mTextPaint: Paint

    private var mXPoint = 0f
    private var mYPoint = 0f

    private var mTemp = 0
    private var mMaxTemp = 0
    private var mMinTemp = 0

    val xPoint get() = mXPoint

    val yPoint get() = mYPoint

    /**
     * Runs after the fields above are initialised, so mTextSize is already 26 when applied.
     */
    init{
        init()
    }

    private fun init(){
        mTextColor = ContextCompat.getColor(SmLakeApplication.getContext(), R.color.colorPrimary)
        mPointColor = ContextCompat.getColor(SmLakeApplication.getContext(), R.color.colorPrimary)
        mPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPointPaint.color = mPointColor
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize
    }

    override fun onDraw(canvas: Canvas) {
        drawPoint(canvas)
    }

    private fun drawPoint(canvas: Canvas?){
        // Vertical span for the point: the height less 20dp, leaving 10dp at the top and bottom.
        val pointY = height - SizeUtils.dp2px(20f)
        // Integer division, so an odd width puts the centre half a pixel left of true middle.
        val xPoint = width / 2
        // Maps temperature linearly into 0..pointY, hotter sitting higher, then shifts down 10dp:
        // maxTemp lands 10dp from the top, minTemp 10dp from the bottom. E.g. pointY 140, temp 25,
        // range 20..30 gives 70 plus 10dp. Equal max and min put every point at minTemp's height.
        val yPoint = (pointY - (pointY * (mTemp - mMinTemp)  * 1.0f/ maxOf(mMaxTemp-mMinTemp, 1)) + SizeUtils.dp2px(10f))
        mXPoint = xPoint.toFloat()
        mYPoint = yPoint
        mWidth = width
        canvas?.drawCircle(mXPoint, mYPoint, mRadius, mPointPaint)
    }

    fun setRadius(radius: Float){
        this.mRadius = radius
        invalidate()
    }

    fun getTemp(): Int{
        return mTemp
    }

    /**
     * Stores only; the point moves only when invalidate is called or a redraw happens.
     */
    fun setTemp(temp: Int){
        this.mTemp = temp
    }

    fun setMaxTemp(maxTemp: Int){
        this.mMaxTemp = maxTemp
    }

    fun setMinTemp(minTemp: Int){
        this.mMinTemp = minTemp
    }
}
