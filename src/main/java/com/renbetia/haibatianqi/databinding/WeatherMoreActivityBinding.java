/*
 * Gives typed access to the four views of this screen's layout: an image, two texts and a list.
 * inflate builds R.layout.weather_more_activity through the data binding library and returns the
 * generated subclass, and bind wraps a tree that was inflated earlier. Either way, all four fields
 * are set before the caller sees the object.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetia.haibatianqi.R;

/**
 * Typed view references for R.layout.weather_more_activity: the current weather and the detail grid.
 */
public abstract class WeatherMoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nowWeather;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tempView;

  @NonNull
  public final TextView weatherValue;

  /**
   * Views are passed in lexical field order.
   */
  protected WeatherMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nowWeather, RecyclerView recyclerView, TextView tempView, TextView weatherValue) {
    // Each view is stored as given, so the subclass must pass them in this parameter order, not in
    // their slot order.
    super(_bindingComponent, _root, _localFieldCount);
    this.nowWeather = nowWeather;
    this.recyclerView = recyclerView;
    this.tempView = tempView;
    this.weatherValue = weatherValue;
  }

  @NonNull
  public static WeatherMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<WeatherMoreActivityBinding>inflateInternal(inflater, R.layout.weather_more_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller adds itself, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<WeatherMoreActivityBinding>inflateInternal(inflater, R.layout.weather_more_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.weather_more_activity.
   */
  public static WeatherMoreActivityBinding bind(@NonNull View view) {
    return (WeatherMoreActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.weather_more_activity);
  }
}
