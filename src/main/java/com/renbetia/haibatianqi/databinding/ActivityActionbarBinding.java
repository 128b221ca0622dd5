/*
 * Binds the activity_actionbar layout into one final object. bind collects a title text, a left
 * image, a RelativeLayout named topbar_left_rl, a normal title and a right-side text from under
 * the root. The root is stored twice, as rootView and as actionbarRl, because actionbarRl is the
 * root cast, not a searched child. inflate only builds the tree and hands it to bind.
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

public final class ActivityActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root, with no lookup, so it can never be
   * the reported missing id.
   */
  @NonNull
  public final RelativeLayout actionbarRl;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView topbarLeft;

  @NonNull
  public final RelativeLayout topbarLeftRl;

  @NonNull
  public final TextView topbarNormalTitle;

  @NonNull
  public final TextView topbarRightTv;

  private ActivityActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarRl, @NonNull TextView appTitle,
      @NonNull ImageView topbarLeft, @NonNull RelativeLayout topbarLeftRl,
      @NonNull TextView topbarNormalTitle, @NonNull TextView topbarRightTv) {
    this.rootView = rootView;
    this.actionbarRl = actionbarRl;
    this.appTitle = appTitle;
    this.topbarLeft = topbarLeft;
    this.topbarLeftRl = topbarLeftRl;
    this.topbarNormalTitle = topbarNormalTitle;
    this.topbarRightTv = topbarRightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching happens in the lines below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast instead of searched for. A root that is not a RelativeLayout fails here
      // with ClassCastException before any id is checked.
      RelativeLayout actionbarRl = (RelativeLayout) rootView;

      // Lookups run in this fixed order. If both appTitle and topbar_right_tv are absent, only
      // appTitle is reported.
      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.topbar_left;
      ImageView topbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (topbarLeft == null) {
        break missingId;
      }

      id = R.id.topbar_left_rl;
      RelativeLayout topbarLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (topbarLeftRl == null) {
        break missingId;
      }

      id = R.id.topbar_normal_title;
      TextView topbarNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (topbarNormalTitle == null) {
        break missingId;
      }

      id = R.id.topbar_right_tv;
      TextView topbarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topbarRightTv == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both the root field and actionbarRl refer to the
      // same view.
      return new ActivityActionbarBinding((RelativeLayout) rootView, actionbarRl, appTitle,
          topbarLeft, topbarLeftRl, topbarNormalTitle, topbarRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name of the first id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
