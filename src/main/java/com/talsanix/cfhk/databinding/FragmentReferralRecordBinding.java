/*
 * Binds fragment_referral_record, whose only required child is a RecyclerView, to a final field.
 * inflate builds the tree, and bind returns a binding only when that view is found.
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

public final class FragmentReferralRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView referralRecordRv;

  private FragmentReferralRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView referralRecordRv) {
    this.rootView = rootView;
    this.referralRecordRv = referralRecordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_referral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralRecordBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, its resource name is reported below.
    int id;
    missingId: {
      id = R.id.referral_record_rv;
      // The type is fixed by the assignment, so a view of another type under this ID throws
      // ClassCastException here.
      RecyclerView referralRecordRv = rootView.findViewById(id);
      if (referralRecordRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReferralRecordBinding((ConstraintLayout) rootView, referralRecordRv);
    }
    // The message ends with the full resource name, of the form package:id/referral_record_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
