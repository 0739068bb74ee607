/*
 * Binds the activity_waiting_work layout, whose ConstraintLayout root holds one required
 * RecyclerView. Either inflate method produces the view tree and hands it to bind, which looks up
 * that list and throws if it is absent, so an instance always carries both references.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityWaitingWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView waitingworkMainRv;

  /**
   * Private, so instances come only from bind with both views already found.
   */
  private ActivityWaitingWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView waitingworkMainRv) {
    this.rootView = rootView;
    this.waitingworkMainRv = waitingworkMainRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned root is the layout's own root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_waiting_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.waitingwork_main_rv;
      RecyclerView waitingworkMainRv = rootView.findViewById(id);
      if (waitingworkMainRv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWaitingWorkBinding((ConstraintLayout) rootView, waitingworkMainRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
