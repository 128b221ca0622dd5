/*
 * Binds the activity_splash layout into one final object. bind finds a RoundImageView, two
 * FrameLayout containers, a LinearLayout and a welcome text under the RelativeLayout root and
 * keeps them with the root. inflate is the entry for a fresh tree and bind for an existing one;
 * both end in bind. bind throws, naming the first missing id, rather than returning a partial
 * binding.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.haibatianqi.R;
import com.st.view.RoundImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView asIvApp;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flPlaceHolderContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvWelcome;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView asIvApp,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flPlaceHolderContainer,
      @NonNull LinearLayout llContent, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.asIvApp = asIvApp;
    this.flAdContainer = flAdContainer;
    this.flPlaceHolderContainer = flPlaceHolderContainer;
    this.llContent = llContent;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. attachToParent then adds it by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order as_iv_app, fl_ad_container, fl_place_holder_container,
    // ll_content, tv_welcome. With both FrameLayouts absent, only fl_ad_container is named.
    missingId: {
      id = R.id.as_iv_app;
      // The typed assignment throws ClassCastException if the view under as_iv_app is not a
      // RoundImageView.
      RoundImageView asIvApp = ViewBindings.findChildViewById(rootView, id);
      if (asIvApp == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_place_holder_container;
      FrameLayout flPlaceHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolderContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows as
      // ClassCastException rather than the missing-view error.
      return new ActivitySplashBinding((RelativeLayout) rootView, asIvApp, flAdContainer,
          flPlaceHolderContainer, llContent, tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name of the id held when the block was
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
