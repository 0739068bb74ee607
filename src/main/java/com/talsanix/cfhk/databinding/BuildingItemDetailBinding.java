/*
 * Binds the building_item_detail layout, whose RelativeLayout root holds a SimpleGridView and a
 * TextView. Both inflate methods end in bind, which looks up the grid first and then the TextView,
 * and builds the object only when both are found. A failed lookup throws with the resource name of
 * whichever id failed first.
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

public final class BuildingItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleGridView houseBuildingGv;

  @NonNull
  public final TextView houseTvFloor;

  /**
   * Private; bind is the only caller and passes both views already checked for null.
   */
  private BuildingItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleGridView houseBuildingGv, @NonNull TextView houseTvFloor) {
    this.rootView = rootView;
    this.houseBuildingGv = houseBuildingGv;
    this.houseTvFloor = houseTvFloor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.building_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingItemDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so when both ids are missing the exception names house_building_gv and
      // the second lookup never runs.
      id = R.id.house_building_gv;
      SimpleGridView houseBuildingGv = rootView.findViewById(id);
      if (houseBuildingGv == null) {
        break missingId;
      }

      id = R.id.house_tv_floor;
      TextView houseTvFloor = rootView.findViewById(id);
      if (houseTvFloor == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BuildingItemDetailBinding((RelativeLayout) rootView, houseBuildingGv,
          houseTvFloor);
    }
    // id here is house_building_gv or house_tv_floor, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
