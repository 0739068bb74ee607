/*
 * Binds item_consultant_team, a RelativeLayout root holding a title text view and a SimpleGridView
 * from the app's own view package. inflate builds the tree and delegates to bind, which requires
 * item_sgview and then item_title, and throws with the name of the first ID that is absent.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleGridView;

public final class ItemConsultantTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleGridView, so the view with ID item_sgview must be that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleGridView itemSgview;

  @NonNull
  public final TextView itemTitle;

  private ItemConsultantTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleGridView itemSgview, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemSgview = itemSgview;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consultant_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantTeamBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_sgview;
      SimpleGridView itemSgview = rootView.findViewById(id);
      if (itemSgview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemConsultantTeamBinding((RelativeLayout) rootView, itemSgview, itemTitle);
    }
    // Only the first ID that is absent is reported; if item_sgview is absent, item_title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
