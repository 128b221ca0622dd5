/*
 * Binds the activity_feedback layout: a LinearLayout root holding an action bar, a button, two
 * edit texts and a text view. inflate builds the tree and passes it to bind. bind finds the five
 * children by id in a fixed order. It either returns them with the root in one final object or
 * throws, naming the first id not found.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.views.ActionBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all five lookups succeed, so a different root
   * type shows up as ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionbar;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvCustomerServer;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarView actionbar, @NonNull AppCompatButton btnOk,
      @NonNull EditText edtContent, @NonNull EditText edtPhone,
      @NonNull TextView tvCustomerServer) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnOk = btnOk;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
    this.tvCustomerServer = tvCustomerServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only for layout params. The explicit addView below does the
    // attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is updated before each search, so a break leaves the id of the view that was not found.
    missingId: {
      id = R.id.actionbar;
      ActionBarView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The lookup is generic, so the assignment to AppCompatButton throws ClassCastException if
      // the view under btn_ok has another class.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_customer_server;
      TextView tvCustomerServer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServer == null) {
        break missingId;
      }

      // Reached only when all five children exist.
      return new ActivityFeedbackBinding((LinearLayout) rootView, actionbar, btnOk, edtContent,
          edtPhone, tvCustomerServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception whose message carries the full resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
