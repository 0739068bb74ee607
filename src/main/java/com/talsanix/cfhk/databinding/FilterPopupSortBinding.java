package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code filter_popup_sort.xml}.
 */
public final class FilterPopupSortBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, and filterLv is the only required child.
   */
  private final LinearLayout rootView;

  public final ListView filterLv;

  private FilterPopupSortBinding(LinearLayout rootView, ListView filterLv) {
    this.rootView = rootView;
    this.filterLv = filterLv;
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
  public static FilterPopupSortBinding inflate(LayoutInflater layoutInflater) {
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
  public static FilterPopupSortBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed as false so the view given to bind is this layout's root.
    View view = layoutInflater.inflate(R.layout.filter_popup_sort, root, false);
    // A null root combined with attachToRoot true throws here.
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
  public static FilterPopupSortBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filter_lv;
      // findViewById checks rootView and its descendants and returns the first match. A duplicate
      // filter_lv binds only that first view.
      ListView filterLv = rootView.findViewById(id);
      if (filterLv == null) {
        break missingId;
      }

      return new FilterPopupSortBinding((LinearLayout) rootView, filterLv);
    }
    // With one required view, a thrown error always names filter_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
