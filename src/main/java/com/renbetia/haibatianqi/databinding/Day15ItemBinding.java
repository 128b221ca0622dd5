/*
 * Binds the day15_item layout into one final object. bind looks up four text views and an image
 * view under the RelativeLayout root and holds them with the root. inflate creates the tree and
 * passes it on to bind. bind either finds every child or throws NullPointerException naming the
 * first absent id, so a returned binding never has a null view field.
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

public final class Day15ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView tempView;

  @NonNull
  public final ImageView weatherIconView;

  @NonNull
  public final TextView weatherView;

  @NonNull
  public final TextView weekView;

  private Day15ItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateView,
      @NonNull TextView tempView, @NonNull ImageView weatherIconView,
      @NonNull TextView weatherView, @NonNull TextView weekView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.tempView = tempView;
    this.weatherIconView = weatherIconView;
    this.weatherView = weatherView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Day15ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Day15ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root itself. The explicit addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.day15_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Day15ItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is assigned before each search. With both tempView and weekView absent, only tempView is
    // reported because it is checked earlier.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tempView;
      TextView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.weatherIconView;
      ImageView weatherIconView = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconView == null) {
        break missingId;
      }

      id = R.id.weatherView;
      TextView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.weekView;
      TextView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root cast happens after all five lookups, so a non-RelativeLayout root fails here with
      // ClassCastException.
      return new Day15ItemBinding((RelativeLayout) rootView, dateView, tempView, weatherIconView,
          weatherView, weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a tree missing one of the five ids fails at the inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
