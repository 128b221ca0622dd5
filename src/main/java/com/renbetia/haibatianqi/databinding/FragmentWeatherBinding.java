/*
 * Declares typed, final references to the eight id-bearing views of the fragment_weather layout,
 * plus the inflate and bind entry points. Both routes go through DataBindingUtil's default
 * component, whose mapper checks the root's tag and then creates a FragmentWeatherBindingImpl. The
 * constructor only stores the views handed to it.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbetia.haibatianqi.R;

/**
 * Typed view references for R.layout.fragment_weather: the city bar, the page dots and the city pager.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCity;

  @NonNull
  public final TextView areaView;

  @NonNull
  public final ImageView btnManageCity;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView tvSearchCity;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views are passed in lexical field order.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCity, TextView areaView, ImageView btnManageCity, LinearLayout emptyLayout, LinearLayout linear, LinearLayout locationLayout, TextView tvSearchCity, ViewPager viewpager) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentWeatherBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCity = addCity;
    this.areaView = areaView;
    this.btnManageCity = btnManageCity;
    this.emptyLayout = emptyLayout;
    this.linear = linear;
    this.locationLayout = locationLayout;
    this.tvSearchCity = tvSearchCity;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and it receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.fragment_weather.
   */
  public static FragmentWeatherBinding bind(@NonNull View view) {
    // The mapper throws when the view's tag is missing or belongs to another layout; a view from
    // this layout comes back as a FragmentWeatherBindingImpl.
    return (FragmentWeatherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_weather);
  }
}
