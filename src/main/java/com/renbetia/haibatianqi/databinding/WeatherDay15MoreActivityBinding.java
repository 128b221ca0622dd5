/*
 * Gives typed access to the one list view in this screen's layout. The static inflate methods
 * build the tree from R.layout.weather_day15_more_activity through the data binding library, which
 * returns the generated subclass with recyclerView already set. bind wraps a tree that was
 * inflated earlier. Callers then use recyclerView directly, because the layout has no variables to
 * set.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetia.haibatianqi.R;

/**
 * Typed view references for R.layout.weather_day15_more_activity: the list of forecast days.
 */
public abstract class WeatherDay15MoreActivityBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views, and never null after that.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views are passed in lexical field order.
   */
  protected WeatherDay15MoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WeatherDay15MoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<WeatherDay15MoreActivityBinding>inflateInternal(inflater, R.layout.weather_day15_more_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherDay15MoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree comes back detached, so the caller must add getRoot() itself.
    return ViewDataBinding.<WeatherDay15MoreActivityBinding>inflateInternal(inflater, R.layout.weather_day15_more_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.weather_day15_more_activity.
   */
  public static WeatherDay15MoreActivityBinding bind(@NonNull View view) {
    return (WeatherDay15MoreActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.weather_day15_more_activity);
  }
}
