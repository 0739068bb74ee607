/*
 * Wraps the view tree of the setting_item layout: a ConstraintLayout root with an icon and two
 * labels. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * item_icon, item_label and item_label_right in that order and returns a binding only if all three
 * exist. Otherwise it throws a NullPointerException naming the first id that is missing.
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

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemLabelRight;

  private SettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemLabel, @NonNull TextView itemLabelRight) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.itemLabelRight = itemLabelRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view joins parent only through the addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.item_label_right;
      TextView itemLabelRight = rootView.findViewById(id);
      if (itemLabelRight == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SettingItemBinding((ConstraintLayout) rootView, itemIcon, itemLabel, itemLabelRight);
    }
    // Example: a layout without item_label_right passes the first two checks, and the exception
    // reports R.id.item_label_right by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
