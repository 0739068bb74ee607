/*
 * Binds the item_assiscustomer layout to typed references to one image view and one text view
 * under a RelativeLayout root. inflate builds the tree and hands it to bind, which checks iv_assis
 * before tv_assisname and throws naming the first one that is absent. Instances come only from
 * bind, so a returned binding never has a null public field.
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

public final class ItemAssiscustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAssis;

  @NonNull
  public final TextView tvAssisname;

  private ItemAssiscustomerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAssis,
      @NonNull TextView tvAssisname) {
    this.rootView = rootView;
    this.ivAssis = ivAssis;
    this.tvAssisname = tvAssisname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssiscustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssiscustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is decided separately below, so bind
    // always receives the inflated row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_assiscustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssiscustomerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_assis;
      ImageView ivAssis = rootView.findViewById(id);
      if (ivAssis == null) {
        break missingId;
      }

      id = R.id.tv_assisname;
      TextView tvAssisname = rootView.findViewById(id);
      if (tvAssisname == null) {
        break missingId;
      }

      return new ItemAssiscustomerBinding((RelativeLayout) rootView, ivAssis, tvAssisname);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout ID that is absent instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
