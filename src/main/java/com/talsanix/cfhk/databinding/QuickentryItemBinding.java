/*
 * Wraps the view tree of the quickentry_item layout and keeps typed references to its image, two
 * text views and two ConstraintLayouts. The inflate overloads build the layout and pass the root
 * to bind. bind looks up four children by id and reuses the root itself as quickBg. If a lookup
 * fails, it throws a NullPointerException naming the first missing id.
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

public final class QuickentryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView houseTypeImg;

  @NonNull
  public final TextView houseTypeTvItem;

  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout quickBg;

  @NonNull
  public final TextView tvRightTop;

  private QuickentryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView houseTypeImg, @NonNull TextView houseTypeTvItem,
      @NonNull ConstraintLayout itemContent, @NonNull ConstraintLayout quickBg,
      @NonNull TextView tvRightTop) {
    this.rootView = rootView;
    this.houseTypeImg = houseTypeImg;
    this.houseTypeTvItem = houseTypeTvItem;
    this.itemContent = itemContent;
    this.quickBg = quickBg;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickentryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickentryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below, and only when the flag is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.quickentry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickentryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.house_type_img;
      ImageView houseTypeImg = rootView.findViewById(id);
      if (houseTypeImg == null) {
        break missingId;
      }

      id = R.id.house_type_tv_item;
      TextView houseTypeTvItem = rootView.findViewById(id);
      if (houseTypeTvItem == null) {
        break missingId;
      }

      id = R.id.item_content;
      ConstraintLayout itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      // The root needs no lookup or check. Because id is not reassigned at this point, a later
      // failure still reports the right id. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups.
      ConstraintLayout quickBg = (ConstraintLayout) rootView;

      id = R.id.tv_right_top;
      TextView tvRightTop = rootView.findViewById(id);
      if (tvRightTop == null) {
        break missingId;
      }

      return new QuickentryItemBinding((ConstraintLayout) rootView, houseTypeImg, houseTypeTvItem,
          itemContent, quickBg, tvRightTop);
    }
    // Example: if tv_right_top is missing, the three earlier lookups and the root cast succeed,
    // and the exception names R.id.tv_right_top as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
