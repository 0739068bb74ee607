/*
 * Binds the item_show_customer_info_listview_item layout, a RelativeLayout root holding a name
 * text and a value text, to typed fields. Both inflate overloads lead into bind, which looks up
 * the two texts by ID and wraps the root. A missing text view ends in a NullPointerException that
 * names its resource.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemShowCustomerInfoListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerEtValue;

  @NonNull
  public final TextView customerTvName;

  /**
   * Refers to the same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlItemParent;

  /**
   * Private, so instances come only from bind, after both text lookups have succeeded.
   */
  private ItemShowCustomerInfoListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerEtValue, @NonNull TextView customerTvName,
      @NonNull RelativeLayout rlItemParent) {
    this.rootView = rootView;
    this.customerEtValue = customerEtValue;
    this.customerTvName = customerTvName;
    this.rlItemParent = rlItemParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowCustomerInfoListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowCustomerInfoListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the attachToParent flag,
    // and passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_show_customer_info_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowCustomerInfoListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.customer_et_value;
      TextView customerEtValue = rootView.findViewById(id);
      if (customerEtValue == null) {
        break missingId;
      }

      id = R.id.customer_tv_name;
      TextView customerTvName = rootView.findViewById(id);
      if (customerTvName == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself; if the root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      RelativeLayout rlItemParent = (RelativeLayout) rootView;

      return new ItemShowCustomerInfoListviewItemBinding((RelativeLayout) rootView, customerEtValue,
          customerTvName, rlItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
