package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code dialog_customer_query.xml}.
 */
public final class DialogCustomerQueryBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. bind casts to it only after all eight required children have been
   * found.
   */
  private final LinearLayout rootView;

  public final TextView dialogOk;

  public final ImageView ivCall;

  public final TextView tvCreatetime;

  public final TextView tvLasttime;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvStatus;

  public final TextView tvTopTip;

  private DialogCustomerQueryBinding(LinearLayout rootView, TextView dialogOk, ImageView ivCall,
      TextView tvCreatetime, TextView tvLasttime, TextView tvName, TextView tvPhone,
      TextView tvStatus, TextView tvTopTip) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.ivCall = ivCall;
    this.tvCreatetime = tvCreatetime;
    this.tvLasttime = tvLasttime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTopTip = tvTopTip;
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
  public static DialogCustomerQueryBinding inflate(LayoutInflater layoutInflater) {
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
  public static DialogCustomerQueryBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // The false flag keeps the inflated layout root as the value handed to bind. Attachment is
    // done separately below.
    View view = layoutInflater.inflate(R.layout.dialog_customer_query, root, false);
    // A null root with attachToRoot true throws NullPointerException here.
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
  public static DialogCustomerQueryBinding bind(View rootView) {
    // id is declared outside the labelled block so it can still be read after a break.
    int id;
    missingId: {
      // The checks run in field order. When several views are absent, the message names whichever
      // comes first, starting with dialog_ok.
      id = R.id.dialog_ok;
      TextView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_createtime;
      TextView tvCreatetime = rootView.findViewById(id);
      if (tvCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_lasttime;
      TextView tvLasttime = rootView.findViewById(id);
      if (tvLasttime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before any wrong root type.
      return new DialogCustomerQueryBinding((LinearLayout) rootView, dialogOk, ivCall,
          tvCreatetime, tvLasttime, tvName, tvPhone, tvStatus, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
