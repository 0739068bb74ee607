/*
 * Binds the fragment_person2 layout to two fields: an avatar container and an included toolbar,
 * which is wrapped in a nested CommonActivityToolbarBinding. inflate creates the views and defers
 * to bind, which returns a binding only when both IDs are found.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentPerson2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout personRlAvatar;

  /**
   * Holds the nested binding rather than the raw view, so the toolbar's children are reached
   * through personToolBar's own fields.
   */
  @NonNull
  public final CommonActivityToolbarBinding personToolBar;

  private FragmentPerson2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout personRlAvatar, @NonNull CommonActivityToolbarBinding personToolBar) {
    this.rootView = rootView;
    this.personRlAvatar = personRlAvatar;
    this.personToolBar = personToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerson2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerson2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_person2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerson2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.person_rl_avatar;
      RelativeLayout personRlAvatar = rootView.findViewById(id);
      if (personRlAvatar == null) {
        break missingId;
      }

      id = R.id.person_tool_bar;
      // Found as a plain View, then passed to CommonActivityToolbarBinding.bind to build the
      // nested binding stored in personToolBar.
      View personToolBar = rootView.findViewById(id);
      if (personToolBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never handed null.
      CommonActivityToolbarBinding binding_personToolBar = CommonActivityToolbarBinding.bind(personToolBar);

      return new FragmentPerson2Binding((ConstraintLayout) rootView, personRlAvatar,
          binding_personToolBar);
    }
    // If person_rl_avatar is missing, id still holds its ID, so the message names person_rl_avatar
    // and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
