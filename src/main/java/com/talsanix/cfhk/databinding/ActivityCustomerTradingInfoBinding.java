/*
 * Binds the customer trading info layout to typed view fields. inflate builds
 * R.layout.activity_customer_trading_info and hands its root to bind. bind looks up seventeen
 * child views by ID and passes them, with the root, into the private constructor. The resulting
 * object holds only final references, so callers reach views through its fields and put getRoot()
 * on screen. A lookup that finds nothing ends bind with a NullPointerException naming the missing
 * ID, so no instance ever exists with a null field.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleListView;

public final class ActivityCustomerTradingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot(); bind fills
   * it by casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llTrad;

  /**
   * rvPayList and rvTradingList are the project's own SimpleListView type. This class only stores
   * the references and sets no adapter or data on them.
   */
  @NonNull
  public final SimpleListView rvPayList;

  @NonNull
  public final SimpleListView rvTradingList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOvertimeFirst;

  @NonNull
  public final TextView tvOvertimeFour;

  @NonNull
  public final TextView tvOvertimeThree;

  @NonNull
  public final TextView tvOvertimeTwo;

  @NonNull
  public final TextView tvRoomArea;

  @NonNull
  public final TextView tvRoomAreaValue;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvRoomNumValue;

  @NonNull
  public final TextView tvRoomPatten;

  @NonNull
  public final TextView tvRoomPattenValue;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references without further checks.
   */
  private ActivityCustomerTradingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull View line2, @NonNull LinearLayout llTrad,
      @NonNull SimpleListView rvPayList, @NonNull SimpleListView rvTradingList,
      @NonNull TextView tvName, @NonNull TextView tvOvertimeFirst, @NonNull TextView tvOvertimeFour,
      @NonNull TextView tvOvertimeThree, @NonNull TextView tvOvertimeTwo,
      @NonNull TextView tvRoomArea, @NonNull TextView tvRoomAreaValue, @NonNull TextView tvRoomNum,
      @NonNull TextView tvRoomNumValue, @NonNull TextView tvRoomPatten,
      @NonNull TextView tvRoomPattenValue, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.llTrad = llTrad;
    this.rvPayList = rvPayList;
    this.rvTradingList = rvTradingList;
    this.tvName = tvName;
    this.tvOvertimeFirst = tvOvertimeFirst;
    this.tvOvertimeFour = tvOvertimeFour;
    this.tvOvertimeThree = tvOvertimeThree;
    this.tvOvertimeTwo = tvOvertimeTwo;
    this.tvRoomArea = tvRoomArea;
    this.tvRoomAreaValue = tvRoomAreaValue;
    this.tvRoomNum = tvRoomNum;
    this.tvRoomNumValue = tvRoomNumValue;
    this.tvRoomPatten = tvRoomPatten;
    this.tvRoomPattenValue = tvRoomPattenValue;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same root view that bind received, so the view a caller adds to the screen is the
   * one all these fields live under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityCustomerTradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can compute layout params. false makes inflate return
    // the layout's own root rather than the parent, which is the tree bind must search.
    View root = inflater.inflate(R.layout.activity_customer_trading_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTradingInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both line and tv_status were
    // absent, only line would be reported.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_trad;
      LinearLayout llTrad = rootView.findViewById(id);
      if (llTrad == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      SimpleListView rvPayList = rootView.findViewById(id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.rv_trading_list;
      SimpleListView rvTradingList = rootView.findViewById(id);
      if (rvTradingList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overtime_first;
      TextView tvOvertimeFirst = rootView.findViewById(id);
      if (tvOvertimeFirst == null) {
        break missingId;
      }

      id = R.id.tv_overtime_four;
      TextView tvOvertimeFour = rootView.findViewById(id);
      if (tvOvertimeFour == null) {
        break missingId;
      }

      id = R.id.tv_overtime_three;
      TextView tvOvertimeThree = rootView.findViewById(id);
      if (tvOvertimeThree == null) {
        break missingId;
      }

      id = R.id.tv_overtime_two;
      TextView tvOvertimeTwo = rootView.findViewById(id);
      if (tvOvertimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_room_area;
      TextView tvRoomArea = rootView.findViewById(id);
      if (tvRoomArea == null) {
        break missingId;
      }

      id = R.id.tv_room_area_value;
      TextView tvRoomAreaValue = rootView.findViewById(id);
      if (tvRoomAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_room_num_value;
      TextView tvRoomNumValue = rootView.findViewById(id);
      if (tvRoomNumValue == null) {
        break missingId;
      }

      id = R.id.tv_room_patten;
      TextView tvRoomPatten = rootView.findViewById(id);
      if (tvRoomPatten == null) {
        break missingId;
      }

      id = R.id.tv_room_patten_value;
      TextView tvRoomPattenValue = rootView.findViewById(id);
      if (tvRoomPattenValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityCustomerTradingInfoBinding((ConstraintLayout) rootView, line, line2,
          llTrad, rvPayList, rvTradingList, tvName, tvOvertimeFirst, tvOvertimeFour,
          tvOvertimeThree, tvOvertimeTwo, tvRoomArea, tvRoomAreaValue, tvRoomNum, tvRoomNumValue,
          tvRoomPatten, tvRoomPattenValue, tvStatus);
    }
    // Turns the numeric id into its resource name for the message, so a missing status view is
    // reported by its entry name tv_status rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
