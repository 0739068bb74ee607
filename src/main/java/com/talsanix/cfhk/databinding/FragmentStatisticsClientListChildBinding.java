/*
 * Wraps the fragment_statistics_client_list_child layout, whose root is itself a RecyclerView.
 * bind casts the root view once for getRoot and once for sclcRecyclerView, so both refer to the
 * same object and no child lookup happens.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentStatisticsClientListChildBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView sclcRecyclerView;

  private FragmentStatisticsClientListChildBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView sclcRecyclerView) {
    this.rootView = rootView;
    this.sclcRecyclerView = sclcRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsClientListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsClientListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics_client_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsClientListChildBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null; without it a null root would produce a holder
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here, before the holder is
    // built.
    RecyclerView sclcRecyclerView = (RecyclerView) rootView;

    return new FragmentStatisticsClientListChildBinding((RecyclerView) rootView, sclcRecyclerView);
  }
}
