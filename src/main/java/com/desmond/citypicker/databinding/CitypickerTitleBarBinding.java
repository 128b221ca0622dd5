/*
 * Binds the citypicker_title_bar layout, a RelativeLayout root with seven required descendants: a
 * status bar placeholder, back, menu and search-clear ImageButtons, a menu TextView, an inner
 * RelativeLayout and an AutoCompleteTextView. Besides standalone inflation, bind is reused by
 * CityPickerBinding on the included title bar view, so these IDs must exist wherever this layout
 * is included. bind checks the children one at a time and stops at the first absent one.
 */
package com.desmond.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.desmond.citypicker.R;
import com.desmond.citypicker.views.StatusBarPlaceholderView;

public final class CitypickerTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatusBarPlaceholderView immersionStatusBarView;

  @NonNull
  public final ImageButton titleBackIb;

  @NonNull
  public final ImageButton titleMenuIb;

  @NonNull
  public final TextView titleMenuTv;

  /**
   * titleRootRl is a separate child found by ID, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleRootRl;

  @NonNull
  public final ImageButton titleSearchclearIb;

  @NonNull
  public final AutoCompleteTextView titleTxtEt;

  private CitypickerTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull StatusBarPlaceholderView immersionStatusBarView, @NonNull ImageButton titleBackIb,
      @NonNull ImageButton titleMenuIb, @NonNull TextView titleMenuTv,
      @NonNull RelativeLayout titleRootRl, @NonNull ImageButton titleSearchclearIb,
      @NonNull AutoCompleteTextView titleTxtEt) {
    this.rootView = rootView;
    this.immersionStatusBarView = immersionStatusBarView;
    this.titleBackIb = titleBackIb;
    this.titleMenuIb = titleMenuIb;
    this.titleMenuTv = titleMenuTv;
    this.titleRootRl = titleRootRl;
    this.titleSearchclearIb = titleSearchclearIb;
    this.titleTxtEt = titleTxtEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitypickerTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitypickerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; if attachToParent is set it is
    // added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.citypicker_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitypickerTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.immersion_status_bar_view;
      // ViewBindings.findChildViewById searches under rootView, not rootView itself, so none of
      // these IDs may belong to the root.
      StatusBarPlaceholderView immersionStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (immersionStatusBarView == null) {
        break missingId;
      }

      id = R.id.title_back_ib;
      ImageButton titleBackIb = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIb == null) {
        break missingId;
      }

      id = R.id.title_menu_ib;
      ImageButton titleMenuIb = ViewBindings.findChildViewById(rootView, id);
      if (titleMenuIb == null) {
        break missingId;
      }

      id = R.id.title_menu_tv;
      TextView titleMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (titleMenuTv == null) {
        break missingId;
      }

      id = R.id.title_root_rl;
      RelativeLayout titleRootRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRootRl == null) {
        break missingId;
      }

      id = R.id.title_searchclear_ib;
      ImageButton titleSearchclearIb = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchclearIb == null) {
        break missingId;
      }

      id = R.id.title_txt_et;
      // An EditText or other TextView with this ID would pass the null check, but the assignment
      // to AutoCompleteTextView throws ClassCastException.
      AutoCompleteTextView titleTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtEt == null) {
        break missingId;
      }

      return new CitypickerTitleBarBinding((RelativeLayout) rootView, immersionStatusBarView,
          titleBackIb, titleMenuIb, titleMenuTv, titleRootRl, titleSearchclearIb, titleTxtEt);
    }
    // Only reached via break; the message gets the full resource name of the first missing ID, for
    // example the title_menu_tv entry if the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
