/*
 * Declares the binding type for the home fragment layout. It holds final references to 66 views
 * and offers static factories that either inflate R.layout.fragment_home or bind an existing view
 * tree. A concrete subclass locates each view and passes it to the protected constructor, which
 * assigns every field exactly once; after that the references never change. The two non-deprecated
 * inflate overloads and bind(View) fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call the ViewDataBinding helpers with the layout id.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.views.SemicircleProgressView;
import com.renbetia.haibatianqi.views.WeatherView;

/**
 * Abstract, so instances come from inflate, bind or a subclass constructor that has already mapped
 * the views; no public way exists to build one from loose views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The only CardView field. The other fields are text, image, linear-layout, relative-layout and
   * swipe-refresh views, plus the two custom views from this app's views package.
   */
  @NonNull
  public final CardView airCard;

  @NonNull
  public final TextView airLevelTitle;

  @NonNull
  public final TextView alarmView;

  /**
   * aqiTitle1 to aqiTitle5 and aqiValue1 to aqiValue5 form five title/value pairs. The constructor
   * receives them as ten separate arguments, all five titles before all five values, because the
   * parameters are sorted by name.
   */
  @NonNull
  public final TextView aqiTitle1;

  @NonNull
  public final TextView aqiTitle2;

  @NonNull
  public final TextView aqiTitle3;

  @NonNull
  public final TextView aqiTitle4;

  @NonNull
  public final TextView aqiTitle5;

  @NonNull
  public final TextView aqiValue1;

  @NonNull
  public final TextView aqiValue2;

  @NonNull
  public final TextView aqiValue3;

  @NonNull
  public final TextView aqiValue4;

  @NonNull
  public final TextView aqiValue5;

  @NonNull
  public final TextView areaView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RelativeLayout day15;

  @NonNull
  public final TextView day15Title;

  @NonNull
  public final TextView headerAirLevel;

  @NonNull
  public final RelativeLayout hourly;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final RelativeLayout lifeCard;

  @NonNull
  public final TextView lifeTitle;

  /**
   * The lifeValue fields are sorted as strings, so lifeValue10 through lifeValue16 come between
   * lifeValue1 and lifeValue2, both here and in the constructor's parameter list.
   */
  @NonNull
  public final TextView lifeValue1;

  @NonNull
  public final TextView lifeValue10;

  @NonNull
  public final TextView lifeValue11;

  @NonNull
  public final TextView lifeValue12;

  @NonNull
  public final TextView lifeValue13;

  @NonNull
  public final TextView lifeValue14;

  @NonNull
  public final TextView lifeValue15;

  @NonNull
  public final TextView lifeValue16;

  @NonNull
  public final TextView lifeValue2;

  @NonNull
  public final TextView lifeValue3;

  @NonNull
  public final TextView lifeValue4;

  @NonNull
  public final TextView lifeValue5;

  @NonNull
  public final TextView lifeValue7;

  @NonNull
  public final TextView lifeValue8;

  @NonNull
  public final TextView lifeValue9;

  @NonNull
  public final TextView moreLayout;

  @NonNull
  public final TextView moreLayoutDay15;

  @NonNull
  public final TextView nowWeather;

  @NonNull
  public final ImageView nowWeatherIcon;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RelativeLayout regionLayout;

  @NonNull
  public final RelativeLayout rlDay15Title;

  @NonNull
  public final RelativeLayout rlLifeTitle;

  @NonNull
  public final RelativeLayout rlTitle3;

  /**
   * Typed as a custom view. The subclass casts the mapped view to this type, so the layout element
   * with this id must be of this class or a subclass; the same holds for weatherView.
   */
  @NonNull
  public final SemicircleProgressView semicircleProgressView;

  /**
   * Declared as a SwipeRefreshLayout; the concrete subclass fills it from the root slot of the
   * layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView temp1;

  @NonNull
  public final TextView temp2;

  @NonNull
  public final TextView tempView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView todayTag;

  @NonNull
  public final LinearLayout todayView;

  @NonNull
  public final LinearLayout twoDayLayout;

  @NonNull
  public final TextView weather1;

  @NonNull
  public final TextView weather2;

  @NonNull
  public final ImageView weatherIcon1;

  @NonNull
  public final ImageView weatherIcon2;

  @NonNull
  public final TextView weatherValue;

  @NonNull
  public final WeatherView weatherView;

  @NonNull
  public final TextView windDirection;

  @NonNull
  public final TextView windView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track. The 66 view
   * parameters are sorted by field name, and most share the type TextView. A caller that swaps two
   * TextView arguments still compiles but ties each of those fields to the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView airCard, TextView airLevelTitle, TextView alarmView, TextView aqiTitle1,
      TextView aqiTitle2, TextView aqiTitle3, TextView aqiTitle4, TextView aqiTitle5,
      TextView aqiValue1, TextView aqiValue2, TextView aqiValue3, TextView aqiValue4,
      TextView aqiValue5, TextView areaView, LinearLayout contentLayout, TextView dateView,
      RelativeLayout day15, TextView day15Title, TextView headerAirLevel, RelativeLayout hourly,
      TextView humidity, RelativeLayout lifeCard, TextView lifeTitle, TextView lifeValue1,
      TextView lifeValue10, TextView lifeValue11, TextView lifeValue12, TextView lifeValue13,
      TextView lifeValue14, TextView lifeValue15, TextView lifeValue16, TextView lifeValue2,
      TextView lifeValue3, TextView lifeValue4, TextView lifeValue5, TextView lifeValue7,
      TextView lifeValue8, TextView lifeValue9, TextView moreLayout, TextView moreLayoutDay15,
      TextView nowWeather, ImageView nowWeatherIcon, LinearLayout progressLayout,
      RelativeLayout regionLayout, RelativeLayout rlDay15Title, RelativeLayout rlLifeTitle,
      RelativeLayout rlTitle3, SemicircleProgressView semicircleProgressView,
      SwipeRefreshLayout swipeLayout, TextView temp1, TextView temp2, TextView tempView,
      TextView title1, TextView title2, TextView title3, TextView todayTag, LinearLayout todayView,
      LinearLayout twoDayLayout, TextView weather1, TextView weather2, ImageView weatherIcon1,
      ImageView weatherIcon2, TextView weatherValue, WeatherView weatherView, TextView windDirection,
      TextView windView) {
    // The super call must come first. The assignments after it only copy references: no view is
    // created, checked or changed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.airCard = airCard;
    this.airLevelTitle = airLevelTitle;
    this.alarmView = alarmView;
    this.aqiTitle1 = aqiTitle1;
    this.aqiTitle2 = aqiTitle2;
    this.aqiTitle3 = aqiTitle3;
    this.aqiTitle4 = aqiTitle4;
    this.aqiTitle5 = aqiTitle5;
    this.aqiValue1 = aqiValue1;
    this.aqiValue2 = aqiValue2;
    this.aqiValue3 = aqiValue3;
    this.aqiValue4 = aqiValue4;
    this.aqiValue5 = aqiValue5;
    this.areaView = areaView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.day15 = day15;
    this.day15Title = day15Title;
    this.headerAirLevel = headerAirLevel;
    this.hourly = hourly;
    this.humidity = humidity;
    this.lifeCard = lifeCard;
    this.lifeTitle = lifeTitle;
    this.lifeValue1 = lifeValue1;
    this.lifeValue10 = lifeValue10;
    this.lifeValue11 = lifeValue11;
    this.lifeValue12 = lifeValue12;
    this.lifeValue13 = lifeValue13;
    this.lifeValue14 = lifeValue14;
    this.lifeValue15 = lifeValue15;
    this.lifeValue16 = lifeValue16;
    this.lifeValue2 = lifeValue2;
    this.lifeValue3 = lifeValue3;
    this.lifeValue4 = lifeValue4;
    this.lifeValue5 = lifeValue5;
    this.lifeValue7 = lifeValue7;
    this.lifeValue8 = lifeValue8;
    this.lifeValue9 = lifeValue9;
    this.moreLayout = moreLayout;
    this.moreLayoutDay15 = moreLayoutDay15;
    this.nowWeather = nowWeather;
    this.nowWeatherIcon = nowWeatherIcon;
    this.progressLayout = progressLayout;
    this.regionLayout = regionLayout;
    this.rlDay15Title = rlDay15Title;
    this.rlLifeTitle = rlLifeTitle;
    this.rlTitle3 = rlTitle3;
    this.semicircleProgressView = semicircleProgressView;
    this.swipeLayout = swipeLayout;
    this.temp1 = temp1;
    this.temp2 = temp2;
    this.tempView = tempView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.todayTag = todayTag;
    this.todayView = todayView;
    this.twoDayLayout = twoDayLayout;
    this.weather1 = weather1;
    this.weather2 = weather2;
    this.weatherIcon1 = weatherIcon1;
    this.weatherIcon2 = weatherIcon2;
    this.weatherValue = weatherValue;
    this.weatherView = weatherView;
    this.windDirection = windDirection;
    this.windView = windView;
  }

  /**
   * Uses the process-wide default component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it; with true, it is added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home into root as the flags say and returns the
    // binding built for it, typed by the generic argument.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller must add
    // the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from the layout's root element are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_home instead of creating new views.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the result is cast to
    // this type, so view must come from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
