/*
 * Binds the building_item_floor layout, a RelativeLayout root with one required TextView found by
 * house_tv_item. inflate produces the tree and hands it to bind, which either wraps the root and
 * the TextView or throws naming the missing id.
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

public final class BuildingItemFloorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView houseTvItem;

  private BuildingItemFloorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView houseTvItem) {
    this.rootView = rootView;
    this.houseTvItem = houseTvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingItemFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingItemFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is attached by hand below so that bind sees
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.building_item_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingItemFloorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Shares its id with BuildingItemBinding, but the lookup is limited to this root and its
      // descendants, so the two layouts do not interfere.
      id = R.id.house_tv_item;
      TextView houseTvItem = rootView.findViewById(id);
      if (houseTvItem == null) {
        break missingId;
      }

      return new BuildingItemFloorBinding((RelativeLayout) rootView, houseTvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
