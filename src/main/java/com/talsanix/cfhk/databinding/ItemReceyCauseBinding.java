/*
 * Binds the item_recey_cause layout, which has a LinearLayout root and a single text view. The
 * root doubles as itemRl. Either inflate path ends in bind, which fails only when follow_tv_item
 * is absent or the root has the wrong type.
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

public final class ItemReceyCauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followTvItem;

  /**
   * Holds the root itself, so its identity matches getRoot. Changing the layout so that itemRl
   * becomes a separate child would need an extra lookup in bind.
   */
  @NonNull
  public final LinearLayout itemRl;

  private ItemReceyCauseBinding(@NonNull LinearLayout rootView, @NonNull TextView followTvItem,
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
  public static ItemReceyCauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceyCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but left unattached, and addView is called
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recey_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceyCauseBinding bind(@NonNull View rootView) {
    // id is set exactly once, so a failure here always reports follow_tv_item.
    int id;
    missingId: {
      id = R.id.follow_tv_item;
      TextView followTvItem = rootView.findViewById(id);
      if (followTvItem == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A root other than LinearLayout throws
      // ClassCastException at this cast, after the text view has already been found.
      LinearLayout itemRl = (LinearLayout) rootView;

      return new ItemReceyCauseBinding((LinearLayout) rootView, followTvItem, itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
