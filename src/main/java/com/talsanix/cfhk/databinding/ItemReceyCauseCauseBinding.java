/*
 * Binds the item_recey_cause_cause layout: a LinearLayout root, also exposed as itemRl, and one
 * text view. The inflate overloads build the tree and call bind, which resolves follow_tv_item and
 * constructs the holder. A tree without that id cannot be bound.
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

public final class ItemReceyCauseCauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followTvItem;

  /**
   * The same object as the root view, because bind assigns the root here instead of a found child.
   */
  @NonNull
  public final LinearLayout itemRl;

  private ItemReceyCauseCauseBinding(@NonNull LinearLayout rootView,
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
  public static ItemReceyCauseCauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceyCauseCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the root pick up the parent's layout
    // parameters. The optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recey_cause_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceyCauseCauseBinding bind(@NonNull View rootView) {
    // With a single lookup, id only ever holds R.id.follow_tv_item, so that is the name any
    // failure message reports.
    int id;
    missingId: {
      id = R.id.follow_tv_item;
      TextView followTvItem = rootView.findViewById(id);
      if (followTvItem == null) {
        break missingId;
      }

      // The cast is the only check on the root: if the root is not a LinearLayout it throws
      // ClassCastException, not the missing-view exception.
      LinearLayout itemRl = (LinearLayout) rootView;

      return new ItemReceyCauseCauseBinding((LinearLayout) rootView, followTvItem, itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
