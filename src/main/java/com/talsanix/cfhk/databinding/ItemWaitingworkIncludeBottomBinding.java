/*
 * Binds the item_waitingwork_include_bottom layout to typed fields: a LinearLayout root, four
 * ConstraintLayout containers, four images and one text. It can be inflated on its own.
 * ItemWaitingworkBinding.bind also passes it the view found under ll_include_control, so the nine
 * lookups here run each time that outer item is bound. bind checks the IDs in a fixed order, stops
 * at the first one missing and reports it by resource name.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemWaitingworkIncludeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView houseTypeImg;

  @NonNull
  public final TextView houseTypeTvItem;

  @NonNull
  public final ConstraintLayout itemDelete;

  @NonNull
  public final ConstraintLayout itemEdit;

  @NonNull
  public final ConstraintLayout itemKehu;

  @NonNull
  public final ImageView itemTypeDelete;

  @NonNull
  public final ImageView itemTypeEdit;

  @NonNull
  public final ImageView itemTypeImg;

  @NonNull
  public final ConstraintLayout itemWanchen;

  /**
   * Private, so every instance comes from bind with all nine child views already found non-null.
   */
  private ItemWaitingworkIncludeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView houseTypeImg, @NonNull TextView houseTypeTvItem,
      @NonNull ConstraintLayout itemDelete, @NonNull ConstraintLayout itemEdit,
      @NonNull ConstraintLayout itemKehu, @NonNull ImageView itemTypeDelete,
      @NonNull ImageView itemTypeEdit, @NonNull ImageView itemTypeImg,
      @NonNull ConstraintLayout itemWanchen) {
    this.rootView = rootView;
    this.houseTypeImg = houseTypeImg;
    this.houseTypeTvItem = houseTypeTvItem;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemKehu = itemKehu;
    this.itemTypeDelete = itemTypeDelete;
    this.itemTypeEdit = itemTypeEdit;
    this.itemTypeImg = itemTypeImg;
    this.itemWanchen = itemWanchen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingworkIncludeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitingworkIncludeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the root's layout parameters; attaching is
    // left to the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_waitingwork_include_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitingworkIncludeBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and everything below it, so these views may sit at any
      // depth under the root.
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

      id = R.id.item_delete;
      ConstraintLayout itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ConstraintLayout itemEdit = rootView.findViewById(id);
      if (itemEdit == null) {
        break missingId;
      }

      // Lookups continue in declaration order; each one overwrites id before it runs, so the
      // failing ID is always the most recent.
      id = R.id.item_kehu;
      ConstraintLayout itemKehu = rootView.findViewById(id);
      if (itemKehu == null) {
        break missingId;
      }

      id = R.id.item_type_delete;
      ImageView itemTypeDelete = rootView.findViewById(id);
      if (itemTypeDelete == null) {
        break missingId;
      }

      id = R.id.item_type_edit;
      ImageView itemTypeEdit = rootView.findViewById(id);
      if (itemTypeEdit == null) {
        break missingId;
      }

      id = R.id.item_type_img;
      ImageView itemTypeImg = rootView.findViewById(id);
      if (itemTypeImg == null) {
        break missingId;
      }

      // Ninth and last lookup; a layout missing both item_delete and item_wanchen reports
      // item_delete, because the scan stops at the first gap.
      id = R.id.item_wanchen;
      ConstraintLayout itemWanchen = rootView.findViewById(id);
      if (itemWanchen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups pass, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new ItemWaitingworkIncludeBottomBinding((LinearLayout) rootView, houseTypeImg,
          houseTypeTvItem, itemDelete, itemEdit, itemKehu, itemTypeDelete, itemTypeEdit,
          itemTypeImg, itemWanchen);
    }
    // When called from ItemWaitingworkBinding.bind, this exception propagates through that method
    // unchanged and carries the ID of the view in the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
