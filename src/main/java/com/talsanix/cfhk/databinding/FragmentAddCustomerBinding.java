/*
 * Holds the fragment_add_customer layout's add_customer_rv list and customer_add_save button
 * beside its RelativeLayout root. Callers either inflate, which creates the tree and binds it, or
 * call bind on a tree they already have. In both cases a missing id stops construction with a
 * NullPointerException naming that id.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentAddCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addCustomerRv;

  @NonNull
  public final Button customerAddSave;

  private FragmentAddCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addCustomerRv, @NonNull Button customerAddSave) {
    this.rootView = rootView;
    this.addCustomerRv = addCustomerRv;
    this.customerAddSave = customerAddSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the root always gets
    // the parent's layout params but is added only on request; a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.add_customer_rv;
      RecyclerView addCustomerRv = rootView.findViewById(id);
      if (addCustomerRv == null) {
        break missingId;
      }

      id = R.id.customer_add_save;
      Button customerAddSave = rootView.findViewById(id);
      if (customerAddSave == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      return new FragmentAddCustomerBinding((RelativeLayout) rootView, addCustomerRv,
          customerAddSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
