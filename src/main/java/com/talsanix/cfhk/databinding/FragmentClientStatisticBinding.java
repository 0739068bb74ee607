/*
 * Binds the fragment_client_statistic layout, exposing its clientStatisticTab TabLayout and
 * clientStatisticVp ViewPager2 under a ConstraintLayout root. The tabs and pager are only handed
 * out here; this class does not connect them. bind checks the tab id before the pager id and
 * throws a NullPointerException naming the first one absent.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.cfhk.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentClientStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout clientStatisticTab;

  @NonNull
  public final ViewPager2 clientStatisticVp;

  private FragmentClientStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout clientStatisticTab, @NonNull ViewPager2 clientStatisticVp) {
    this.rootView = rootView;
    this.clientStatisticTab = clientStatisticTab;
    this.clientStatisticVp = clientStatisticVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root the parent's layout params without attaching
    // it; addView does that only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientStatisticBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.clientStatisticTab;
      TabLayout clientStatisticTab = rootView.findViewById(id);
      if (clientStatisticTab == null) {
        break missingId;
      }

      id = R.id.clientStatisticVp;
      // The assignment casts the found view to ViewPager2, so a view with this id but of another
      // class throws ClassCastException rather than reaching the null check.
      ViewPager2 clientStatisticVp = rootView.findViewById(id);
      if (clientStatisticVp == null) {
        break missingId;
      }

      return new FragmentClientStatisticBinding((ConstraintLayout) rootView, clientStatisticTab,
          clientStatisticVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
