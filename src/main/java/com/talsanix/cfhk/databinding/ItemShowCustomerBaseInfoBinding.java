/*
 * Exposes seventeen child views of the item_show_customer_base_info layout under a RelativeLayout
 * root: text views, a SimpleListView, a plain View and two nested RelativeLayouts. Both inflate
 * overloads produce the tree and call bind, which looks up every id in alphabetical order. The
 * first id that comes back null aborts the whole binding with an exception naming that view, so a
 * returned instance always has every field set. Callers then work directly with the public final
 * fields.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleListView;

public final class ItemShowCustomerBaseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView customerAddCardNum;

  /**
   * Declared as SimpleListView, so the view under customer_add_extra_lv must be of that class or a
   * subclass.
   */
  @NonNull
  public final SimpleListView customerAddExtraLv;

  @NonNull
  public final TextView customerAddMobile;

  @NonNull
  public final TextView customerAddMobile2;

  @NonNull
  public final TextView customerAddMobile3;

  @NonNull
  public final TextView customerAddName;

  @NonNull
  public final TextView customerAddRemark;

  /**
   * Typed as a plain View, so any view class under line_base satisfies the lookup.
   */
  @NonNull
  public final View lineBase;

  /**
   * A nested RelativeLayout held as its own field. Views inside it are still found from the root,
   * because findViewById searches the whole subtree.
   */
  @NonNull
  public final RelativeLayout rlOthermobiles;

  @NonNull
  public final RelativeLayout rlTopview;

  @NonNull
  public final TextView showCustomerTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobile2;

  @NonNull
  public final TextView tvMobile3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Thirteen of the parameters are TextView, so the compiler cannot catch an argument passed in
   * the wrong position. The call in bind has to keep the same order as this list.
   */
  private ItemShowCustomerBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardNum, @NonNull TextView customerAddCardNum,
      @NonNull SimpleListView customerAddExtraLv, @NonNull TextView customerAddMobile,
      @NonNull TextView customerAddMobile2, @NonNull TextView customerAddMobile3,
      @NonNull TextView customerAddName, @NonNull TextView customerAddRemark,
      @NonNull View lineBase, @NonNull RelativeLayout rlOthermobiles,
      @NonNull RelativeLayout rlTopview, @NonNull TextView showCustomerTitle,
      @NonNull TextView tvMobile, @NonNull TextView tvMobile2, @NonNull TextView tvMobile3,
      @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.customerAddCardNum = customerAddCardNum;
    this.customerAddExtraLv = customerAddExtraLv;
    this.customerAddMobile = customerAddMobile;
    this.customerAddMobile2 = customerAddMobile2;
    this.customerAddMobile3 = customerAddMobile3;
    this.customerAddName = customerAddName;
    this.customerAddRemark = customerAddRemark;
    this.lineBase = lineBase;
    this.rlOthermobiles = rlOthermobiles;
    this.rlTopview = rlTopview;
    this.showCustomerTitle = showCustomerTitle;
    this.tvMobile = tvMobile;
    this.tvMobile2 = tvMobile2;
    this.tvMobile3 = tvMobile3;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so it keeps the parent's layout parameters.
    // addView then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_customer_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowCustomerBaseInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before looking it up, so the break carries the failing id out of the
    // block. For example, if only tv_name is absent, fifteen lookups succeed and the message names
    // tv_name. If several ids are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      // The id keeps its mixed-case name cardNum, so the R.id reference must match that spelling
      // exactly.
      id = R.id.customer_add_cardNum;
      TextView customerAddCardNum = rootView.findViewById(id);
      if (customerAddCardNum == null) {
        break missingId;
      }

      id = R.id.customer_add_extra_lv;
      // findViewById infers its return type from the variable. A view with this id that is not a
      // SimpleListView throws ClassCastException here, not the missing-view message.
      SimpleListView customerAddExtraLv = rootView.findViewById(id);
      if (customerAddExtraLv == null) {
        break missingId;
      }

      id = R.id.customer_add_mobile;
      TextView customerAddMobile = rootView.findViewById(id);
      if (customerAddMobile == null) {
        break missingId;
      }

      id = R.id.customer_add_mobile2;
      TextView customerAddMobile2 = rootView.findViewById(id);
      if (customerAddMobile2 == null) {
        break missingId;
      }

      id = R.id.customer_add_mobile3;
      TextView customerAddMobile3 = rootView.findViewById(id);
      if (customerAddMobile3 == null) {
        break missingId;
      }

      id = R.id.customer_add_name;
      TextView customerAddName = rootView.findViewById(id);
      if (customerAddName == null) {
        break missingId;
      }

      id = R.id.customer_add_remark;
      TextView customerAddRemark = rootView.findViewById(id);
      if (customerAddRemark == null) {
        break missingId;
      }

      id = R.id.line_base;
      View lineBase = rootView.findViewById(id);
      if (lineBase == null) {
        break missingId;
      }

      id = R.id.rl_othermobiles;
      // This view and rl_topview are only checked for presence and type; their children are found
      // separately by id from the root.
      RelativeLayout rlOthermobiles = rootView.findViewById(id);
      if (rlOthermobiles == null) {
        break missingId;
      }

      id = R.id.rl_topview;
      RelativeLayout rlTopview = rootView.findViewById(id);
      if (rlTopview == null) {
        break missingId;
      }

      id = R.id.show_customer_title;
      TextView showCustomerTitle = rootView.findViewById(id);
      if (showCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile2;
      TextView tvMobile2 = rootView.findViewById(id);
      if (tvMobile2 == null) {
        break missingId;
      }

      id = R.id.tv_mobile3;
      TextView tvMobile3 = rootView.findViewById(id);
      if (tvMobile3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemShowCustomerBaseInfoBinding((RelativeLayout) rootView, cardNum,
          customerAddCardNum, customerAddExtraLv, customerAddMobile, customerAddMobile2,
          customerAddMobile3, customerAddName, customerAddRemark, lineBase, rlOthermobiles,
          rlTopview, showCustomerTitle, tvMobile, tvMobile2, tvMobile3, tvName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
