/*
 * Binds the item_client_count layout, a ConstraintLayout root with two image views and two text
 * views, to typed fields. inflate creates the tree and delegates to bind, which looks up
 * house_iv_right, item_count, item_icon and item_label in that order and stops at the first one
 * that is absent. That view's ID becomes the exception message; when all four exist, the private
 * constructor stores them together with the root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemClientCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView houseIvRight;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  private ItemClientCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView houseIvRight, @NonNull TextView itemCount, @NonNull ImageView itemIcon,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.houseIvRight = houseIvRight;
    this.itemCount = itemCount;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater always returns the row root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_client_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientCountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if both item_count and item_label are absent, the break fires after the item_count
    // lookup, so only item_count is named and the later lookups never run.
    missingId: {
      id = R.id.house_iv_right;
      ImageView houseIvRight = rootView.findViewById(id);
      if (houseIvRight == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      return new ItemClientCountBinding((ConstraintLayout) rootView, houseIvRight, itemCount,
          itemIcon, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
