/*
 * Binds the fragment_person layout to fields for eleven views. These are a settings button, an
 * avatar image and its container, four SettingView rows, an included toolbar and three text views.
 * inflate builds the tree and hands its root to bind. bind looks up the eleven IDs in field order,
 * wraps the toolbar include in its own binding, and passes everything to the private constructor.
 * getRoot then exposes the ConstraintLayout root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SettingView;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton personIbSet;

  @NonNull
  public final ImageView personIvAvatar;

  @NonNull
  public final RelativeLayout personRlAvatar;

  /**
   * The four SettingView fields use the app's own view type. If a view under one of these IDs has
   * another type, assigning the findViewById result in bind throws ClassCastException.
   */
  @NonNull
  public final SettingView personSvAbout;

  @NonNull
  public final SettingView personSvAboutUs;

  @NonNull
  public final SettingView personSvMessage;

  @NonNull
  public final SettingView personSvUpdate;

  /**
   * Nested binding for the included toolbar, built in bind from the view found under
   * person_tool_bar.
   */
  @NonNull
  public final CommonActivityToolbarBinding personToolBar;

  @NonNull
  public final TextView personTvMobile;

  @NonNull
  public final TextView personTvName;

  @NonNull
  public final TextView personTvRole;

  private FragmentPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton personIbSet, @NonNull ImageView personIvAvatar,
      @NonNull RelativeLayout personRlAvatar, @NonNull SettingView personSvAbout,
      @NonNull SettingView personSvAboutUs, @NonNull SettingView personSvMessage,
      @NonNull SettingView personSvUpdate, @NonNull CommonActivityToolbarBinding personToolBar,
      @NonNull TextView personTvMobile, @NonNull TextView personTvName,
      @NonNull TextView personTvRole) {
    this.rootView = rootView;
    this.personIbSet = personIbSet;
    this.personIvAvatar = personIvAvatar;
    this.personRlAvatar = personRlAvatar;
    this.personSvAbout = personSvAbout;
    this.personSvAboutUs = personSvAboutUs;
    this.personSvMessage = personSvMessage;
    this.personSvUpdate = personSvUpdate;
    this.personToolBar = personToolBar;
    this.personTvMobile = personTvMobile;
    this.personTvName = personTvName;
    this.personTvRole = personTvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams matching the parent's type without
    // attaching it, so attaching happens at most once, below.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.person_ib_set;
      ImageButton personIbSet = rootView.findViewById(id);
      if (personIbSet == null) {
        break missingId;
      }

      id = R.id.person_iv_avatar;
      ImageView personIvAvatar = rootView.findViewById(id);
      if (personIvAvatar == null) {
        break missingId;
      }

      id = R.id.person_rl_avatar;
      RelativeLayout personRlAvatar = rootView.findViewById(id);
      if (personRlAvatar == null) {
        break missingId;
      }

      id = R.id.person_sv_about;
      SettingView personSvAbout = rootView.findViewById(id);
      if (personSvAbout == null) {
        break missingId;
      }

      id = R.id.person_sv_about_us;
      SettingView personSvAboutUs = rootView.findViewById(id);
      if (personSvAboutUs == null) {
        break missingId;
      }

      id = R.id.person_sv_message;
      SettingView personSvMessage = rootView.findViewById(id);
      if (personSvMessage == null) {
        break missingId;
      }

      id = R.id.person_sv_update;
      SettingView personSvUpdate = rootView.findViewById(id);
      if (personSvUpdate == null) {
        break missingId;
      }

      id = R.id.person_tool_bar;
      // Found as a plain View because it is wrapped, not stored, on the next lines.
      View personToolBar = rootView.findViewById(id);
      if (personToolBar == null) {
        break missingId;
      }
      // The toolbar binding is created before the three text views are checked. If person_tv_role
      // is missing, bind still fails after this nested binding has been built, and the nested
      // binding is dropped.
      CommonActivityToolbarBinding binding_personToolBar = CommonActivityToolbarBinding.bind(personToolBar);

      id = R.id.person_tv_mobile;
      TextView personTvMobile = rootView.findViewById(id);
      if (personTvMobile == null) {
        break missingId;
      }

      id = R.id.person_tv_name;
      TextView personTvName = rootView.findViewById(id);
      if (personTvName == null) {
        break missingId;
      }

      id = R.id.person_tv_role;
      TextView personTvRole = rootView.findViewById(id);
      if (personTvRole == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Four arguments share the
      // SettingView type and three share TextView, so a swap would still compile but bind the
      // wrong views.
      return new FragmentPersonBinding((ConstraintLayout) rootView, personIbSet, personIvAvatar,
          personRlAvatar, personSvAbout, personSvAboutUs, personSvMessage, personSvUpdate,
          binding_personToolBar, personTvMobile, personTvName, personTvRole);
    }
    // Example: with person_sv_update missing, the six earlier lookups succeed and id holds
    // R.id.person_sv_update, so the message ends with that name. The later lookups, including the
    // toolbar, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
