/*
 * Wraps the fragment_statistic layout, which has no child view with an id to bind, so the holder
 * keeps only its ConstraintLayout root for getRoot.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentStatisticBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is what rejects a null root; casting null alone
    // would not throw and would yield a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStatisticBinding((ConstraintLayout) rootView);
  }
}
