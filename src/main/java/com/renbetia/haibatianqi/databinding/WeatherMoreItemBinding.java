/*
 * Holds typed references to the views of the weather_more_item layout: a RelativeLayout root with
 * an icon and two text views. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and fails at once if one is absent, so callers reach the views through
 * the public fields instead of calling findViewById.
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

public final class WeatherMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private WeatherMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull RelativeLayout mainLayout, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.mainLayout = mainLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the root still gets
    // layout params from the given parent, and this method can return the inflated root itself.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found, and the code after the block puts that name in
    // the error message.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // mainLayout is the root view itself, not a child, so it needs no lookup and is the same
      // object as rootView.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new WeatherMoreItemBinding((RelativeLayout) rootView, iconView, mainLayout, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
