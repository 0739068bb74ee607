/*
 * Binds the activity_consultant_list layout, a RelativeLayout root holding five required views.
 * They are looked up in the same order and with the same ids as the first five in
 * ActivityAllocConsultantBinding, which also has tv_qiehuan. The inflate overloads inflate the
 * tree and hand it to bind. bind returns an instance only if all five views are found, and
 * otherwise throws an exception naming the first absent id.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.CustomEditText;

public final class ActivityConsultantListBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after each view has been checked.
   */
  private ActivityConsultantListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView coulsantRv, @NonNull CustomEditText customerSearchEt,
      @NonNull Button dismanagerSave, @NonNull View line, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.coulsantRv = coulsantRv;
    this.customerSearchEt = customerSearchEt;
    this.dismanagerSave = dismanagerSave;
    this.line = line;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, happens through addView,
    // so the returned binding always wraps the layout's own root. A true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_consultant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultantListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.coulsant_rv;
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

      // Throws ClassCastException if the root element of the layout is not a RelativeLayout.
      return new ActivityConsultantListBinding((RelativeLayout) rootView, coulsantRv,
          customerSearchEt, dismanagerSave, line, llTop);
    }
    // Example: with only ll_top missing, the four earlier lookups pass and the message names
    // ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
