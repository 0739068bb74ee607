/*
 * Wraps the view tree of the activity_logout layout, giving typed fields for its five required
 * views. One of those views is a ComposeView that can host Compose content inside this classic
 * view tree. inflate builds the tree and delegates to bind, and bind either returns a fully
 * populated binding or throws, so callers never see a null field.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * Built only through bind, since the constructor is private, so an instance exists only for a tree
 * that passed every lookup.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutCl;

  @NonNull
  public final ImageView ibPic;

  /**
   * Typed as ComposeView, so the view under my_composable must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public final TextView personSvLogout;

  @NonNull
  public final TextView tvVersion;

  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aboutCl,
      @NonNull ImageView ibPic, @NonNull ComposeView myComposable, @NonNull TextView personSvLogout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutCl = aboutCl;
    this.ibPic = ibPic;
    this.myComposable = myComposable;
    this.personSvLogout = personSvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while leaving attachToRoot false lets the inflater build the root's layout
   * params from parent; the root is attached here only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // about_cl is looked up first, so if both about_cl and tv_version are absent the message
      // names about_cl and tv_version is never searched.
      id = R.id.about_cl;
      ConstraintLayout aboutCl = rootView.findViewById(id);
      if (aboutCl == null) {
        break missingId;
      }

      id = R.id.ib_pic;
      ImageView ibPic = rootView.findViewById(id);
      if (ibPic == null) {
        break missingId;
      }

      id = R.id.my_composable;
      ComposeView myComposable = rootView.findViewById(id);
      if (myComposable == null) {
        break missingId;
      }

      id = R.id.person_sv_logout;
      TextView personSvLogout = rootView.findViewById(id);
      if (personSvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, and it runs only
      // after the five lookups succeed.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, aboutCl, ibPic, myComposable,
          personSvLogout, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
