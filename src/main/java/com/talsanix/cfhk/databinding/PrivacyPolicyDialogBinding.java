/*
 * Wraps the view tree of the privacy_policy_dialog layout and holds typed references to its title,
 * its five content text views and the views with ids dialog_lbtn and dialog_rbtn. Both inflate
 * overloads build the layout and pass its root to bind, which checks each child by id and returns
 * a binding only when every one is present. The root is also exposed a second time as alertLayout,
 * so a caller can reach the outer LinearLayout either way.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the one getRoot returns, because bind casts rootView instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final TextView dialogContent01;

  @NonNull
  public final TextView dialogContent011;

  @NonNull
  public final TextView dialogContent02;

  @NonNull
  public final TextView dialogContent03;

  @NonNull
  public final TextView dialogContent04;

  @NonNull
  public final TextView dialogLbtn;

  @NonNull
  public final TextView dialogRbtn;

  @NonNull
  public final TextView dialogTitle;

  private PrivacyPolicyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull TextView dialogContent01,
      @NonNull TextView dialogContent011, @NonNull TextView dialogContent02,
      @NonNull TextView dialogContent03, @NonNull TextView dialogContent04,
      @NonNull TextView dialogLbtn, @NonNull TextView dialogRbtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.dialogContent01 = dialogContent01;
    this.dialogContent011 = dialogContent011;
    this.dialogContent02 = dialogContent02;
    this.dialogContent03 = dialogContent03;
    this.dialogContent04 = dialogContent04;
    this.dialogLbtn = dialogLbtn;
    this.dialogRbtn = dialogRbtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attachment happens below and only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no lookup and no null check here, so alertLayout can never be the view reported
      // as missing; a root that is not a LinearLayout throws ClassCastException at this cast,
      // before any child is checked.
      LinearLayout alertLayout = (LinearLayout) rootView;

      // Lookups run in the same order as the fields, and the first failed lookup skips all the
      // ones after it.
      id = R.id.dialog_content01;
      TextView dialogContent01 = rootView.findViewById(id);
      if (dialogContent01 == null) {
        break missingId;
      }

      id = R.id.dialog_content01_1;
      TextView dialogContent011 = rootView.findViewById(id);
      if (dialogContent011 == null) {
        break missingId;
      }

      id = R.id.dialog_content02;
      TextView dialogContent02 = rootView.findViewById(id);
      if (dialogContent02 == null) {
        break missingId;
      }

      id = R.id.dialog_content03;
      TextView dialogContent03 = rootView.findViewById(id);
      if (dialogContent03 == null) {
        break missingId;
      }

      id = R.id.dialog_content04;
      TextView dialogContent04 = rootView.findViewById(id);
      if (dialogContent04 == null) {
        break missingId;
      }

      id = R.id.dialog_lbtn;
      TextView dialogLbtn = rootView.findViewById(id);
      if (dialogLbtn == null) {
        break missingId;
      }

      id = R.id.dialog_rbtn;
      TextView dialogRbtn = rootView.findViewById(id);
      if (dialogRbtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Both the first and second arguments come from rootView, so rootView and alertLayout hold
      // the same LinearLayout.
      return new PrivacyPolicyDialogBinding((LinearLayout) rootView, alertLayout, dialogContent01,
          dialogContent011, dialogContent02, dialogContent03, dialogContent04, dialogLbtn,
          dialogRbtn, dialogTitle);
    }
    // Example: with dialog_content03 absent, content01, content01_1 and content02 resolve, id is
    // R.id.dialog_content03, and dialog_content04, dialog_lbtn, dialog_rbtn and dialog_title are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
