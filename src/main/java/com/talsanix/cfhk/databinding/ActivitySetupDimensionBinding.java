/*
 * Exposes the seven views of the activity_setup_dimension layout as typed final fields: a
 * ConstraintLayout tree that mixes platform, AndroidX, Material and Flexbox widgets. inflate turns
 * the layout resource into views and passes the root to bind. bind resolves each id in turn,
 * throws on the first absent one, and only then calls the private constructor. Callers therefore
 * receive either a fully populated instance or an exception.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.cfhk.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySetupDimensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout sdDimensionTab;

  @NonNull
  public final ViewPager2 sdDimensionVp;

  @NonNull
  public final FlexboxLayout sdMyDimensionContainer;

  @NonNull
  public final TextView sdMyDimensionTitle;

  @NonNull
  public final Button sdSave;

  /**
   * An AndroidX Toolbar, not the platform android.widget.Toolbar; the lookup in bind casts to this
   * class, so the layout must use the same one.
   */
  @NonNull
  public final Toolbar sdToolbar;

  @NonNull
  public final TextView sdToolbarTitle;

  private ActivitySetupDimensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout sdDimensionTab, @NonNull ViewPager2 sdDimensionVp,
      @NonNull FlexboxLayout sdMyDimensionContainer, @NonNull TextView sdMyDimensionTitle,
      @NonNull Button sdSave, @NonNull Toolbar sdToolbar, @NonNull TextView sdToolbarTitle) {
    this.rootView = rootView;
    this.sdDimensionTab = sdDimensionTab;
    this.sdDimensionVp = sdDimensionVp;
    this.sdMyDimensionContainer = sdMyDimensionContainer;
    this.sdMyDimensionTitle = sdMyDimensionTitle;
    this.sdSave = sdSave;
    this.sdToolbar = sdToolbar;
    this.sdToolbarTitle = sdToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment, when asked for, is done separately
    // below so the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_setup_dimension, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupDimensionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Order matters only for error reporting: if sdSave and sdToolbar were both absent, the
      // block would break at sdSave, the earlier check, and the message would name that id.
      id = R.id.sdDimensionTab;
      TabLayout sdDimensionTab = rootView.findViewById(id);
      if (sdDimensionTab == null) {
        break missingId;
      }

      id = R.id.sdDimensionVp;
      ViewPager2 sdDimensionVp = rootView.findViewById(id);
      if (sdDimensionVp == null) {
        break missingId;
      }

      id = R.id.sdMyDimensionContainer;
      FlexboxLayout sdMyDimensionContainer = rootView.findViewById(id);
      if (sdMyDimensionContainer == null) {
        break missingId;
      }

      id = R.id.sdMyDimensionTitle;
      TextView sdMyDimensionTitle = rootView.findViewById(id);
      if (sdMyDimensionTitle == null) {
        break missingId;
      }

      id = R.id.sdSave;
      Button sdSave = rootView.findViewById(id);
      if (sdSave == null) {
        break missingId;
      }

      id = R.id.sdToolbar;
      Toolbar sdToolbar = rootView.findViewById(id);
      if (sdToolbar == null) {
        break missingId;
      }

      id = R.id.sdToolbarTitle;
      TextView sdToolbarTitle = rootView.findViewById(id);
      if (sdToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast then requires the root to
      // be a ConstraintLayout.
      return new ActivitySetupDimensionBinding((ConstraintLayout) rootView, sdDimensionTab,
          sdDimensionVp, sdMyDimensionContainer, sdMyDimensionTitle, sdSave, sdToolbar,
          sdToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
