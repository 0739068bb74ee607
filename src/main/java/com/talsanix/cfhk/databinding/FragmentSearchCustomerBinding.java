/*
 * Wraps the inflated fragment_search_customer layout so callers reach its nine required child
 * views through typed final fields instead of repeated lookups. Either inflate overload creates
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and builds
 * the holder only when all of them are found. If any lookup returns null, bind throws a
 * NullPointerException naming that view's resource, so a layout that drops or renames one of these
 * ids fails when bound rather than at first use.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SearchView;

public final class FragmentSearchCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchView customerSearchEt;

  @NonNull
  public final LinearLayout llBottomParent;

  @NonNull
  public final RecyclerView searchListRv;

  @NonNull
  public final LinearLayout searchTop;

  @NonNull
  public final FrameLayout tagFragment;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectGc;

  @NonNull
  public final TextView tvSelectNo;

  @NonNull
  public final TextView tvSelectRefer;

  private FragmentSearchCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView customerSearchEt, @NonNull LinearLayout llBottomParent,
      @NonNull RecyclerView searchListRv, @NonNull LinearLayout searchTop,
      @NonNull FrameLayout tagFragment, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectGc, @NonNull TextView tvSelectNo, @NonNull TextView tvSelectRefer) {
    this.rootView = rootView;
    this.customerSearchEt = customerSearchEt;
    this.llBottomParent = llBottomParent;
    this.searchListRv = searchListRv;
    this.searchTop = searchTop;
    this.tagFragment = tagFragment;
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
  public static FragmentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while keeping it detached; attaching, if asked, happens next, so bind still
    // receives the layout's own root rather than the parent that a true attachToRoot would return.
    View root = inflater.inflate(R.layout.fragment_search_customer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view just found missing; e.g. if
      // customer_search_et is found but ll_bottom_parent is not, id holds R.id.ll_bottom_parent
      // and the message names it.
      id = R.id.customer_search_et;
      SearchView customerSearchEt = rootView.findViewById(R.id.customer_search_et);
      if (customerSearchEt == null) {
        break missingId;
      }

      id = R.id.ll_bottom_parent;
      LinearLayout llBottomParent = rootView.findViewById(R.id.ll_bottom_parent);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.search_list_rv;
      RecyclerView searchListRv = rootView.findViewById(R.id.search_list_rv);
      if (searchListRv == null) {
        break missingId;
      }

      id = R.id.search_top;
      LinearLayout searchTop = rootView.findViewById(R.id.search_top);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.tagFragment;
      FrameLayout tagFragment = rootView.findViewById(R.id.tagFragment);
      if (tagFragment == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_gc;
      TextView tvSelectGc = rootView.findViewById(R.id.tv_select_gc);
      if (tvSelectGc == null) {
        break missingId;
      }

      id = R.id.tv_select_no;
      TextView tvSelectNo = rootView.findViewById(R.id.tv_select_no);
      if (tvSelectNo == null) {
        break missingId;
      }

      id = R.id.tv_select_refer;
      TextView tvSelectRefer = rootView.findViewById(R.id.tv_select_refer);
      if (tvSelectRefer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSearchCustomerBinding((RelativeLayout) rootView, customerSearchEt,
          llBottomParent, searchListRv, searchTop, tagFragment, tvSelectAll, tvSelectGc,
          tvSelectNo, tvSelectRefer);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.talsanix.cfhk:id/search_top", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
