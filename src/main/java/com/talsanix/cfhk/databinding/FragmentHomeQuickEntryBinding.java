/*
 * Binds the quick entry layout, rooted in a ConstraintLayout, to a GridView, a RelativeLayout and
 * a TextView through final fields. inflate delegates to bind, which resolves the three children by
 * their snake_case IDs in field order. If any child is absent, bind throws a NullPointerException
 * naming the first one it could not find.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentHomeQuickEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed GridView to match the view found under R.id.miantab_rv; each field name is the camelCase
   * form of its XML ID.
   */
  @NonNull
  public final GridView miantabRv;

  @NonNull
  public final RelativeLayout rlTopAd;

  @NonNull
  public final TextView tvMy;

  private FragmentHomeQuickEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView miantabRv, @NonNull RelativeLayout rlTopAd, @NonNull TextView tvMy) {
    this.rootView = rootView;
    this.miantabRv = miantabRv;
    this.rlTopAd = rlTopAd;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeQuickEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If rl_top_ad is absent, id is left as R.id.rl_top_ad, and the message ends in :id/rl_top_ad.
    missingId: {
      id = R.id.miantab_rv;
      GridView miantabRv = rootView.findViewById(id);
      if (miantabRv == null) {
        break missingId;
      }

      id = R.id.rl_top_ad;
      RelativeLayout rlTopAd = rootView.findViewById(id);
      if (rlTopAd == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      return new FragmentHomeQuickEntryBinding((ConstraintLayout) rootView, miantabRv, rlTopAd,
          tvMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
