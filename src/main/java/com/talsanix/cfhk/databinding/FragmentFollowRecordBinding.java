/*
 * Binds the fragment_follow_record layout to one RecyclerView field under a ConstraintLayout root.
 * Inflation goes through bind, which looks up follow_record_rv in the root's subtree and creates
 * the binding only if it is present, otherwise throwing with the ID's resource name.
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

public final class FragmentFollowRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followRecordRv;

  private FragmentFollowRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followRecordRv) {
    this.rootView = rootView;
    this.followRecordRv = followRecordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_record, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // On failure id keeps this value, so getResourceName below reports follow_record_rv.
      id = R.id.follow_record_rv;
      RecyclerView followRecordRv = rootView.findViewById(id);
      if (followRecordRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-ID
      // exception.
      return new FragmentFollowRecordBinding((ConstraintLayout) rootView, followRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
