/*
 * Binds the fragment_control_house layout: the house_building_bottom list, typed as the app's
 * RecyclerViewEmptySupport, and a nested CfGlobalEmptyViewBinding built from the include_emptyview
 * view, both under a RelativeLayout root returned by getRoot. bind finds the list, then the
 * include view, binds the include, and only then constructs the instance. If either id is missing,
 * it throws a NullPointerException that names the first absent one.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.RecyclerViewEmptySupport;

public final class FragmentControlHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewEmptySupport houseBuildingBottom;

  /**
   * A nested binding object; its underlying view is the one found under id include_emptyview.
   */
  @NonNull
  public final CfGlobalEmptyViewBinding includeEmptyview;

  private FragmentControlHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewEmptySupport houseBuildingBottom,
      @NonNull CfGlobalEmptyViewBinding includeEmptyview) {
    this.rootView = rootView;
    this.houseBuildingBottom = houseBuildingBottom;
    this.includeEmptyview = includeEmptyview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlHouseBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.house_building_bottom;
      RecyclerViewEmptySupport houseBuildingBottom = rootView.findViewById(id);
      if (houseBuildingBottom == null) {
        break missingId;
      }

      id = R.id.include_emptyview;
      View includeEmptyview = rootView.findViewById(id);
      if (includeEmptyview == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the found include view.
      CfGlobalEmptyViewBinding binding_includeEmptyview = CfGlobalEmptyViewBinding.bind(includeEmptyview);

      return new FragmentControlHouseBinding((RelativeLayout) rootView, houseBuildingBottom,
          binding_includeEmptyview);
    }
    // id holds either house_building_bottom or include_emptyview here, whichever check failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
