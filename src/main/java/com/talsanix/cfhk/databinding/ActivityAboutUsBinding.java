/*
 * Binds the activity_about_us layout: inflate builds the view tree, and bind resolves seven
 * children by ID into final public fields, keeping the root privately for getRoot. bind checks the
 * IDs in a fixed order and stops at the first one not found. It then throws a NullPointerException
 * whose message carries that ID's resource name, instead of returning a partly filled binding.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutCl;

  @NonNull
  public final ImageView ibPic;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvPolicy;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutCl, @NonNull ImageView ibPic, @NonNull TextView tvBq,
      @NonNull TextView tvCopyRight, @NonNull TextView tvDisclaimer, @NonNull TextView tvIcp,
      @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.aboutCl = aboutCl;
    this.ibPic = ibPic;
    this.tvBq = tvBq;
    this.tvCopyRight = tvCopyRight;
    this.tvDisclaimer = tvDisclaimer;
    this.tvIcp = tvIcp;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent set the root's layout params without the inflater
    // attaching it. Attachment happens only through the explicit addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_cl;
      ConstraintLayout aboutCl = rootView.findViewById(id);
      if (aboutCl == null) {
        break missingId;
      }

      id = R.id.ib_pic;
      // findViewById is generic, so its result is cast to the declared type at assignment; a view
      // of another class under ib_pic throws ClassCastException rather than taking the break.
      ImageView ibPic = rootView.findViewById(id);
      if (ibPic == null) {
        break missingId;
      }

      id = R.id.tv_bq;
      TextView tvBq = rootView.findViewById(id);
      if (tvBq == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = rootView.findViewById(id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = rootView.findViewById(id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutCl, ibPic, tvBq,
          tvCopyRight, tvDisclaimer, tvIcp, tvPolicy);
    }
    // Only a break reaches here, so id holds the ID that failed. For example, if tv_icp is absent,
    // the message ends in its name and tv_policy is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
