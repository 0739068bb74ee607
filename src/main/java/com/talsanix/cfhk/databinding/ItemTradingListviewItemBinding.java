/*
 * Binds the item_trading_listview_item layout to typed fields for one image and two texts under a
 * RelativeLayout root. It looks up the same three IDs as ItemTradingInfoBinding, but against a
 * different layout resource. Both inflate methods finish by calling bind, which either returns a
 * filled holder or throws naming the first absent view.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemTradingListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView houseIvRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private constructor; bind checks every argument for null before calling it.
   */
  private ItemTradingListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView houseIvRight, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.houseIvRight = houseIvRight;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradingListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradingListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout parameters; attachToParent true with a
    // null parent cannot be honoured, so callers pass a parent whenever they ask to attach.
    View root = inflater.inflate(R.layout.item_trading_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradingListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.house_iv_right;
      ImageView houseIvRight = rootView.findViewById(id);
      if (houseIvRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Third and last lookup; the order fixes which ID is reported when more than one view is
      // absent.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemTradingListviewItemBinding((RelativeLayout) rootView, houseIvRight, tvName,
          tvStatus);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
