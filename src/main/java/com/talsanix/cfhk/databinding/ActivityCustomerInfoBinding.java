/*
 * Binds the activity_customer_info layout, giving typed fields for its seventeen required views
 * under a RelativeLayout root. Among them are a TabLayout, a ViewPager2 and a nested
 * ConstraintLayout. Both inflate overloads inflate the tree and pass it to bind, and bind may also
 * be used on an existing tree. bind resolves the ids one by one in field order and calls the
 * private constructor only when every view exists, so no field is ever null. The first missing id
 * stops the search and is reported in the exception.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.cfhk.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCustomerInfoBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the passed view to that type; getRoot returns this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customerAddFollow;

  @NonNull
  public final ImageView customerHead;

  /**
   * A ConstraintLayout found by its own id, separate from the RelativeLayout root.
   */
  @NonNull
  public final ConstraintLayout customerInfoBase;

  @NonNull
  public final TextView customerInfoLeft;

  @NonNull
  public final TextView customerInfoRight;

  /**
   * customerInfoTab and customerInfoVp are independent views here; nothing in this class connects
   * the tabs to the pager.
   */
  @NonNull
  public final TabLayout customerInfoTab;

  @NonNull
  public final ViewPager2 customerInfoVp;

  @NonNull
  public final TextView customerinfoTvClass;

  @NonNull
  public final TextView customerinfoTvStatus;

  @NonNull
  public final ImageView ivBiaoqian;

  @NonNull
  public final ImageView ivCopyPhone;

  @NonNull
  public final ImageView ivMakecall;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as LinearLayout in this layout, whereas ActivityAddTagsBinding's tagview is a
   * TagContainerLayout; the same id name does not mean the same view type.
   */
  @NonNull
  public final LinearLayout tagview;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  /**
   * Private, so instances exist only after bind has checked all seventeen views.
   */
  private ActivityCustomerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customerAddFollow, @NonNull ImageView customerHead,
      @NonNull ConstraintLayout customerInfoBase, @NonNull TextView customerInfoLeft,
      @NonNull TextView customerInfoRight, @NonNull TabLayout customerInfoTab,
      @NonNull ViewPager2 customerInfoVp, @NonNull TextView customerinfoTvClass,
      @NonNull TextView customerinfoTvStatus, @NonNull ImageView ivBiaoqian,
      @NonNull ImageView ivCopyPhone, @NonNull ImageView ivMakecall, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTop, @NonNull LinearLayout tagview, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone) {
    this.rootView = rootView;
    this.customerAddFollow = customerAddFollow;
    this.customerHead = customerHead;
    this.customerInfoBase = customerInfoBase;
    this.customerInfoLeft = customerInfoLeft;
    this.customerInfoRight = customerInfoRight;
    this.customerInfoTab = customerInfoTab;
    this.customerInfoVp = customerInfoVp;
    this.customerinfoTvClass = customerinfoTvClass;
    this.customerinfoTvStatus = customerinfoTvStatus;
    this.ivBiaoqian = ivBiaoqian;
    this.ivCopyPhone = ivCopyPhone;
    this.ivMakecall = ivMakecall;
    this.llStatus = llStatus;
    this.llTop = llTop;
    this.tagview = tagview;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind. For a binding built by inflate with
    // attachToParent true, this view already has the parent.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root, which bind casts. The
    // parent still provides layout params, and addView attaches the root afterwards when asked.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.customer_add_follow;
      // findViewById searches rootView and all its descendants, so a view's depth in the layout
      // does not affect the lookup.
      LinearLayout customerAddFollow = rootView.findViewById(id);
      if (customerAddFollow == null) {
        break missingId;
      }

      id = R.id.customer_head;
      ImageView customerHead = rootView.findViewById(id);
      if (customerHead == null) {
        break missingId;
      }

      id = R.id.customer_info_base;
      ConstraintLayout customerInfoBase = rootView.findViewById(id);
      if (customerInfoBase == null) {
        break missingId;
      }

      id = R.id.customer_info_left;
      TextView customerInfoLeft = rootView.findViewById(id);
      if (customerInfoLeft == null) {
        break missingId;
      }

      id = R.id.customer_info_right;
      TextView customerInfoRight = rootView.findViewById(id);
      if (customerInfoRight == null) {
        break missingId;
      }

      id = R.id.customer_info_tab;
      TabLayout customerInfoTab = rootView.findViewById(id);
      if (customerInfoTab == null) {
        break missingId;
      }

      id = R.id.customer_info_vp;
      ViewPager2 customerInfoVp = rootView.findViewById(id);
      if (customerInfoVp == null) {
        break missingId;
      }

      // customerinfoTvClass and customerinfoTvStatus use the customerinfo_ id prefix, unlike
      // customer_info_left and customer_info_right; each field name follows its id exactly.
      id = R.id.customerinfo_tv_class;
      TextView customerinfoTvClass = rootView.findViewById(id);
      if (customerinfoTvClass == null) {
        break missingId;
      }

      id = R.id.customerinfo_tv_status;
      TextView customerinfoTvStatus = rootView.findViewById(id);
      if (customerinfoTvStatus == null) {
        break missingId;
      }

      id = R.id.iv_biaoqian;
      ImageView ivBiaoqian = rootView.findViewById(id);
      if (ivBiaoqian == null) {
        break missingId;
      }

      id = R.id.iv_copy_phone;
      ImageView ivCopyPhone = rootView.findViewById(id);
      if (ivCopyPhone == null) {
        break missingId;
      }

      id = R.id.iv_makecall;
      ImageView ivMakecall = rootView.findViewById(id);
      if (ivMakecall == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tagview;
      LinearLayout tagview = rootView.findViewById(id);
      if (tagview == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivityCustomerInfoBinding((RelativeLayout) rootView, customerAddFollow,
          customerHead, customerInfoBase, customerInfoLeft, customerInfoRight, customerInfoTab,
          customerInfoVp, customerinfoTvClass, customerinfoTvStatus, ivBiaoqian, ivCopyPhone,
          ivMakecall, llStatus, llTop, tagview, tvCustomerName, tvCustomerPhone);
    }
    // Example: if iv_copy_phone is absent, the ten earlier lookups pass, id holds
    // R.id.iv_copy_phone, and the message shows its full resource name. iv_makecall and the rest
    // are not checked, even if they are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
