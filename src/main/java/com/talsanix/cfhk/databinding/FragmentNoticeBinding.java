/*
 * Binds the views of the fragment_notice layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by ID and hands all of them to the private constructor. Callers that
 * already hold an inflated view can call bind directly. A binding is built only when every listed
 * view exists, so every field is non-null once construction succeeds.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentNoticeBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind. It is the only private field and is read
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button housePushSave;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noticeTvCou;

  @NonNull
  public final TextView noticeTvCouname;

  @NonNull
  public final TextView noticeTvMobile;

  @NonNull
  public final TextView noticeTvName;

  @NonNull
  public final TextView noticeTvRemark;

  @NonNull
  public final TextView tvNotice;

  private FragmentNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Button housePushSave,
      @NonNull View line, @NonNull TextView noticeTvCou, @NonNull TextView noticeTvCouname,
      @NonNull TextView noticeTvMobile, @NonNull TextView noticeTvName,
      @NonNull TextView noticeTvRemark, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.housePushSave = housePushSave;
    this.line = line;
    this.noticeTvCou = noticeTvCou;
    this.noticeTvCouname = noticeTvCouname;
    this.noticeTvMobile = noticeTvMobile;
    this.noticeTvName = noticeTvName;
    this.noticeTvRemark = noticeTvRemark;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container until the caller adds
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching is left to the next step, so the view returned here is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, while id keeps
    // the ID that was last tried.
    missingId: {
      id = R.id.house_push_save;
      Button housePushSave = rootView.findViewById(id);
      if (housePushSave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_tv_cou;
      TextView noticeTvCou = rootView.findViewById(id);
      if (noticeTvCou == null) {
        break missingId;
      }

      id = R.id.notice_tv_couname;
      TextView noticeTvCouname = rootView.findViewById(id);
      if (noticeTvCouname == null) {
        break missingId;
      }

      id = R.id.notice_tv_mobile;
      TextView noticeTvMobile = rootView.findViewById(id);
      if (noticeTvMobile == null) {
        break missingId;
      }

      id = R.id.notice_tv_name;
      TextView noticeTvName = rootView.findViewById(id);
      if (noticeTvName == null) {
        break missingId;
      }

      id = R.id.notice_tv_remark;
      TextView noticeTvRemark = rootView.findViewById(id);
      if (noticeTvRemark == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentNoticeBinding((ConstraintLayout) rootView, housePushSave, line, noticeTvCou,
          noticeTvCouname, noticeTvMobile, noticeTvName, noticeTvRemark, tvNotice);
    }
    // Example: if the first five views are found but notice_tv_name is not, id still holds
    // R.id.notice_tv_name. The message then ends with its full resource name, of the form
    // package:id/notice_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
