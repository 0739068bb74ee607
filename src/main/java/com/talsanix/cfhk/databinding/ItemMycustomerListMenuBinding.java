/*
 * Wraps the item_mycustomer_list_menu layout, exposing one text view, one image view and the
 * RelativeLayout root, which is stored twice. Both inflate overloads end in bind, which looks up
 * follow_tv_item and then iv_list_dialog. If either is absent, bind throws with the resource name
 * of the first one missing.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemMycustomerListMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView followTvItem;

  /**
   * The same object as the root view: bind assigns the root itself here instead of searching for a
   * child, so no id check guards this field.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ImageView ivListDialog;

  private ItemMycustomerListMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView followTvItem, @NonNull RelativeLayout itemRl,
      @NonNull ImageView ivListDialog) {
    this.rootView = rootView;
    this.followTvItem = followTvItem;
    this.itemRl = itemRl;
    this.ivListDialog = ivListDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycustomerListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycustomerListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout parameters come from the parent. The
    // optional addView keeps attaching under the caller's control and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mycustomer_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycustomerListMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.follow_tv_item;
      TextView followTvItem = rootView.findViewById(id);
      if (followTvItem == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before iv_list_dialog is checked.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.iv_list_dialog;
      ImageView ivListDialog = rootView.findViewById(id);
      if (ivListDialog == null) {
        break missingId;
      }

      return new ItemMycustomerListMenuBinding((RelativeLayout) rootView, followTvItem, itemRl,
          ivListDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
