/*
 * Draws a back arc across the top half of a circle and a front arc whose length follows value
 * against max, with optional text inside. The paints are set up once from styled attributes. The
 * setters only store values and call invalidate, so onDraw repaints. onDraw fits the circle to the
 * view's current width and height each time.
 */
package com.renbetia.haibatianqi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renbetia.haibatianqi.R;

/**
 * A half ring that fills from the left in proportion to value / max (the air quality index), with a title and
 * a subtitle in its middle. The SemicircleProgressView attributes set its colours and sizes.
 */
public class SemicircleProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String title;
    private String subtitle;
    private int value;
    private int max = 100;

    public SemicircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SemicircleProgressView);
        // Dimensions are read in pixels; 24, 40 and 30 px are the defaults when an attribute is
        // absent.
        float line = a.getDimension(R.styleable.SemicircleProgressView_semicirclelineSize, 24);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStrokeWidth(line);
        backPaint.setColor(a.getColor(R.styleable.SemicircleProgressView_semicirclebackgroundLineColor, Color.LTGRAY));
        // Copies the style, round cap and stroke width so both arcs match, so it must come after
        // the backPaint setup.
        frontPaint.set(backPaint);
        frontPaint.setColor(a.getColor(R.styleable.SemicircleProgressView_semicirclefrontLineColor, Color.GREEN));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(a.getColor(R.styleable.SemicircleProgressView_semicircletitleColor, Color.DKGRAY));
        titlePaint.setTextSize(a.getDimension(R.styleable.SemicircleProgressView_semicircletitleSize, 40));
        subtitlePaint.setTextAlign(Paint.Align.CENTER);
        subtitlePaint.setColor(a.getColor(R.styleable.SemicircleProgressView_semicirclesubtitleColor, Color.GRAY));
        subtitlePaint.setTextSize(a.getDimension(R.styleable.SemicircleProgressView_semicirclesubtitleSize, 30));
        // getString gives null for an absent attribute, and onDraw then skips that line.
        title = a.getString(R.styleable.SemicircleProgressView_semicircletitleText);
        subtitle = a.getString(R.styleable.SemicircleProgressView_semicirclesubtitleText);
        a.recycle();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    /** The filled share: value of max, capped at a full half ring. */
    public void setSesameValues(int value, int max) {
        this.value = value;
        this.max = max;
        invalidate();
    }

    /** The degrees of the half ring that are filled. */
    private float getSweepAngle() {
        // Clamps value into 0..max before scaling, and returns 0 when max is 0 or less, so there
        // is never a division by zero. For example, value 75 of max 150 gives 90 degrees, and
        // value 200 gives 180.
        return max <= 0 ? 0 : 180f * Math.min(Math.max(value, 0), max) / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = backPaint.getStrokeWidth();
        // The radius fits the half ring within both the width and the height, less one stroke
        // width as margin. A 400 by 250 view with a 24 px stroke gets r = min(200, 250) - 24 =
        // 176.
        float r = Math.min(getWidth() / 2f, getHeight()) - pad;
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        // With those numbers the centre is at (200, 200) and the arc's top at y 24.
        float cy = pad + r;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, 180, 180, false, backPaint);
        // Angle 180 is the left end, and a positive sweep runs clockwise, over the top towards the
        // right.
        canvas.drawArc(oval, 180, getSweepAngle(), false, frontPaint);
        if (title != null) {
            canvas.drawText(title, cx, cy - r / 3, titlePaint);
        }
        if (subtitle != null) {
            // The subtitle baseline sits 1.3 subtitle text sizes below the title baseline.
            canvas.drawText(subtitle, cx, cy - r / 3 + subtitlePaint.getTextSize() * 1.3f, subtitlePaint);
        }
    }
}
