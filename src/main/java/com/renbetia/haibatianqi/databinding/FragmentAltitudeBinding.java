/*
 * Declares typed, final references to the views of the fragment_altitude layout, plus the entry
 * points that create a binding for it. inflate and bind both go through DataBindingUtil's default
 * component, whose mapper builds a FragmentAltitudeBindingImpl from a view tagged for this layout.
 * The constructor only stores the views it is given.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetia.haibatianqi.R;

/**
 * Typed view references for R.layout.fragment_altitude: the place, the air and the magnetic field.
 */
public abstract class FragmentAltitudeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAirPress;

  @NonNull
  public final TextView tvC15;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGeomagnetic;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvXValue;

  @NonNull
  public final TextView tvYValue;

  @NonNull
  public final TextView tvZValue;

  /**
   * Views are passed in lexical field order.
   */
  protected FragmentAltitudeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAirPress, TextView tvC15, TextView tvDate, TextView tvGeomagnetic, TextView tvLatitude, TextView tvLocation, TextView tvLongitude, TextView tvQuality, TextView tvXValue, TextView tvYValue, TextView tvZValue) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAirPress = tvAirPress;
    this.tvC15 = tvC15;
    this.tvDate = tvDate;
    this.tvGeomagnetic = tvGeomagnetic;
    this.tvLatitude = tvLatitude;
    this.tvLocation = tvLocation;
    this.tvLongitude = tvLongitude;
    this.tvQuality = tvQuality;
    this.tvXValue = tvXValue;
    this.tvYValue = tvYValue;
    this.tvZValue = tvZValue;
  }

  @NonNull
  public static FragmentAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters and, when attachToRoot is true, also receives the
    // inflated view.
    return ViewDataBinding.<FragmentAltitudeBinding>inflateInternal(inflater, R.layout.fragment_altitude, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentAltitudeBinding>inflateInternal(inflater, R.layout.fragment_altitude, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.fragment_altitude.
   */
  public static FragmentAltitudeBinding bind(@NonNull View view) {
    // A view whose tag names another layout, or that has no tag, makes the mapper throw. The cast
    // relies on the mapper returning this layout's Impl.
    return (FragmentAltitudeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_altitude);
  }
}
