/*
 * Binds item_customer_base_info, a LinearLayout root with eleven text views: a header and ten
 * numbered ones. inflate creates the tree and passes it to bind, which checks each ID in turn and
 * throws a NullPointerException naming the first one that is absent. When none is absent, the
 * private constructor stores all eleven together with the root. Fields and lookups follow the
 * string order of their names, so customer_tv10 comes right after customer_tv1 rather than after
 * customer_tv9.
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

public final class ItemCustomerBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerTv1;

  /**
   * Despite its number, this field is second: it is set from customer_tv10 and passed to the
   * constructor right after customerTv1.
   */
  @NonNull
  public final TextView customerTv10;

  @NonNull
  public final TextView customerTv2;

  @NonNull
  public final TextView customerTv3;

  @NonNull
  public final TextView customerTv4;

  @NonNull
  public final TextView customerTv5;

  @NonNull
  public final TextView customerTv6;

  @NonNull
  public final TextView customerTv7;

  @NonNull
  public final TextView customerTv8;

  @NonNull
  public final TextView customerTv9;

  @NonNull
  public final TextView customerTvHead;

  /**
   * bind is the only caller. All eleven child parameters are TextView, so swapping two arguments
   * would still compile but would bind the wrong views.
   */
  private ItemCustomerBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerTv1, @NonNull TextView customerTv10, @NonNull TextView customerTv2,
      @NonNull TextView customerTv3, @NonNull TextView customerTv4, @NonNull TextView customerTv5,
      @NonNull TextView customerTv6, @NonNull TextView customerTv7, @NonNull TextView customerTv8,
      @NonNull TextView customerTv9, @NonNull TextView customerTvHead) {
    this.rootView = rootView;
    this.customerTv1 = customerTv1;
    this.customerTv10 = customerTv10;
    this.customerTv2 = customerTv2;
    this.customerTv3 = customerTv3;
    this.customerTv4 = customerTv4;
    this.customerTv5 = customerTv5;
    this.customerTv6 = customerTv6;
    this.customerTv7 = customerTv7;
    this.customerTv8 = customerTv8;
    this.customerTv9 = customerTv9;
    this.customerTvHead = customerTvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBaseInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if customer_tv2 and customer_tv10 are both absent, the customer_tv10 check runs
    // first and breaks, so the exception names customer_tv10 and customer_tv2 is never looked up.
    missingId: {
      id = R.id.customer_tv1;
      TextView customerTv1 = rootView.findViewById(id);
      if (customerTv1 == null) {
        break missingId;
      }

      id = R.id.customer_tv10;
      TextView customerTv10 = rootView.findViewById(id);
      if (customerTv10 == null) {
        break missingId;
      }

      id = R.id.customer_tv2;
      TextView customerTv2 = rootView.findViewById(id);
      if (customerTv2 == null) {
        break missingId;
      }

      id = R.id.customer_tv3;
      TextView customerTv3 = rootView.findViewById(id);
      if (customerTv3 == null) {
        break missingId;
      }

      id = R.id.customer_tv4;
      TextView customerTv4 = rootView.findViewById(id);
      if (customerTv4 == null) {
        break missingId;
      }

      id = R.id.customer_tv5;
      TextView customerTv5 = rootView.findViewById(id);
      if (customerTv5 == null) {
        break missingId;
      }

      id = R.id.customer_tv6;
      TextView customerTv6 = rootView.findViewById(id);
      if (customerTv6 == null) {
        break missingId;
      }

      id = R.id.customer_tv7;
      TextView customerTv7 = rootView.findViewById(id);
      if (customerTv7 == null) {
        break missingId;
      }

      id = R.id.customer_tv8;
      TextView customerTv8 = rootView.findViewById(id);
      if (customerTv8 == null) {
        break missingId;
      }

      id = R.id.customer_tv9;
      TextView customerTv9 = rootView.findViewById(id);
      if (customerTv9 == null) {
        break missingId;
      }

      // The header is checked last, so a layout that lacks only this view passes all ten numbered
      // lookups before failing here.
      id = R.id.customer_tv_head;
      TextView customerTvHead = rootView.findViewById(id);
      if (customerTvHead == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, customerTv10 included as
      // the second child.
      return new ItemCustomerBaseInfoBinding((LinearLayout) rootView, customerTv1, customerTv10,
          customerTv2, customerTv3, customerTv4, customerTv5, customerTv6, customerTv7, customerTv8,
          customerTv9, customerTvHead);
    }
    // getResourceName turns the numeric ID into its resource name so the message can be matched
    // against the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
