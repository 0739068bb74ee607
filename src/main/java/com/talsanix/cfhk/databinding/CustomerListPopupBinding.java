package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.PopupMenuListView;

/**
 * A view binding class for the layout file {@code customer_list_popup.xml}.
 */
public final class CustomerListPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PopupMenuListView followTvItem;

  public final LinearLayout itemRl;

  private CustomerListPopupBinding(LinearLayout rootView, PopupMenuListView followTvItem,
      LinearLayout itemRl) {
    this.rootView = rootView;
    this.followTvItem = followTvItem;
    this.itemRl = itemRl;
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
  public static CustomerListPopupBinding inflate(LayoutInflater layoutInflater) {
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
  public static CustomerListPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates with attachToRoot false so the returned view is this layout's own root, which bind
    // needs. Passing true would return root instead, and bind would then search the wrong
    // hierarchy.
    View view = layoutInflater.inflate(R.layout.customer_list_popup, root, false);
    // root must be non-null whenever attachToRoot is true. The view is added by hand here because
    // inflate did not attach it.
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
  public static CustomerListPopupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.follow_tv_item;
      PopupMenuListView followTvItem = rootView.findViewById(id);
      if (followTvItem == null) {
        break missingId;
      }

      // There is no lookup here: itemRl is the root view itself, so itemRl and getRoot() always
      // return the same object.
      LinearLayout itemRl = (LinearLayout) rootView;

      return new CustomerListPopupBinding((LinearLayout) rootView, followTvItem, itemRl);
    }
    // id still holds the value set before the failed lookup, so the message names the missing
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
