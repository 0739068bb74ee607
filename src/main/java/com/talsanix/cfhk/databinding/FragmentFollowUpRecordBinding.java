/*
 * Wraps the inflated follow-up record layout, whose root must be a ConstraintLayout, and exposes
 * its frame, tab strip and card container as final fields. inflate builds the view tree and passes
 * the root to bind, or callers call bind on a view they already have. bind resolves each child by
 * ID and throws on the first one it cannot find. The constructor is private, so every instance has
 * passed those checks.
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

public final class FragmentFollowUpRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout furFl;

  @NonNull
  public final TabLayout furTab;

  @NonNull
  public final CardView furTabContainer;

  private FragmentFollowUpRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout furFl, @NonNull TabLayout furTab, @NonNull CardView furTabContainer) {
    this.rootView = rootView;
    this.furFl = furFl;
    this.furTab = furTab;
    this.furTabContainer = furTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens below, and passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_follow_up_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowUpRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id keeps the last ID tried, so if furTab is absent the block exits with id equal to
    // R.id.furTab and the message names that view.
    missingId: {
      id = R.id.furFl;
      FrameLayout furFl = rootView.findViewById(id);
      if (furFl == null) {
        break missingId;
      }

      id = R.id.furTab;
      TabLayout furTab = rootView.findViewById(id);
      if (furTab == null) {
        break missingId;
      }

      id = R.id.furTabContainer;
      CardView furTabContainer = rootView.findViewById(id);
      if (furTabContainer == null) {
        break missingId;
      }

      return new FragmentFollowUpRecordBinding((ConstraintLayout) rootView, furFl, furTab,
          furTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
