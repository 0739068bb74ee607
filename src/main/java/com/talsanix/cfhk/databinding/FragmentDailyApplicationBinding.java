/*
 * Binds the fragment_daily_application layout to one typed RecyclerView reference under a
 * RelativeLayout root. Both inflate overloads inflate the tree and pass its root to bind, which
 * builds the binding only if menu_quick_rv is found.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentDailyApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView menuQuickRv;

  private FragmentDailyApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView menuQuickRv) {
    this.rootView = rootView;
    this.menuQuickRv = menuQuickRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_application, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The single lookup; if it fails, id holds R.id.menu_quick_rv and the thrown message names
      // menu_quick_rv.
      id = R.id.menu_quick_rv;
      RecyclerView menuQuickRv = rootView.findViewById(id);
      if (menuQuickRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, a case the missing-ID
      // path does not cover.
      return new FragmentDailyApplicationBinding((RelativeLayout) rootView, menuQuickRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
