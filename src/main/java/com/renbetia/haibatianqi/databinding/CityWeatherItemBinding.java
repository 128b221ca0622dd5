/*
 * Binds the city_weather_item layout into one final object. bind finds four text views and two
 * image views under the root and keeps them with the root. mainLayout is not searched for: it is
 * the root itself, so rootView and mainLayout are the same view. inflate builds the tree,
 * optionally attaches it, and ends in bind.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.haibatianqi.R;

public final class CityWeatherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView currTemp;

  /**
   * Same object as rootView, taken by a cast in bind, so there is no missing-view case for it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tempBetween;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherView;

  private CityWeatherItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaView,
      @NonNull ImageView bgView, @NonNull TextView currTemp, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tempBetween, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherView) {
    this.rootView = rootView;
    this.areaView = areaView;
    this.bgView = bgView;
    this.currTemp = currTemp;
    this.mainLayout = mainLayout;
    this.tempBetween = tempBetween;
    this.weatherIcon = weatherIcon;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the item root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.city_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityWeatherItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order areaView, bgView, currTemp, tempBetween, weatherIcon, weatherView.
    // The first null ends the block with its id kept for the message.
    missingId: {
      id = R.id.areaView;
      TextView areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.currTemp;
      TextView currTemp = ViewBindings.findChildViewById(rootView, id);
      if (currTemp == null) {
        break missingId;
      }

      // This cast sits between lookups but sets no id. If the root is not a RelativeLayout, it
      // throws ClassCastException after areaView, bgView and currTemp were already found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tempBetween;
      TextView tempBetween = ViewBindings.findChildViewById(rootView, id);
      if (tempBetween == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherView;
      TextView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // rootView is cast twice, once above for mainLayout and once here, so both fields share one
      // view.
      return new CityWeatherItemBinding((RelativeLayout) rootView, areaView, bgView, currTemp,
          mainLayout, tempBetween, weatherIcon, weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
