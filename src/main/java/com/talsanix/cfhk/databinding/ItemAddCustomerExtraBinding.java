/*
 * Binds the item_add_customer_extra layout, whose root is a LinearLayout, exposing one TextView
 * and one SimpleListView. It follows the same path as the other bindings here: inflate builds the
 * tree and bind resolves the ids. bind checks addcustomer_tv_top first and customer_add_extra_lv
 * second, so if both are missing only the first is named in the NullPointerException.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleListView;

public final class ItemAddCustomerExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addcustomerTvTop;

  @NonNull
  public final SimpleListView customerAddExtraLv;

  private ItemAddCustomerExtraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addcustomerTvTop, @NonNull SimpleListView customerAddExtraLv) {
    this.rootView = rootView;
    this.addcustomerTvTop = addcustomerTvTop;
    this.customerAddExtraLv = customerAddExtraLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomerExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomerExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching means the inflater returns, and bind receives, the inflated
    // LinearLayout itself. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_customer_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomerExtraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addcustomer_tv_top;
      TextView addcustomerTvTop = rootView.findViewById(id);
      if (addcustomerTvTop == null) {
        break missingId;
      }

      id = R.id.customer_add_extra_lv;
      SimpleListView customerAddExtraLv = rootView.findViewById(id);
      if (customerAddExtraLv == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast requires the root to be a
      // LinearLayout.
      return new ItemAddCustomerExtraBinding((LinearLayout) rootView, addcustomerTvTop,
          customerAddExtraLv);
    }
    // id still holds the id of the failed lookup, which getResourceName renders as its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
