/*
 * Wraps the item_quick_select layout, which has a LinearLayout root and one text view. The root is
 * exposed both through getRoot and as itemRl. inflate always funnels into bind, and bind needs
 * only follow_tv_item to be present.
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

public final class ItemQuickSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followTvItem;

  /**
   * This is the root LinearLayout itself, not a separate child, so it and getRoot always return
   * the same object.
   */
  @NonNull
  public final LinearLayout itemRl;

  private ItemQuickSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView followTvItem,
      @NonNull LinearLayout itemRl) {
    this.rootView = rootView;
    this.followTvItem = followTvItem;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching it keeps the parent's layout parameters. The
    // separate addView step runs only when requested and needs a parent.
    View root = inflater.inflate(R.layout.item_quick_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSelectBinding bind(@NonNull View rootView) {
    // Only one lookup assigns id, so the thrown message can only ever name follow_tv_item.
    int id;
    missingId: {
      id = R.id.follow_tv_item;
      TextView followTvItem = rootView.findViewById(id);
      if (followTvItem == null) {
        break missingId;
      }

      // No id search for this field; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemRl = (LinearLayout) rootView;

      return new ItemQuickSelectBinding((LinearLayout) rootView, followTvItem, itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
