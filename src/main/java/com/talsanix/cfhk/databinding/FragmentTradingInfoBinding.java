/*
 * Wraps the fragment_trading_info layout, a ConstraintLayout root with one RecyclerView,
 * trading_record_rv, exposed as tradingRecordRv. Either inflate overload builds the tree and
 * passes it to bind, which fails with a NullPointerException naming trading_record_rv when that
 * view is absent.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentTradingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tradingRecordRv;

  private FragmentTradingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tradingRecordRv) {
    this.rootView = rootView;
    this.tradingRecordRv = tradingRecordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trading_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.trading_record_rv;
      // findViewById searches the root and all its descendants, so the RecyclerView may sit at any
      // depth in the layout.
      RecyclerView tradingRecordRv = rootView.findViewById(R.id.trading_record_rv);
      if (tradingRecordRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTradingInfoBinding((ConstraintLayout) rootView, tradingRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
