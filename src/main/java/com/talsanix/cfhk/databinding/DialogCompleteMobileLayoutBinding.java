package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * A view binding class for the layout file {@code dialog_complete_mobile_layout.xml}.
 */
public final class DialogCompleteMobileLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout. A layout whose top element is another type fails there
   * with ClassCastException rather than the missing-view error.
   */
  private final RelativeLayout rootView;

  public final TextView dialogTvBottom;

  public final TextView dialogTvTop;

  public final EditText et1;

  public final EditText et2;

  public final EditText et3;

  public final EditText et4;

  public final View line;

  public final LinearLayout llMiddle;

  public final TextView phone1;

  public final TextView phone2;

  private DialogCompleteMobileLayoutBinding(RelativeLayout rootView, TextView dialogTvBottom,
      TextView dialogTvTop, EditText et1, EditText et2, EditText et3, EditText et4, View line,
      LinearLayout llMiddle, TextView phone1, TextView phone2) {
    this.rootView = rootView;
    this.dialogTvBottom = dialogTvBottom;
    this.dialogTvTop = dialogTvTop;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.line = line;
    this.llMiddle = llMiddle;
    this.phone1 = phone1;
    this.phone2 = phone2;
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
  public static DialogCompleteMobileLayoutBinding inflate(LayoutInflater layoutInflater) {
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
  public static DialogCompleteMobileLayoutBinding inflate(LayoutInflater layoutInflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forced to false so bind receives the inflated layout root and not the
    // parent. Attaching happens below, only on request.
    View view = layoutInflater.inflate(R.layout.dialog_complete_mobile_layout, root, false);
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
  public static DialogCompleteMobileLayoutBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching. A null result leaves that id in place and skips
    // the return, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.dialog_tv_bottom;
      TextView dialogTvBottom = rootView.findViewById(id);
      if (dialogTvBottom == null) {
        break missingId;
      }

      id = R.id.dialog_tv_top;
      TextView dialogTvTop = rootView.findViewById(id);
      if (dialogTvTop == null) {
        break missingId;
      }

      id = R.id.et1;
      // findViewById checks rootView and all its descendants and returns the first match. If an id
      // appears twice, only that first view is bound.
      EditText et1 = rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = rootView.findViewById(id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = rootView.findViewById(id);
      if (et4 == null) {
        break missingId;
      }

      // line is typed as a plain View, so any widget carrying this id passes the check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.phone1;
      TextView phone1 = rootView.findViewById(id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextView phone2 = rootView.findViewById(id);
      if (phone2 == null) {
        break missingId;
      }

      return new DialogCompleteMobileLayoutBinding((RelativeLayout) rootView, dialogTvBottom,
          dialogTvTop, et1, et2, et3, et4, line, llMiddle, phone1, phone2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
