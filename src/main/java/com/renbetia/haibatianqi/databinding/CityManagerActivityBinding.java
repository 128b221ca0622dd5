/*
 * Binds the city_manager_activity layout: an action bar, a Button and a SwipeRecyclerView under a
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind fetches the three
 * children in order and returns them in one final object. Otherwise it throws NullPointerException
 * with the resource name of the first id not found.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.views.ActionBarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CityManagerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarView actionbar;

  @NonNull
  public final Button btnAddCity;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private CityManagerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarView actionbar, @NonNull Button btnAddCity,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnAddCity = btnAddCity;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.city_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityManagerActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so whichever of actionbar, btnAddCity or recyclerView is first
    // absent is the one reported.
    missingId: {
      id = R.id.actionbar;
      ActionBarView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.btnAddCity;
      Button btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup's assignment throws ClassCastException if the view under recyclerView
      // is not a SwipeRecyclerView.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all three children found. The root cast here fails if the root is not a
      // RelativeLayout.
      return new CityManagerActivityBinding((RelativeLayout) rootView, actionbar, btnAddCity,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception naming the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
