/*
 * Binds the city_picker_header layout: a LinearLayout root with two TextViews and an androidx
 * GridLayout. Inflating always goes through bind, which resolves the three children in the order
 * GPS text, hot-group grid, hot-title text and returns a holder only if all exist.
 */
package com.desmond.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.desmond.citypicker.R;

public final class CityPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cPHeaderGpsTv;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the XML must use the same
   * class or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final GridLayout cPHeaderHotgroupGl;

  @NonNull
  public final TextView cPHeaderHottitleTv;

  private CityPickerHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cPHeaderGpsTv,
      @NonNull GridLayout cPHeaderHotgroupGl, @NonNull TextView cPHeaderHottitleTv) {
    this.rootView = rootView;
    this.cPHeaderGpsTv = cPHeaderGpsTv;
    this.cPHeaderHotgroupGl = cPHeaderHotgroupGl;
    this.cPHeaderHottitleTv = cPHeaderHottitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; returning the header root lets bind search beneath
    // it even when attachToParent is true.
    View root = inflater.inflate(R.layout.city_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityPickerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id still holds that child's ID, so if only the grid is absent the
    // exception names c_p_header_hotgroup_gl, because the GPS lookup already succeeded.
    missingId: {
      id = R.id.c_p_header_gps_tv;
      TextView cPHeaderGpsTv = ViewBindings.findChildViewById(rootView, id);
      if (cPHeaderGpsTv == null) {
        break missingId;
      }

      id = R.id.c_p_header_hotgroup_gl;
      GridLayout cPHeaderHotgroupGl = ViewBindings.findChildViewById(rootView, id);
      if (cPHeaderHotgroupGl == null) {
        break missingId;
      }

      id = R.id.c_p_header_hottitle_tv;
      TextView cPHeaderHottitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cPHeaderHottitleTv == null) {
        break missingId;
      }

      return new CityPickerHeaderBinding((LinearLayout) rootView, cPHeaderGpsTv, cPHeaderHotgroupGl,
          cPHeaderHottitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
