/*
 * Binds the customer_filter_footer layout, a LinearLayout root holding two TextViews. inflate
 * creates the tree and passes it to bind, which looks up filter_ok before filter_reset. It builds
 * the object only when both are found, and otherwise throws with the missing id's resource name.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class CustomerFilterFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterOk;

  @NonNull
  public final TextView filterReset;

  /**
   * Private; bind is the only caller and passes both views after checking each for null.
   */
  private CustomerFilterFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterOk,
      @NonNull TextView filterReset) {
    this.rootView = rootView;
    this.filterOk = filterOk;
    this.filterReset = filterReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFilterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFilterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent so that bind receives the footer root; a non-null
    // parent is then required when attaching below.
    View root = inflater.inflate(R.layout.customer_filter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFilterFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_ok;
      TextView filterOk = rootView.findViewById(id);
      if (filterOk == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = rootView.findViewById(id);
      if (filterReset == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new CustomerFilterFooterBinding((LinearLayout) rootView, filterOk, filterReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
