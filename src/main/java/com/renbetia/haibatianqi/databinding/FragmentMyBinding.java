/*
 * Holds final references to eleven views of the fragment_my layout, including a nested scroll view
 * and a circular image view. It also offers static factories that inflate that layout or bind an
 * existing view tree. A concrete subclass maps the views and passes them to the constructor. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * deprecated overloads.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.renbetia.haibatianqi.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout customer;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout undoLayout;

  @NonNull
  public final RelativeLayout userAgreement;

  /**
   * Parameters are in field-name order, and nine of them share just two types, so swapping two
   * RelativeLayout arguments still compiles but ties the fields to the wrong views.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutUs, TextView appName, RelativeLayout customer, RelativeLayout feedback,
      CircleImageView icon, RelativeLayout privacy, NestedScrollView scrollView,
      RelativeLayout setting, TextView tipTv, RelativeLayout undoLayout,
      RelativeLayout userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.appName = appName;
    this.customer = customer;
    this.feedback = feedback;
    this.icon = icon;
    this.privacy = privacy;
    this.scrollView = scrollView;
    this.setting = setting;
    this.tipTv = tipTv;
    this.undoLayout = undoLayout;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_my rather than creating new views.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view, and the result is cast to this
    // type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
