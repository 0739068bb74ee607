/*
 * Binds item_customer, a RelativeLayout row root with a check box, images, text views and nested
 * layouts, to fourteen typed child fields. inflate creates the tree and delegates to bind, which
 * looks up each child by ID in alphabetical order and throws a NullPointerException naming the
 * first one that is absent. The root is cast and the private constructor called only when all
 * fourteen lookups succeed, so every public field of a returned instance holds a view found from
 * that root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox customerCb;

  @NonNull
  public final ImageView customerIvMore;

  @NonNull
  public final TextView customerTvClass;

  @NonNull
  public final TextView customerTvMobile;

  @NonNull
  public final TextView customerTvName;

  @NonNull
  public final TextView customerTvStatus;

  @NonNull
  public final TextView customerTvTime;

  @NonNull
  public final TextView customerTvType;

  /**
   * Unlike the layout fields in some other item bindings, this one and llTopTel are LinearLayout
   * children found by ID inside the RelativeLayout root; neither is the root itself.
   */
  @NonNull
  public final LinearLayout llMiddleStatus;

  @NonNull
  public final LinearLayout llTopTel;

  @NonNull
  public final ImageView personIvAvatar;

  /**
   * personRlAvatar and rlTvParent are RelativeLayout children looked up by ID, so they are
   * separate views from the root even though they share its type.
   */
  @NonNull
  public final RelativeLayout personRlAvatar;

  @NonNull
  public final RelativeLayout rlTvParent;

  @NonNull
  public final TextView tvItemCause;

  /**
   * Takes the root and then the fourteen children in the same order as the lookups in bind.
   * Several parameters share the TextView type, so an argument swap would still compile.
   */
  private ItemCustomerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox customerCb,
      @NonNull ImageView customerIvMore, @NonNull TextView customerTvClass,
      @NonNull TextView customerTvMobile, @NonNull TextView customerTvName,
      @NonNull TextView customerTvStatus, @NonNull TextView customerTvTime,
      @NonNull TextView customerTvType, @NonNull LinearLayout llMiddleStatus,
      @NonNull LinearLayout llTopTel, @NonNull ImageView personIvAvatar,
      @NonNull RelativeLayout personRlAvatar, @NonNull RelativeLayout rlTvParent,
      @NonNull TextView tvItemCause) {
    this.rootView = rootView;
    this.customerCb = customerCb;
    this.customerIvMore = customerIvMore;
    this.customerTvClass = customerTvClass;
    this.customerTvMobile = customerTvMobile;
    this.customerTvName = customerTvName;
    this.customerTvStatus = customerTvStatus;
    this.customerTvTime = customerTvTime;
    this.customerTvType = customerTvType;
    this.llMiddleStatus = llMiddleStatus;
    this.llTopTel = llTopTel;
    this.personIvAvatar = personIvAvatar;
    this.personRlAvatar = personRlAvatar;
    this.rlTvParent = rlTvParent;
    this.tvItemCause = tvItemCause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: a layout that lacks both customer_tv_time and tv_item_cause fails at
    // customer_tv_time, the seventh lookup, and the message names only that ID.
    missingId: {
      id = R.id.customer_cb;
      CheckBox customerCb = rootView.findViewById(id);
      if (customerCb == null) {
        break missingId;
      }

      id = R.id.customer_iv_more;
      ImageView customerIvMore = rootView.findViewById(id);
      if (customerIvMore == null) {
        break missingId;
      }

      id = R.id.customer_tv_class;
      TextView customerTvClass = rootView.findViewById(id);
      if (customerTvClass == null) {
        break missingId;
      }

      id = R.id.customer_tv_mobile;
      TextView customerTvMobile = rootView.findViewById(id);
      if (customerTvMobile == null) {
        break missingId;
      }

      id = R.id.customer_tv_name;
      TextView customerTvName = rootView.findViewById(id);
      if (customerTvName == null) {
        break missingId;
      }

      id = R.id.customer_tv_status;
      TextView customerTvStatus = rootView.findViewById(id);
      if (customerTvStatus == null) {
        break missingId;
      }

      id = R.id.customer_tv_time;
      TextView customerTvTime = rootView.findViewById(id);
      if (customerTvTime == null) {
        break missingId;
      }

      id = R.id.customer_tv_type;
      TextView customerTvType = rootView.findViewById(id);
      if (customerTvType == null) {
        break missingId;
      }

      id = R.id.ll_middle_status;
      // Assigning the generic findViewById result casts it to LinearLayout; a view with this ID
      // but another type throws ClassCastException rather than the missing-view exception.
      LinearLayout llMiddleStatus = rootView.findViewById(id);
      if (llMiddleStatus == null) {
        break missingId;
      }

      id = R.id.ll_top_tel;
      LinearLayout llTopTel = rootView.findViewById(id);
      if (llTopTel == null) {
        break missingId;
      }

      id = R.id.person_iv_avatar;
      ImageView personIvAvatar = rootView.findViewById(id);
      if (personIvAvatar == null) {
        break missingId;
      }

      id = R.id.person_rl_avatar;
      RelativeLayout personRlAvatar = rootView.findViewById(id);
      if (personRlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_tv_parent;
      RelativeLayout rlTvParent = rootView.findViewById(id);
      if (rlTvParent == null) {
        break missingId;
      }

      id = R.id.tv_item_cause;
      TextView tvItemCause = rootView.findViewById(id);
      if (tvItemCause == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen children are found, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ItemCustomerBinding((RelativeLayout) rootView, customerCb, customerIvMore,
          customerTvClass, customerTvMobile, customerTvName, customerTvStatus, customerTvTime,
          customerTvType, llMiddleStatus, llTopTel, personIvAvatar, personRlAvatar, rlTvParent,
          tvItemCause);
    }
    // id still holds the ID from the lookup that broke out, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
