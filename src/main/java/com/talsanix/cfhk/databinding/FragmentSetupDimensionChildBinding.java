/*
 * Holds typed references to the two required children of the fragment_setup_dimension_child
 * layout, a FlexboxLayout and a Button, under a ConstraintLayout root. The inflate overloads build
 * the tree and pass it to bind. bind checks sdcFlexboxLayout first and then sdcStld, and throws a
 * NullPointerException that names the first one absent.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSetupDimensionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout sdcFlexboxLayout;

  @NonNull
  public final Button sdcStld;

  private FragmentSetupDimensionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout sdcFlexboxLayout, @NonNull Button sdcStld) {
    this.rootView = rootView;
    this.sdcFlexboxLayout = sdcFlexboxLayout;
    this.sdcStld = sdcStld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDimensionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDimensionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is the layout's own
    // root; attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.fragment_setup_dimension_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDimensionChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.sdcFlexboxLayout;
      FlexboxLayout sdcFlexboxLayout = rootView.findViewById(R.id.sdcFlexboxLayout);
      if (sdcFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.sdcStld;
      Button sdcStld = rootView.findViewById(R.id.sdcStld);
      if (sdcStld == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSetupDimensionChildBinding((ConstraintLayout) rootView, sdcFlexboxLayout,
          sdcStld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
