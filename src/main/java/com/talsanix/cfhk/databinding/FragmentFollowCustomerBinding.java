/*
 * Binds the fragment_follow_customer layout to one RecyclerView reference beneath a RelativeLayout
 * root. Both inflate overloads build the tree and hand it to bind, which constructs the binding
 * only after customer_follow_rv is found under that root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentFollowCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView customerFollowRv;

  private FragmentFollowCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView customerFollowRv) {
    this.rootView = rootView;
    this.customerFollowRv = customerFollowRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and no container LayoutParams are generated
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_customer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this lookup returns null, id still holds this ID and the message names
      // customer_follow_rv.
      id = R.id.customer_follow_rv;
      RecyclerView customerFollowRv = rootView.findViewById(id);
      if (customerFollowRv == null) {
        break missingId;
      }

      // Casting a root that is not a RelativeLayout throws ClassCastException, outside the
      // missing-ID handling.
      return new FragmentFollowCustomerBinding((RelativeLayout) rootView, customerFollowRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
