/*
 * Binds the activity_new_main layout, whose RelativeLayout root holds a ViewPager and a
 * BottomNavigationView. inflate builds the tree and hands it to bind. bind checks both ids in
 * order and either returns them in one final object or throws with the resource name of the first
 * id missing.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renbetia.haibatianqi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityNewMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. Attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // If mViewPager is missing, nav_view is never looked up, so the error always names the first
    // gap in this order.
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-RelativeLayout root fails here with
      // ClassCastException.
      return new ActivityNewMainBinding((RelativeLayout) rootView, mViewPager, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a bad tree surfaces at the bind or inflate call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
