/*
 * Binds the activity_qr_code_list layout, which is a ConstraintLayout root holding one required
 * RecyclerView, rvQrList. inflate creates the tree and passes the root to bind. bind finds
 * rv_qr_list and wraps it with the root, or throws NullPointerException naming rv_qr_list when it
 * is absent.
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

public final class ActivityQrCodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once built, because bind refuses to construct a binding when the lookup returns null.
   */
  @NonNull
  public final RecyclerView rvQrList;

  private ActivityQrCodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQrList) {
    this.rootView = rootView;
    this.rvQrList = rvQrList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation and receives the root only when
   * attachToParent is true; a null parent with attachToParent set to true fails at addView.
   */
  @NonNull
  public static ActivityQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_qr_list;
      RecyclerView rvQrList = rootView.findViewById(id);
      if (rvQrList == null) {
        break missingId;
      }

      // Cast to ConstraintLayout after the lookup, so a root of another type throws
      // ClassCastException here.
      return new ActivityQrCodeListBinding((ConstraintLayout) rootView, rvQrList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
