/*
 * Binds the item_add_follow layout, whose root is a LinearLayout, to a typed holder. inflate
 * creates the view tree and passes it to bind, which finds the single follow text view. itemRl is
 * not a child but the root itself, so getRoot and itemRl return the same object.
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

public final class ItemAddFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followTvItem;

  /**
   * bind fills this with the root view cast to LinearLayout; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout itemRl;

  private ItemAddFollowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followTvItem, @NonNull LinearLayout itemRl) {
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
  public static ItemAddFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFollowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.follow_tv_item;
      TextView followTvItem = rootView.findViewById(id);
      if (followTvItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout; by
      // this point the required text view has already been found.
      LinearLayout itemRl = (LinearLayout) rootView;

      return new ItemAddFollowBinding((LinearLayout) rootView, followTvItem, itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
