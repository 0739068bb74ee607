/*
 * Binds the item_add_customer_mult row layout to typed references. inflate builds the view tree
 * and hands its root to bind, which looks up the text label and the check box and throws if either
 * is absent. The root must be a RelativeLayout, and rlDialog is that same root object, so getRoot
 * and rlDialog return one view. Instances come only from inflate or bind, because the constructor
 * is private.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemAddCustomerMultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterSortTv;

  @NonNull
  public final CheckBox itemCb;

  /**
   * This is not found by ID: bind sets it to the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  private ItemAddCustomerMultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterSortTv, @NonNull CheckBox itemCb,
      @NonNull RelativeLayout rlDialog) {
    this.rootView = rootView;
    this.filterSortTv = filterSortTv;
    this.itemCb = itemCb;
    this.rlDialog = rlDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomerMultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomerMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root layout params from the container, but attaching
    // is forced off so that the returned view is the row and not the parent; with attachToParent
    // true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_add_customer_mult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomerMultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id keeps the last ID tried, so a break out of this block reports exactly the view that was
    // not found; success returns from inside the block and skips the throw.
    missingId: {
      id = R.id.filter_sort_tv;
      TextView filterSortTv = rootView.findViewById(id);
      if (filterSortTv == null) {
        break missingId;
      }

      id = R.id.item_cb;
      CheckBox itemCb = rootView.findViewById(id);
      if (itemCb == null) {
        break missingId;
      }

      RelativeLayout rlDialog = (RelativeLayout) rootView;

      return new ItemAddCustomerMultBinding((RelativeLayout) rootView, filterSortTv, itemCb,
          rlDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
