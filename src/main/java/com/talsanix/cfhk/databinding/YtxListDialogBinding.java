/*
 * Wraps the view tree of the ytx_list_dialog layout and holds references to its title, its
 * divider, a ListView, a LinearLayout with id customer_ll and the two text views with ids
 * filter_ok and filter_reset. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up the six children in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class YtxListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id customer_ll, unlike the root, so it is a separate LinearLayout nested inside
   * the root.
   */
  @NonNull
  public final LinearLayout customerLl;

  @NonNull
  public final TextView filterOk;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleDivider;

  private YtxListDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customerLl,
      @NonNull TextView filterOk, @NonNull TextView filterReset, @NonNull ListView list,
      @NonNull TextView title, @NonNull ImageView titleDivider) {
    this.rootView = rootView;
    this.customerLl = customerLl;
    this.filterOk = filterOk;
    this.filterReset = filterReset;
    this.list = list;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtxListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtxListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params while false defers attachment to the
    // flag below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ytx_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtxListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, and a failure skips every later one.
      id = R.id.customer_ll;
      LinearLayout customerLl = rootView.findViewById(id);
      if (customerLl == null) {
        break missingId;
      }

      id = R.id.filter_ok;
      TextView filterOk = rootView.findViewById(id);
      if (filterOk == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = rootView.findViewById(id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      ImageView titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new YtxListDialogBinding((LinearLayout) rootView, customerLl, filterOk, filterReset,
          list, title, titleDivider);
    }
    // Example: if title_divider is the only view absent, the five earlier lookups succeed, id ends
    // as R.id.title_divider, and that resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
