/*
 * Binds the building_item layout, a RelativeLayout root with one required TextView. inflate builds
 * the tree and passes it to bind, which throws naming house_tv_item when that view is missing and
 * otherwise wraps the root and the TextView.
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

public final class BuildingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView houseTvItem;

  private BuildingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView houseTvItem) {
    this.rootView = rootView;
    this.houseTvItem = houseTvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.building_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // BuildingItemFloorBinding looks up the same id in its own layout; each binding searches
      // only the tree it is given.
      id = R.id.house_tv_item;
      TextView houseTvItem = rootView.findViewById(id);
      if (houseTvItem == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; another root type throws ClassCastException.
      return new BuildingItemBinding((RelativeLayout) rootView, houseTvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
