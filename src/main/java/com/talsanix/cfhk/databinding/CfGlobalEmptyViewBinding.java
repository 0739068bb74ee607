/*
 * Binds the cf_global_empty_view layout, a ConstraintLayout root holding a Button, a
 * RelativeLayout and a TextView. inflate builds the tree and passes it to bind, which checks the
 * three ids in the order bu_add_customer, house_room_rv, tv_empty_text and builds the object only
 * if all three are found. Otherwise it throws with the first missing id's resource name and skips
 * the lookups after it.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class CfGlobalEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buAddCustomer;

  /**
   * Typed as RelativeLayout because bind assigns the lookup result to that type; a view of another
   * type under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout houseRoomRv;

  @NonNull
  public final TextView tvEmptyText;

  private CfGlobalEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buAddCustomer, @NonNull RelativeLayout houseRoomRv,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.buAddCustomer = buAddCustomer;
    this.houseRoomRv = houseRoomRv;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfGlobalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfGlobalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the returned root is this layout's own and not the
    // parent.
    View root = inflater.inflate(R.layout.cf_global_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfGlobalEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bu_add_customer;
      Button buAddCustomer = rootView.findViewById(id);
      if (buAddCustomer == null) {
        break missingId;
      }

      id = R.id.house_room_rv;
      RelativeLayout houseRoomRv = rootView.findViewById(id);
      if (houseRoomRv == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // All three views are non-null here, and the root must be a ConstraintLayout for the cast.
      return new CfGlobalEmptyViewBinding((ConstraintLayout) rootView, buAddCustomer, houseRoomRv,
          tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
