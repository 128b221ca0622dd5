/*
 * Ties the about_activity layout to typed fields in one immutable object. inflate builds the view
 * tree from the layout, then bind looks up the action bar and five text views under the root and
 * stores them with the root. Callers use inflate for a fresh tree or bind for a tree that already
 * exists. Either way, a tree lacking any of the six ids makes bind throw instead of returning a
 * partly filled object.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.views.ActionBarView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, and only
 * with views it found, so each field stays pointing at those views for the binding's lifetime.
 */
public final class AboutActivityBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the root to RelativeLayout only after all six lookups
   * succeed, so a different root type fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarView actionbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDoubleList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvVersion;

  private AboutActivityBinding(@NonNull RelativeLayout rootView, @NonNull ActionBarView actionbar,
      @NonNull TextView tvAgreement, @NonNull TextView tvDoubleList, @NonNull TextView tvName,
      @NonNull TextView tvRecordNum, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.tvAgreement = tvAgreement;
    this.tvDoubleList = tvDoubleList;
    this.tvName = tvName;
    this.tvRecordNum = tvRecordNum;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container supplies layout params and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. The parent still supplies layout params, and attaching is done by hand
    // below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so after a break it holds the first view not found. The order
    // actionbar, tv_agreement, tv_double_list, tv_name, tv_record_num, tv_version decides which
    // one is reported when several are absent.
    missingId: {
      id = R.id.actionbar;
      ActionBarView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_double_list;
      TextView tvDoubleList = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new AboutActivityBinding((RelativeLayout) rootView, actionbar, tvAgreement,
          tvDoubleList, tvName, tvRecordNum, tvVersion);
    }
    // getResourceName gives "package:type/entry", e.g. "com.renbetia.haibatianqi:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. For example, a tree without tv_name fails here with
    // a message ending in that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
