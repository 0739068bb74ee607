package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code filter_popup_advistor.xml}.
 */
public final class FilterPopupAdvistorBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind. Both list views are required.
   */
  private final LinearLayout rootView;

  public final ListView filterLvLeft;

  public final ListView filterLvRight;

  private FilterPopupAdvistorBinding(LinearLayout rootView, ListView filterLvLeft,
      ListView filterLvRight) {
    this.rootView = rootView;
    this.filterLvLeft = filterLvLeft;
    this.filterLvRight = filterLvRight;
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
  public static FilterPopupAdvistorBinding inflate(LayoutInflater layoutInflater) {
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
  public static FilterPopupAdvistorBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // The false flag makes inflate return this layout's root and not the parent, so bind searches
    // the right tree.
    View view = layoutInflater.inflate(R.layout.filter_popup_advistor, root, false);
    // Requires a non-null root when attachToRoot is true.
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
  public static FilterPopupAdvistorBinding bind(View rootView) {
    int id;
    missingId: {
      // The left list is checked before the right. If both are absent, the error names
      // filter_lv_left.
      id = R.id.filter_lv_left;
      ListView filterLvLeft = rootView.findViewById(id);
      if (filterLvLeft == null) {
        break missingId;
      }

      id = R.id.filter_lv_right;
      ListView filterLvRight = rootView.findViewById(id);
      if (filterLvRight == null) {
        break missingId;
      }

      return new FilterPopupAdvistorBinding((LinearLayout) rootView, filterLvLeft, filterLvRight);
    }
    // id still holds the id of the failed lookup, so the message names the absent list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
