/*
 * Binds the activity_setup_two_level_dimension layout to typed fields: a ConstraintLayout root
 * holding a RecyclerView, a Button, and a Toolbar with its title TextView. inflate builds the view
 * tree and forwards its root to bind, which checks the four ids in order and either constructs the
 * holder or throws naming the first id it could not find.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivitySetupTwoLevelDimensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stldList;

  @NonNull
  public final Button stldSave;

  @NonNull
  public final Toolbar stldToolbar;

  @NonNull
  public final TextView stldToolbarTitle;

  /**
   * Private so that bind, which verifies each reference first, is the only way to build an
   * instance.
   */
  private ActivitySetupTwoLevelDimensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stldList, @NonNull Button stldSave, @NonNull Toolbar stldToolbar,
      @NonNull TextView stldToolbarTitle) {
    this.rootView = rootView;
    this.stldList = stldList;
    this.stldSave = stldSave;
    this.stldToolbar = stldToolbar;
    this.stldToolbarTitle = stldToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupTwoLevelDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupTwoLevelDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root even when a parent is given;
    // that root is what bind searches and casts.
    View root = inflater.inflate(R.layout.activity_setup_two_level_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupTwoLevelDimensionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout, not just as direct children.
      id = R.id.stldList;
      RecyclerView stldList = rootView.findViewById(id);
      if (stldList == null) {
        break missingId;
      }

      id = R.id.stldSave;
      Button stldSave = rootView.findViewById(id);
      if (stldSave == null) {
        break missingId;
      }

      id = R.id.stldToolbar;
      Toolbar stldToolbar = rootView.findViewById(id);
      if (stldToolbar == null) {
        break missingId;
      }

      id = R.id.stldToolbarTitle;
      TextView stldToolbarTitle = rootView.findViewById(id);
      if (stldToolbarTitle == null) {
        break missingId;
      }

      return new ActivitySetupTwoLevelDimensionBinding((ConstraintLayout) rootView, stldList,
          stldSave, stldToolbar, stldToolbarTitle);
    }
    // Only reached through a break, so the resource-name lookup and message are built only when a
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
