/*
 * Gives typed access to the two TextViews of the city_item layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind, which finds each
 * child by ID and only then creates the holder, so every instance has all fields set.
 */
package com.desmond.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.desmond.citypicker.R;

public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cItemNameTv;

  @NonNull
  public final TextView cItemPyTv;

  private CityItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cItemNameTv,
      @NonNull TextView cItemPyTv) {
    this.rootView = rootView;
    this.cItemNameTv = cItemNameTv;
    this.cItemPyTv = cItemPyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the item root and the parent only
    // supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving this block early names the first missing child.
    missingId: {
      id = R.id.c_item_name_tv;
      TextView cItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cItemNameTv == null) {
        break missingId;
      }

      id = R.id.c_item_py_tv;
      TextView cItemPyTv = ViewBindings.findChildViewById(rootView, id);
      if (cItemPyTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CityItemBinding((RelativeLayout) rootView, cItemNameTv, cItemPyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
