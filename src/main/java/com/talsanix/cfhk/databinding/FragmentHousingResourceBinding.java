/*
 * Binds the housing resource layout, rooted in a RelativeLayout, to a save button, two lists and
 * two included sub-layouts. bind resolves views in field order. For the toolbar and empty-view
 * includes it first checks that the included root exists and then wraps it in its own binding, so
 * callers reach those children through houseResToolBar and includeEmptyview. Any absent ID stops
 * the checks and raises a NullPointerException that names it.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.RecyclerViewEmptySupport;

public final class FragmentHousingResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button housePushSave;

  @NonNull
  public final CommonActivityToolbarBinding houseResToolBar;

  /**
   * RecyclerViewEmptySupport is a project class from base.view; findViewById's generic return type
   * lets it be assigned without an explicit cast.
   */
  @NonNull
  public final RecyclerViewEmptySupport houseRvBotton;

  @NonNull
  public final RecyclerView houseRvTop;

  @NonNull
  public final CfGlobalEmptyViewBinding includeEmptyview;

  private FragmentHousingResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button housePushSave, @NonNull CommonActivityToolbarBinding houseResToolBar,
      @NonNull RecyclerViewEmptySupport houseRvBotton, @NonNull RecyclerView houseRvTop,
      @NonNull CfGlobalEmptyViewBinding includeEmptyview) {
    this.rootView = rootView;
    this.housePushSave = housePushSave;
    this.houseResToolBar = houseResToolBar;
    this.houseRvBotton = houseRvBotton;
    this.houseRvTop = houseRvTop;
    this.includeEmptyview = includeEmptyview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousingResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lets the root take parent-based layout parameters; attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_housing_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousingResourceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.house_push_save;
      Button housePushSave = rootView.findViewById(id);
      if (housePushSave == null) {
        break missingId;
      }

      id = R.id.house_res_tool_bar;
      // Held as a raw View only long enough to test it for null and hand it to
      // CommonActivityToolbarBinding.bind.
      View houseResToolBar = rootView.findViewById(id);
      if (houseResToolBar == null) {
        break missingId;
      }
      CommonActivityToolbarBinding binding_houseResToolBar = CommonActivityToolbarBinding.bind(houseResToolBar);

      id = R.id.house_rv_botton;
      RecyclerViewEmptySupport houseRvBotton = rootView.findViewById(id);
      if (houseRvBotton == null) {
        break missingId;
      }

      id = R.id.house_rv_top;
      RecyclerView houseRvTop = rootView.findViewById(id);
      if (houseRvTop == null) {
        break missingId;
      }

      id = R.id.include_emptyview;
      // Same pattern as the toolbar: check that the include's root exists, then wrap it with
      // CfGlobalEmptyViewBinding.bind.
      View includeEmptyview = rootView.findViewById(id);
      if (includeEmptyview == null) {
        break missingId;
      }
      CfGlobalEmptyViewBinding binding_includeEmptyview = CfGlobalEmptyViewBinding.bind(includeEmptyview);

      // Both include fields receive nested bindings, not raw views; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentHousingResourceBinding((RelativeLayout) rootView, housePushSave,
          binding_houseResToolBar, houseRvBotton, houseRvTop, binding_includeEmptyview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
