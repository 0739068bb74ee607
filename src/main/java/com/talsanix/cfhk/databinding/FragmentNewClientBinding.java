/*
 * Wraps the new-client layout, rooted in a ConstraintLayout, and exposes its frame, tab strip and
 * card container as final fields. inflate builds the views and passes the root to bind. bind looks
 * up the three children by ID in field order and throws a NullPointerException naming the first
 * one absent, so a returned instance always has every field set.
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

public final class FragmentNewClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ncFl;

  @NonNull
  public final TabLayout ncTab;

  @NonNull
  public final CardView ncTabContainer;

  private FragmentNewClientBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ncFl,
      @NonNull TabLayout ncTab, @NonNull CardView ncTabContainer) {
    this.rootView = rootView;
    this.ncFl = ncFl;
    this.ncTab = ncTab;
    this.ncTabContainer = ncTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent afterward,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_new_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewClientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id holds the ID being tried when the block is left; if ncTabContainer is absent, the message
    // ends in :id/ncTabContainer.
    missingId: {
      id = R.id.ncFl;
      FrameLayout ncFl = rootView.findViewById(id);
      if (ncFl == null) {
        break missingId;
      }

      id = R.id.ncTab;
      TabLayout ncTab = rootView.findViewById(id);
      if (ncTab == null) {
        break missingId;
      }

      id = R.id.ncTabContainer;
      CardView ncTabContainer = rootView.findViewById(id);
      if (ncTabContainer == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new FragmentNewClientBinding((ConstraintLayout) rootView, ncFl, ncTab, ncTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
