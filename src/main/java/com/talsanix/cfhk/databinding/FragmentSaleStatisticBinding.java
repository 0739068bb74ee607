/*
 * Binds fragment_sale_statistic to three fields: a frame layout, a Material TabLayout and a
 * CardView, all under a ConstraintLayout root. inflate creates the tree, and bind checks the three
 * IDs in order before building the binding.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSaleStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ssFl;

  /**
   * TabLayout comes from the Material Components library; this class adds no tabs or listeners to
   * it.
   */
  @NonNull
  public final TabLayout ssTab;

  @NonNull
  public final CardView ssTabContainer;

  private FragmentSaleStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ssFl, @NonNull TabLayout ssTab, @NonNull CardView ssTabContainer) {
    this.rootView = rootView;
    this.ssFl = ssFl;
    this.ssTab = ssTab;
    this.ssTabContainer = ssTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done once, by the next step.
    View root = inflater.inflate(R.layout.fragment_sale_statistic, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleStatisticBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ssFl;
      FrameLayout ssFl = rootView.findViewById(id);
      if (ssFl == null) {
        break missingId;
      }

      id = R.id.ssTab;
      TabLayout ssTab = rootView.findViewById(id);
      if (ssTab == null) {
        break missingId;
      }

      id = R.id.ssTabContainer;
      CardView ssTabContainer = rootView.findViewById(id);
      if (ssTabContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSaleStatisticBinding((ConstraintLayout) rootView, ssFl, ssTab,
          ssTabContainer);
    }
    // Example: if ssTab is missing, id holds R.id.ssTab, ssTabContainer is never looked up, and
    // the message names ssTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
