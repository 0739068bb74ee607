package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code dialog_tips_layout.xml}.
 */
public final class DialogTipsLayoutBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind. Both dialogOk and tvTopTip must be present or
   * binding fails.
   */
  private final LinearLayout rootView;

  public final TextView dialogOk;

  public final TextView tvTopTip;

  private DialogTipsLayoutBinding(LinearLayout rootView, TextView dialogOk, TextView tvTopTip) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.tvTopTip = tvTopTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding using the provided {@link LayoutInflater}.
   *
   * @param layoutInflater the layout inflater to be used
   */
  public static DialogTipsLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of this binding using the provided {@link LayoutInflater} and
   * optionally adds the inflated view to {@code root}.
   *
   * @param layoutInflater the layout inflater to be used
   * @param root the parent view group used for layout parameters and, if requested, attachment
   * @param attachToRoot whether the inflated view should be added to {@code root}
   */
  public static DialogTipsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind relies
    // on.
    View view = layoutInflater.inflate(R.layout.dialog_tips_layout, root, false);
    // root must be non-null when attachToRoot is true.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds an existing view hierarchy.
   *
   * @param rootView the view of the inflated hierarchy
   */
  public static DialogTipsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // dialog_ok is checked first, so if both views are absent the message names dialog_ok.
      id = R.id.dialog_ok;
      TextView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      // This id is resolved only inside this hierarchy, so the same id in another layout does not
      // interfere.
      id = R.id.tv_top_tip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new DialogTipsLayoutBinding((LinearLayout) rootView, dialogOk, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
