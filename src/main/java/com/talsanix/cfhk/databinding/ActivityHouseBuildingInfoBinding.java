/*
 * Binds the house building info layout, whose root is a RelativeLayout, to twelve typed view
 * fields. inflate builds R.layout.activity_house_building_info and forwards the root to bind. bind
 * looks up each child in a fixed order and builds the instance through the private constructor
 * only once every one is found. Three of the fields are RecyclerViews, so callers must still set
 * layout managers and adapters on them; this class does none of that.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityHouseBuildingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbKeshoui;

  @NonNull
  public final RecyclerView houseBuildingBottom;

  @NonNull
  public final RelativeLayout houseRlType;

  @NonNull
  public final RecyclerView houseRvTop;

  @NonNull
  public final RecyclerView houseRvUnit;

  @NonNull
  public final LinearLayout llRvParent;

  @NonNull
  public final RelativeLayout rlTopShow;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvRg;

  @NonNull
  public final TextView tvSaled;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvXk;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ActivityHouseBuildingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbKeshoui, @NonNull RecyclerView houseBuildingBottom,
      @NonNull RelativeLayout houseRlType, @NonNull RecyclerView houseRvTop,
      @NonNull RecyclerView houseRvUnit, @NonNull LinearLayout llRvParent,
      @NonNull RelativeLayout rlTopShow, @NonNull TextView tvQy, @NonNull TextView tvRg,
      @NonNull TextView tvSaled, @NonNull TextView tvSd, @NonNull TextView tvXk) {
    this.rootView = rootView;
    this.cbKeshoui = cbKeshoui;
    this.houseBuildingBottom = houseBuildingBottom;
    this.houseRlType = houseRlType;
    this.houseRvTop = houseRvTop;
    this.houseRvUnit = houseRvUnit;
    this.llRvParent = llRvParent;
    this.rlTopShow = rlTopShow;
    this.tvQy = tvQy;
    this.tvRg = tvRg;
    this.tvSaled = tvSaled;
    this.tvSd = tvSd;
    this.tvXk = tvXk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the returned root has no parent layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityHouseBuildingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseBuildingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root itself; the optional attach follows as a
    // separate addView call.
    View root = inflater.inflate(R.layout.activity_house_building_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseBuildingInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it still identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cb_keshoui;
      CheckBox cbKeshoui = rootView.findViewById(id);
      if (cbKeshoui == null) {
        break missingId;
      }

      id = R.id.house_building_bottom;
      RecyclerView houseBuildingBottom = rootView.findViewById(id);
      if (houseBuildingBottom == null) {
        break missingId;
      }

      id = R.id.house_rl_type;
      RelativeLayout houseRlType = rootView.findViewById(id);
      if (houseRlType == null) {
        break missingId;
      }

      id = R.id.house_rv_top;
      RecyclerView houseRvTop = rootView.findViewById(id);
      if (houseRvTop == null) {
        break missingId;
      }

      id = R.id.house_rv_unit;
      RecyclerView houseRvUnit = rootView.findViewById(id);
      if (houseRvUnit == null) {
        break missingId;
      }

      id = R.id.ll_rv_parent;
      LinearLayout llRvParent = rootView.findViewById(id);
      if (llRvParent == null) {
        break missingId;
      }

      id = R.id.rl_top_show;
      RelativeLayout rlTopShow = rootView.findViewById(id);
      if (rlTopShow == null) {
        break missingId;
      }

      id = R.id.tv_qy;
      TextView tvQy = rootView.findViewById(id);
      if (tvQy == null) {
        break missingId;
      }

      id = R.id.tv_rg;
      TextView tvRg = rootView.findViewById(id);
      if (tvRg == null) {
        break missingId;
      }

      id = R.id.tv_saled;
      TextView tvSaled = rootView.findViewById(id);
      if (tvSaled == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = rootView.findViewById(id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_xk;
      TextView tvXk = rootView.findViewById(id);
      if (tvXk == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. Binding a tree whose root is another view type
      // fails with ClassCastException even when all twelve children exist.
      return new ActivityHouseBuildingInfoBinding((RelativeLayout) rootView, cbKeshoui,
          houseBuildingBottom, houseRlType, houseRvTop, houseRvUnit, llRvParent, rlTopShow, tvQy,
          tvRg, tvSaled, tvSd, tvXk);
    }
    // Converts the numeric ID to its resource name so the exception message names the view, for
    // example tv_xk when that is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
