package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code dialog_customer_recory.xml}.
 */
public final class DialogCustomerRecoryBinding implements ViewBinding {
  /**
   * Only dialogOk is bound. Any other views in this layout stay reachable only through getRoot().
   */
  private final LinearLayout rootView;

  public final TextView dialogOk;

  private DialogCustomerRecoryBinding(LinearLayout rootView, TextView dialogOk) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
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
  public static DialogCustomerRecoryBinding inflate(LayoutInflater layoutInflater) {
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
  public static DialogCustomerRecoryBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed as false so the view given to bind is this layout's root and not the
    // parent.
    View view = layoutInflater.inflate(R.layout.dialog_customer_recory, root, false);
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
  public static DialogCustomerRecoryBinding bind(View rootView) {
    int id;
    // With a single required view, the exception, when thrown, always names dialog_ok.
    missingId: {
      id = R.id.dialog_ok;
      TextView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DialogCustomerRecoryBinding((LinearLayout) rootView, dialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
