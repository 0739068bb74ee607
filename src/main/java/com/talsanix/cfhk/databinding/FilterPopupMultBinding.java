package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleGridView;

/**
 * A view binding class for the layout file {@code filter_popup_mult.xml}.
 */
public final class FilterPopupMultBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind. All eight children are required.
   */
  private final LinearLayout rootView;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout. A layout using the framework
   * class under gl_main throws ClassCastException in bind.
   */
  public final GridLayout glMain;

  public final SimpleGridView gvFilter;

  public final SimpleGridView gvLevel;

  public final SimpleGridView gvStatus;

  public final TextView mainDefault;

  public final TextView mainMain;

  public final TextView mainSecond;

  public final TextView tvRecey;

  private FilterPopupMultBinding(LinearLayout rootView, GridLayout glMain,
      SimpleGridView gvFilter, SimpleGridView gvLevel, SimpleGridView gvStatus,
      TextView mainDefault, TextView mainMain, TextView mainSecond, TextView tvRecey) {
    this.rootView = rootView;
    this.glMain = glMain;
    this.gvFilter = gvFilter;
    this.gvLevel = gvLevel;
    this.gvStatus = gvStatus;
    this.mainDefault = mainDefault;
    this.mainMain = mainMain;
    this.mainSecond = mainSecond;
    this.tvRecey = tvRecey;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding using the provided {@link LayoutInflater}.
   *
   * @param layoutInflater the layout inflater to be used
   */
  public static FilterPopupMultBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of this binding using the provided {@link LayoutInflater} and
   * optionally adds the inflated view to {@code root}.
   *
   * @param layoutInflater the layout inflater to be used
   * @param root the parent view group used for layout parameters and, if requested, attachment
   * @param attachToRoot whether the inflated view should be added to {@code root}
   */
  public static FilterPopupMultBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflated unattached so bind gets the layout root. Attachment follows only when requested.
    View view = layoutInflater.inflate(R.layout.filter_popup_mult, root, false);
    // root must be non-null when attachToRoot is true.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds an existing view hierarchy.
   *
   * @param rootView the view of the inflated hierarchy
   */
  public static FilterPopupMultBinding bind(View rootView) {
    int id;
    // Lookups run in field order and the first null one leaves the loop with its id kept.
    // Reordering them changes which id an error names.
    missingId: {
      id = R.id.gl_main;
      GridLayout glMain = rootView.findViewById(id);
      if (glMain == null) {
        break missingId;
      }

      id = R.id.gv_filter;
      // The three grids must be SimpleGridView or a subclass. Another type under these ids throws
      // ClassCastException on assignment, not the missing-view error.
      SimpleGridView gvFilter = rootView.findViewById(id);
      if (gvFilter == null) {
        break missingId;
      }

      id = R.id.gv_level;
      SimpleGridView gvLevel = rootView.findViewById(id);
      if (gvLevel == null) {
        break missingId;
      }

      id = R.id.gv_status;
      SimpleGridView gvStatus = rootView.findViewById(id);
      if (gvStatus == null) {
        break missingId;
      }

      id = R.id.main_default;
      TextView mainDefault = rootView.findViewById(id);
      if (mainDefault == null) {
        break missingId;
      }

      id = R.id.main_main;
      TextView mainMain = rootView.findViewById(id);
      if (mainMain == null) {
        break missingId;
      }

      id = R.id.main_second;
      TextView mainSecond = rootView.findViewById(id);
      if (mainSecond == null) {
        break missingId;
      }

      id = R.id.tv_recey;
      TextView tvRecey = rootView.findViewById(id);
      if (tvRecey == null) {
        break missingId;
      }

      return new FilterPopupMultBinding((LinearLayout) rootView, glMain, gvFilter, gvLevel,
          gvStatus, mainDefault, mainMain, mainSecond, tvRecey);
    }
    // getResourceName gives the package:type/name form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
