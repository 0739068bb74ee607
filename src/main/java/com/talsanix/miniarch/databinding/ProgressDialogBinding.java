/*
 * Binds the progress_dialog layout, a LinearLayout root with a progress bar and a message text
 * view. Inflating never attaches inside the inflater; attaching is an optional addView afterwards,
 * and then bind resolves both views by id and throws on the first absent one.
 */
package com.talsanix.miniarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ProgressDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressDialogIcon;

  public final TextView progressDialogMsg;

  private ProgressDialogBinding(LinearLayout rootView, ProgressBar progressDialogIcon,
      TextView progressDialogMsg) {
    this.rootView = rootView;
    this.progressDialogIcon = progressDialogIcon;
    this.progressDialogMsg = progressDialogMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the root view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressDialogBinding bind(View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are missing the error names its id.
      id = R.id.progress_dialog_icon;
      ProgressBar progressDialogIcon = rootView.findViewById(id);
      if (progressDialogIcon == null) {
        break missingId;
      }

      id = R.id.progress_dialog_msg;
      TextView progressDialogMsg = rootView.findViewById(id);
      if (progressDialogMsg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ProgressDialogBinding((LinearLayout) rootView, progressDialogIcon,
          progressDialogMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
