/*
 * Binds the city_picker layout: a RelativeLayout root holding a RefreshRecyclerView, a WaveSideBar
 * and an included title bar. bind looks up the three children in that order and wraps the title
 * bar view in its own CitypickerTitleBarBinding, so the result exposes the title bar's typed
 * fields as well as the direct ones. A missing child raises NullPointerException naming its
 * resource.
 */
package com.desmond.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.desmond.citypicker.R;
import com.desmond.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.gjiazhe.wavesidebar.WaveSideBar;

public final class CityPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RefreshRecyclerView cPContentRrv;

  @NonNull
  public final WaveSideBar cPContentWsb;

  @NonNull
  public final CitypickerTitleBarBinding titleBareddd;

  private CityPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshRecyclerView cPContentRrv, @NonNull WaveSideBar cPContentWsb,
      @NonNull CitypickerTitleBarBinding titleBareddd) {
    this.rootView = rootView;
    this.cPContentRrv = cPContentRrv;
    this.cPContentWsb = cPContentWsb;
    this.titleBareddd = titleBareddd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_picker, parent, false);
    // Attaching by hand after inflating with false keeps the return value the picker root rather
    // than parent; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.c_p_content_rrv;
      RefreshRecyclerView cPContentRrv = ViewBindings.findChildViewById(rootView, id);
      if (cPContentRrv == null) {
        break missingId;
      }

      id = R.id.c_p_content_wsb;
      WaveSideBar cPContentWsb = ViewBindings.findChildViewById(rootView, id);
      if (cPContentWsb == null) {
        break missingId;
      }

      id = R.id.title_bareddd;
      // Fetched as a plain View and handed to the nested bind, which checks the title bar's own
      // children and throws with one of their IDs if any is absent; this view must also be a
      // RelativeLayout.
      View titleBareddd = ViewBindings.findChildViewById(rootView, id);
      if (titleBareddd == null) {
        break missingId;
      }
      CitypickerTitleBarBinding binding_titleBareddd = CitypickerTitleBarBinding.bind(titleBareddd);

      return new CityPickerBinding((RelativeLayout) rootView, cPContentRrv, cPContentWsb,
          binding_titleBareddd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
