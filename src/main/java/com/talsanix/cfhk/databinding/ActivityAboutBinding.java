/*
 * Wraps the views of the activity_about layout in one object, so callers read typed fields instead
 * of calling findViewById themselves. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by ID. If one is absent, it fails fast with a
 * NullPointerException naming the first absent ID; otherwise it passes the root and children to
 * the private constructor. Every field is final and set once there, so a binding always refers to
 * the same views it was built with.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SettingView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutCl;

  @NonNull
  public final ImageView aboutIv;

  @NonNull
  public final TextView aboutTvVersion;

  @NonNull
  public final View line;

  @NonNull
  public final SettingView personSvFun;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final TextView tvUserNotice;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutCl, @NonNull ImageView aboutIv,
      @NonNull TextView aboutTvVersion, @NonNull View line, @NonNull SettingView personSvFun,
      @NonNull TextView tvUserAgree, @NonNull TextView tvUserNotice) {
    this.rootView = rootView;
    this.aboutCl = aboutCl;
    this.aboutIv = aboutIv;
    this.aboutTvVersion = aboutTvVersion;
    this.line = line;
    this.personSvFun = personSvFun;
    this.tvUserAgree = tvUserAgree;
    this.tvUserNotice = tvUserNotice;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout; the private rootView
   * field is reachable only through here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a non-null parent only supplies layout
    // params for the root. The addView below does the attaching, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_cl;
      // findViewById searches only rootView and its descendants, so IDs such as about_cl that
      // other layouts also use do not clash here.
      ConstraintLayout aboutCl = rootView.findViewById(id);
      if (aboutCl == null) {
        break missingId;
      }

      id = R.id.about_iv;
      ImageView aboutIv = rootView.findViewById(id);
      if (aboutIv == null) {
        break missingId;
      }

      id = R.id.about_tv_version;
      TextView aboutTvVersion = rootView.findViewById(id);
      if (aboutTvVersion == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.person_sv_fun;
      SettingView personSvFun = rootView.findViewById(id);
      if (personSvFun == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = rootView.findViewById(id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_user_notice;
      TextView tvUserNotice = rootView.findViewById(id);
      if (tvUserNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutCl, aboutIv, aboutTvVersion,
          line, personSvFun, tvUserAgree, tvUserNotice);
    }
    // id always comes from R here, so the name resolves, e.g. "com.talsanix.cfhk:id/about_iv",
    // pointing straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
