package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code dialog_confirm_guide_layout.xml}.
 */
public final class DialogConfirmGuideLayoutBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind. The two nested RelativeLayouts, rlMiddle and
   * rlParent, are bound separately by id.
   */
  private final RelativeLayout rootView;

  public final TextView dialogTvTop;

  public final EditText guideEtReason;

  public final TextView guideOk;

  public final TextView guideTvIntertime;

  public final TextView guideTvName;

  public final TextView guideTvTime;

  public final TextView guideUnuse;

  public final View line;

  public final RelativeLayout rlMiddle;

  public final RelativeLayout rlParent;

  private DialogConfirmGuideLayoutBinding(RelativeLayout rootView, TextView dialogTvTop,
      EditText guideEtReason, TextView guideOk, TextView guideTvIntertime, TextView guideTvName,
      TextView guideTvTime, TextView guideUnuse, View line, RelativeLayout rlMiddle,
      RelativeLayout rlParent) {
    this.rootView = rootView;
    this.dialogTvTop = dialogTvTop;
    this.guideEtReason = guideEtReason;
    this.guideOk = guideOk;
    this.guideTvIntertime = guideTvIntertime;
    this.guideTvName = guideTvName;
    this.guideTvTime = guideTvTime;
    this.guideUnuse = guideUnuse;
    this.line = line;
    this.rlMiddle = rlMiddle;
    this.rlParent = rlParent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding using the provided {@link LayoutInflater}.
   *
   * @param layoutInflater the layout inflater to be used
   */
  public static DialogConfirmGuideLayoutBinding inflate(LayoutInflater layoutInflater) {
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
  public static DialogConfirmGuideLayoutBinding inflate(LayoutInflater layoutInflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating with false keeps the layout root as the returned view. Passing true would hand
    // bind the parent instead.
    View view = layoutInflater.inflate(R.layout.dialog_confirm_guide_layout, root, false);
    // When attachToRoot is true, root must not be null, or addView throws.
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
  public static DialogConfirmGuideLayoutBinding bind(View rootView) {
    int id;
    // The label block lets every null check share one exit. Reaching its end means some required
    // view was absent.
    missingId: {
      id = R.id.dialog_tv_top;
      TextView dialogTvTop = rootView.findViewById(id);
      if (dialogTvTop == null) {
        break missingId;
      }

      id = R.id.guide_et_reason;
      // The result is cast on assignment. A view of another type under this id throws
      // ClassCastException here instead of breaking to the error below.
      EditText guideEtReason = rootView.findViewById(id);
      if (guideEtReason == null) {
        break missingId;
      }

      id = R.id.guide_ok;
      TextView guideOk = rootView.findViewById(id);
      if (guideOk == null) {
        break missingId;
      }

      id = R.id.guide_tv_intertime;
      TextView guideTvIntertime = rootView.findViewById(id);
      if (guideTvIntertime == null) {
        break missingId;
      }

      id = R.id.guide_tv_name;
      TextView guideTvName = rootView.findViewById(id);
      if (guideTvName == null) {
        break missingId;
      }

      id = R.id.guide_tv_time;
      TextView guideTvTime = rootView.findViewById(id);
      if (guideTvTime == null) {
        break missingId;
      }

      id = R.id.guide_unuse;
      TextView guideUnuse = rootView.findViewById(id);
      if (guideUnuse == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = rootView.findViewById(id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      // findViewById checks rootView itself before its children. If the root carries rl_parent,
      // rlParent and getRoot() are the same view.
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      return new DialogConfirmGuideLayoutBinding((RelativeLayout) rootView, dialogTvTop,
          guideEtReason, guideOk, guideTvIntertime, guideTvName, guideTvTime, guideUnuse, line,
          rlMiddle, rlParent);
    }
    // id names the view whose lookup failed, since no later assignment ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
