/*
 * Binds the item_show_customer_extra layout to typed references for its list view and its title
 * text. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both routes end in bind, which finds each child by ID and builds
 * the holder around the root, cast to LinearLayout.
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

public final class ItemShowCustomerExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleListView customerAddExtraLv;

  @NonNull
  public final TextView showCustomerTitle;

  /**
   * Private, so bind is the only way to build one, and every instance therefore holds views that
   * were found non-null.
   */
  private ItemShowCustomerExtraBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleListView customerAddExtraLv, @NonNull TextView showCustomerTitle) {
    this.rootView = rootView;
    this.customerAddExtraLv = customerAddExtraLv;
    this.showCustomerTitle = showCustomerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowCustomerExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowCustomerExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it, while false stops
    // the inflater from attaching; attaching is done explicitly below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_customer_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowCustomerExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.customer_add_extra_lv;
      SimpleListView customerAddExtraLv = rootView.findViewById(id);
      if (customerAddExtraLv == null) {
        break missingId;
      }

      id = R.id.show_customer_title;
      TextView showCustomerTitle = rootView.findViewById(id);
      if (showCustomerTitle == null) {
        break missingId;
      }

      return new ItemShowCustomerExtraBinding((LinearLayout) rootView, customerAddExtraLv,
          showCustomerTitle);
    }
    // Reached only through a break, when id still holds the ID that failed; if show_customer_title
    // were absent, the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
