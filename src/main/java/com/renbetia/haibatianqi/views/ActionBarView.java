/*
 * A FrameLayout that inflates its title bar content into itself. Callers change the title text and
 * colour, the left image and the click action through setters that reach into the inflated
 * binding.
 */
package com.renbetia.haibatianqi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.databinding.ActivityActionbarBinding;

/**
 * The screens' title bar (layout activity_actionbar): a back button and a title; attribute background_color
 * colours it.
 */
public class ActionBarView extends FrameLayout {

    private final ActivityActionbarBinding binding;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as parent and attached, so the layout's views become this
        // FrameLayout's children.
        binding = ActivityActionbarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBarView);
        // Only an attribute that is present changes the background; otherwise the layout's own
        // background stays.
        if (a.hasValue(R.styleable.ActionBarView_background_color)) {
            binding.actionbarRl.setBackgroundColor(a.getColor(R.styleable.ActionBarView_background_color, 0));
        }
        // The TypedArray must be recycled once its values are read.
        a.recycle();
    }

    public void setTextViewText(String text) {
        binding.topbarNormalTitle.setText(text);
    }

    public void setTextViewColor(int color) {
        binding.topbarNormalTitle.setTextColor(color);
    }

    public void setImageResource(int resId) {
        binding.topbarLeft.setImageResource(resId);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        // The listener goes on the container topbarLeftRl rather than on the image topbarLeft.
        binding.topbarLeftRl.setOnClickListener(listener);
    }
}
