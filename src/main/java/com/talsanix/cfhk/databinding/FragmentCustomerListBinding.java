/*
 * Gives typed, final references to the views of the customer-list fragment layout, including two
 * bindings for included sub-layouts in place of plain views. Both inflate overloads build the
 * layout and pass its root to bind, which looks up nineteen required children by id in a fixed
 * order. For each included layout it calls that binding's own bind on the found view straight
 * away, so the inner views are resolved during this same pass. The first absent child ends the
 * lookup with a NullPointerException naming its resource; otherwise getRoot returns the same root
 * view that bind received.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.FilterTextView;

public final class FragmentCustomerListBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding rather than a view, built by passing the view found under client_res_tool_bar to
   * CommonActivityToolbarBinding.bind.
   */
  @NonNull
  public final CommonActivityToolbarBinding clientResToolBar;

  @NonNull
  public final RecyclerView customerListRv;

  @NonNull
  public final LinearLayout customerLlFilter;

  @NonNull
  public final LinearLayout customerLlOvertime;

  @NonNull
  public final FilterTextView filterAll;

  @NonNull
  public final FilterTextView filterGrid;

  @NonNull
  public final FilterTextView filterSearch;

  @NonNull
  public final FilterTextView filterSort;

  /**
   * Also a binding, built from the view found under include_mainfg_common_customer; its inner
   * views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeCommonFollowBinding includeMainfgCommonCustomer;

  @NonNull
  public final LinearLayout llBottomParent;

  @NonNull
  public final LinearLayout llTopParent;

  @NonNull
  public final TextView tvOvertimeFirst;

  @NonNull
  public final TextView tvOvertimeFour;

  @NonNull
  public final TextView tvOvertimeThree;

  @NonNull
  public final TextView tvOvertimeTwo;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectGc;

  @NonNull
  public final TextView tvSelectNo;

  @NonNull
  public final TextView tvSelectRefer;

  private FragmentCustomerListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonActivityToolbarBinding clientResToolBar,
      @NonNull RecyclerView customerListRv, @NonNull LinearLayout customerLlFilter,
      @NonNull LinearLayout customerLlOvertime, @NonNull FilterTextView filterAll,
      @NonNull FilterTextView filterGrid, @NonNull FilterTextView filterSearch,
      @NonNull FilterTextView filterSort,
      @NonNull IncludeCommonFollowBinding includeMainfgCommonCustomer,
      @NonNull LinearLayout llBottomParent, @NonNull LinearLayout llTopParent,
      @NonNull TextView tvOvertimeFirst, @NonNull TextView tvOvertimeFour,
      @NonNull TextView tvOvertimeThree, @NonNull TextView tvOvertimeTwo,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectGc, @NonNull TextView tvSelectNo,
      @NonNull TextView tvSelectRefer) {
    this.rootView = rootView;
    this.clientResToolBar = clientResToolBar;
    this.customerListRv = customerListRv;
    this.customerLlFilter = customerLlFilter;
    this.customerLlOvertime = customerLlOvertime;
    this.filterAll = filterAll;
    this.filterGrid = filterGrid;
    this.filterSearch = filterSearch;
    this.filterSort = filterSort;
    this.includeMainfgCommonCustomer = includeMainfgCommonCustomer;
    this.llBottomParent = llBottomParent;
    this.llTopParent = llTopParent;
    this.tvOvertimeFirst = tvOvertimeFirst;
    this.tvOvertimeFour = tvOvertimeFour;
    this.tvOvertimeThree = tvOvertimeThree;
    this.tvOvertimeTwo = tvOvertimeTwo;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectGc = tvSelectGc;
    this.tvSelectNo = tvSelectNo;
    this.tvSelectRefer = tvSelectRefer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the layout_ attributes on the layout's root element are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below so that
    // the inflated root itself, and not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step assigns id before its lookup, so after a break id names the failed view; for
    // example, if filter_grid is absent, id holds R.id.filter_grid, the toolbar binding and the
    // views found before it are discarded, and the later ids are never checked.
    missingId: {
      id = R.id.client_res_tool_bar;
      // Looked up as a plain View because only the binding built from it is kept.
      View clientResToolBar = rootView.findViewById(id);
      if (clientResToolBar == null) {
        break missingId;
      }
      // Runs before any later lookup, so anything CommonActivityToolbarBinding.bind throws leaves
      // this method directly, without the missing-id message below, and the remaining views are
      // never checked.
      CommonActivityToolbarBinding binding_clientResToolBar = CommonActivityToolbarBinding.bind(clientResToolBar);

      id = R.id.customer_list_rv;
      RecyclerView customerListRv = rootView.findViewById(id);
      if (customerListRv == null) {
        break missingId;
      }

      id = R.id.customer_ll_filter;
      LinearLayout customerLlFilter = rootView.findViewById(id);
      if (customerLlFilter == null) {
        break missingId;
      }

      id = R.id.customer_ll_overtime;
      LinearLayout customerLlOvertime = rootView.findViewById(id);
      if (customerLlOvertime == null) {
        break missingId;
      }

      id = R.id.filter_all;
      FilterTextView filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_grid;
      FilterTextView filterGrid = rootView.findViewById(id);
      if (filterGrid == null) {
        break missingId;
      }

      id = R.id.filter_search;
      FilterTextView filterSearch = rootView.findViewById(id);
      if (filterSearch == null) {
        break missingId;
      }

      id = R.id.filter_sort;
      FilterTextView filterSort = rootView.findViewById(id);
      if (filterSort == null) {
        break missingId;
      }

      id = R.id.include_mainfg_common_customer;
      // Fetched as a plain View for the same reason as the toolbar: only the nested binding is
      // stored.
      View includeMainfgCommonCustomer = rootView.findViewById(id);
      if (includeMainfgCommonCustomer == null) {
        break missingId;
      }
      // The nested bind runs between the filter lookups and the parent-layout lookups, and nothing
      // it throws is caught here.
      IncludeCommonFollowBinding binding_includeMainfgCommonCustomer = IncludeCommonFollowBinding.bind(includeMainfgCommonCustomer);

      id = R.id.ll_bottom_parent;
      LinearLayout llBottomParent = rootView.findViewById(id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.ll_top_parent;
      LinearLayout llTopParent = rootView.findViewById(id);
      if (llTopParent == null) {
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

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_gc;
      TextView tvSelectGc = rootView.findViewById(id);
      if (tvSelectGc == null) {
        break missingId;
      }

      id = R.id.tv_select_no;
      TextView tvSelectNo = rootView.findViewById(id);
      if (tvSelectNo == null) {
        break missingId;
      }

      id = R.id.tv_select_refer;
      TextView tvSelectRefer = rootView.findViewById(id);
      if (tvSelectRefer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new FragmentCustomerListBinding((RelativeLayout) rootView, binding_clientResToolBar,
          customerListRv, customerLlFilter, customerLlOvertime, filterAll, filterGrid, filterSearch,
          filterSort, binding_includeMainfgCommonCustomer, llBottomParent, llTopParent,
          tvOvertimeFirst, tvOvertimeFour, tvOvertimeThree, tvOvertimeTwo, tvSelectAll,
          tvSelectGc, tvSelectNo, tvSelectRefer);
    }
    // Builds the message from the full resource name, giving for example "Missing required view
    // with ID: <package>:id/tv_select_gc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
