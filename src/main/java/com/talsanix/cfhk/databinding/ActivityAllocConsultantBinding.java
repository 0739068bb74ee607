/*
 * Gives typed access to the six required views of the activity_alloc_consultant layout, which sit
 * under a RelativeLayout root. Both inflate overloads end in bind, which checks the views in
 * declaration order and builds the object only once every one is present. The first absent id ends
 * the search with an exception. The fields are final, so a binding always refers to the views
 * found when bind ran.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.CustomEditText;

public final class ActivityAllocConsultantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView coulsantRv;

  @NonNull
  public final CustomEditText customerSearchEt;

  @NonNull
  public final Button dismanagerSave;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvQiehuan;

  /**
   * Reached only from bind, so every argument here is already non-null.
   */
  private ActivityAllocConsultantBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView coulsantRv, @NonNull CustomEditText customerSearchEt,
      @NonNull Button dismanagerSave, @NonNull View line, @NonNull LinearLayout llTop,
      @NonNull TextView tvQiehuan) {
    this.rootView = rootView;
    this.coulsantRv = coulsantRv;
    this.customerSearchEt = customerSearchEt;
    this.dismanagerSave = dismanagerSave;
    this.line = line;
    this.llTop = llTop;
    this.tvQiehuan = tvQiehuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllocConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllocConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand so that bind receives the
    // inflated root and not the parent. If attachToParent is true and the parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.activity_alloc_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllocConsultantBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.coulsant_rv;
      // The search covers rootView and all its descendants, so the RecyclerView may sit at any
      // depth.
      RecyclerView coulsantRv = rootView.findViewById(id);
      if (coulsantRv == null) {
        break missingId;
      }

      id = R.id.customer_search_et;
      CustomEditText customerSearchEt = rootView.findViewById(id);
      if (customerSearchEt == null) {
        break missingId;
      }

      id = R.id.dismanager_save;
      Button dismanagerSave = rootView.findViewById(id);
      if (dismanagerSave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_qiehuan;
      TextView tvQiehuan = rootView.findViewById(id);
      if (tvQiehuan == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type fails this cast.
      return new ActivityAllocConsultantBinding((RelativeLayout) rootView, coulsantRv,
          customerSearchEt, dismanagerSave, line, llTop, tvQiehuan);
    }
    // Example: if customer_search_et is absent, coulsant_rv passes, id holds
    // R.id.customer_search_et, and that name appears in the message; the later four ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
