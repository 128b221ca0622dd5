/*
 * Binds the pull2refresh_recyclerview layout, whose RelativeLayout root has a RecyclerView, an
 * empty-state LinearLayout and a SwipeRefreshLayout among its descendants. Both inflate overloads
 * end in bind, which resolves the three in that order and builds the holder only once all are
 * found; the first missing one is reported by resource name in a NullPointerException.
 */
package com.desmond.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.desmond.citypicker.R;

public final class Pull2refreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup searches all descendants, so this RecyclerView may sit inside the
   * SwipeRefreshLayout rather than directly under the root.
   */
  @NonNull
  public final RecyclerView pull2RecyclerRecyclerview;

  @NonNull
  public final LinearLayout pull2RefreshEmptyLinearlayout;

  @NonNull
  public final SwipeRefreshLayout pull2RefreshSwiperefreshlayout;

  private Pull2refreshRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pull2RecyclerRecyclerview,
      @NonNull LinearLayout pull2RefreshEmptyLinearlayout,
      @NonNull SwipeRefreshLayout pull2RefreshSwiperefreshlayout) {
    this.rootView = rootView;
    this.pull2RecyclerRecyclerview = pull2RecyclerRecyclerview;
    this.pull2RefreshEmptyLinearlayout = pull2RefreshEmptyLinearlayout;
    this.pull2RefreshSwiperefreshlayout = pull2RefreshSwiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pull2refreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are created for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pull2refreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pull2refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pull2refreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id holding that view's ID; a layout
    // lacking only the SwipeRefreshLayout passes the first two checks and leaves id as
    // pull2_refresh_swiperefreshlayout.
    missingId: {
      id = R.id.pull2_recycler_recyclerview;
      RecyclerView pull2RecyclerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pull2RecyclerRecyclerview == null) {
        break missingId;
      }

      id = R.id.pull2_refresh_empty_linearlayout;
      LinearLayout pull2RefreshEmptyLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (pull2RefreshEmptyLinearlayout == null) {
        break missingId;
      }

      id = R.id.pull2_refresh_swiperefreshlayout;
      SwipeRefreshLayout pull2RefreshSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (pull2RefreshSwiperefreshlayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new Pull2refreshRecyclerviewBinding((RelativeLayout) rootView,
          pull2RecyclerRecyclerview, pull2RefreshEmptyLinearlayout, pull2RefreshSwiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
