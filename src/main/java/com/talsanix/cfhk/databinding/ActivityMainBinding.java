/*
 * Binds the activity_main layout, whose ConstraintLayout root holds a BottomNavigationView and a
 * FrameLayout that callers reach through mainBnv and mainFl. inflate builds the tree and passes
 * the root to bind. bind resolves both ids before constructing the binding, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both view fields are non-null once the constructor runs, because bind checks each lookup
   * before calling it.
   */
  @NonNull
  public final BottomNavigationView mainBnv;

  @NonNull
  public final FrameLayout mainFl;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView mainBnv, @NonNull FrameLayout mainFl) {
    this.rootView = rootView;
    this.mainBnv = mainBnv;
    this.mainFl = mainFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // mainBnv is checked before mainFl, so if neither exists the message names mainBnv.
    missingId: {
      id = R.id.mainBnv;
      BottomNavigationView mainBnv = rootView.findViewById(id);
      if (mainBnv == null) {
        break missingId;
      }

      id = R.id.mainFl;
      FrameLayout mainFl = rootView.findViewById(id);
      if (mainFl == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainBnv, mainFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
