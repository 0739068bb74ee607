/*
 * Wraps the fragment_visit_client layout: a ConstraintLayout root holding a FrameLayout vcFl, a
 * TabLayout vcTab and a CardView vcTabContainer. bind checks them in that order and builds the
 * holder only when all three are found; the first absent one is named in a NullPointerException.
 * The inflate overloads only create the tree, optionally attach it to a parent, and delegate to
 * bind.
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

public final class FragmentVisitClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vcFl;

  @NonNull
  public final TabLayout vcTab;

  @NonNull
  public final CardView vcTabContainer;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private FragmentVisitClientBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout vcFl,
      @NonNull TabLayout vcTab, @NonNull CardView vcTabContainer) {
    this.rootView = rootView;
    this.vcFl = vcFl;
    this.vcTab = vcTab;
    this.vcTabContainer = vcTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_visit_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitClientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.vcFl;
      FrameLayout vcFl = rootView.findViewById(R.id.vcFl);
      if (vcFl == null) {
        break missingId;
      }

      id = R.id.vcTab;
      TabLayout vcTab = rootView.findViewById(R.id.vcTab);
      if (vcTab == null) {
        break missingId;
      }

      id = R.id.vcTabContainer;
      CardView vcTabContainer = rootView.findViewById(R.id.vcTabContainer);
      if (vcTabContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new FragmentVisitClientBinding((ConstraintLayout) rootView, vcFl, vcTab,
          vcTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
