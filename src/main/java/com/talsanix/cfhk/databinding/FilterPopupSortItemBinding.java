/*
 * Wraps the filter_popup_sort_item layout so callers reach its RelativeLayout root, the
 * filter_sort_cb image and the filter_sort_tv text through typed fields instead of repeated
 * lookups. Both inflate paths build the view tree and then hand it to bind. bind looks up both ids
 * below the root and builds the instance only when each is present; otherwise it throws a
 * NullPointerException that names the absent id.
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

public final class FilterPopupSortItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterSortCb;

  @NonNull
  public final TextView filterSortTv;

  private FilterPopupSortItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView filterSortCb, @NonNull TextView filterSortTv) {
    this.rootView = rootView;
    this.filterSortCb = filterSortCb;
    this.filterSortTv = filterSortTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPopupSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPopupSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false
    // defers attaching so that the addView below does it only when asked; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.filter_popup_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPopupSortItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.filter_sort_cb;
      ImageView filterSortCb = rootView.findViewById(id);
      if (filterSortCb == null) {
        break missingId;
      }

      id = R.id.filter_sort_tv;
      TextView filterSortTv = rootView.findViewById(id);
      if (filterSortTv == null) {
        break missingId;
      }

      return new FilterPopupSortItemBinding((RelativeLayout) rootView, filterSortCb, filterSortTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
