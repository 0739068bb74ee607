/*
 * Binds the item_trading_info layout, a RelativeLayout root with an image and two texts, to typed
 * fields. Either inflate overload inflates the layout and then calls bind. bind finds the three
 * children in a fixed order and stops at the first one missing.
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

public final class ItemTradingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView houseIvRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only caller, and each field it receives has already passed a null
   * check.
   */
  private ItemTradingInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView houseIvRight,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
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
  public static ItemTradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters, and attachToParent
    // decides afterwards whether to add the view.
    View root = inflater.inflate(R.layout.item_trading_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradingInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all three lookups, so a wrong root type shows up
      // only once every child has been found.
      return new ItemTradingInfoBinding((RelativeLayout) rootView, houseIvRight, tvName, tvStatus);
    }
    // Only reached by a break, with id still holding the last ID tried; a missing tv_status would
    // be named here even if tv_name were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
