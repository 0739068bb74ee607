/*
 * Binds the fragment_base_info layout, whose ConstraintLayout root holds a single
 * customer_baseinfo_rv RecyclerView. inflate creates the tree and passes it to bind. bind looks
 * the list up, builds the instance when it is found and otherwise throws a NullPointerException
 * naming the id.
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

public final class FragmentBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customerBaseinfoRv;

  private FragmentBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customerBaseinfoRv) {
    this.rootView = rootView;
    this.customerBaseinfoRv = customerBaseinfoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but is attached only by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.customer_baseinfo_rv;
      RecyclerView customerBaseinfoRv = rootView.findViewById(id);
      if (customerBaseinfoRv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, unlike the RelativeLayout roots of
      // several other bindings here.
      return new FragmentBaseInfoBinding((ConstraintLayout) rootView, customerBaseinfoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
