/*
 * Gives typed access to the twelve views of the footer_add_follow layout, among them the
 * follow_add_content input, the follow_add_submit button, the gv_select grid and three plain View
 * fields. Both inflate overloads end in bind, so every instance is built by bind from an existing
 * RelativeLayout tree, and the final fields are set once in the private constructor. bind stops at
 * the first id it cannot find and reports that one, so a layout that loses any of these ids fails
 * at binding time rather than later when a field is used.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleGridView;

public final class FooterAddFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final EditText followAddContent;

  @NonNull
  public final Button followAddSubmit;

  @NonNull
  public final TextView followTv;

  /**
   * Typed as the app's SimpleGridView, so the view with id gv_select must be that class or a
   * subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleGridView gvSelect;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final TextView rrDate;

  @NonNull
  public final TextView rrStatus;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopWhite;

  private FooterAddFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ccTop, @NonNull EditText followAddContent,
      @NonNull Button followAddSubmit, @NonNull TextView followTv,
      @NonNull SimpleGridView gvSelect, @NonNull ImageView ivRecord,
      @NonNull RelativeLayout rlFooter, @NonNull TextView rrDate, @NonNull TextView rrStatus,
      @NonNull View viewBottom, @NonNull View viewTop, @NonNull View viewTopWhite) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.followAddContent = followAddContent;
    this.followAddSubmit = followAddSubmit;
    this.followTv = followTv;
    this.gvSelect = gvSelect;
    this.ivRecord = ivRecord;
    this.rlFooter = rlFooter;
    this.rrDate = rrDate;
    this.rrStatus = rrStatus;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.viewTopWhite = viewTopWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAddFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAddFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root;
    // attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_add_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAddFollowBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    // Ids are tried in the fixed order below; if follow_tv and view_top were both absent, the
    // checks would stop at follow_tv and the message would name only that id.
    missingId: {
      id = R.id.cc_top;
      ConstraintLayout ccTop = rootView.findViewById(id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.follow_add_content;
      EditText followAddContent = rootView.findViewById(id);
      if (followAddContent == null) {
        break missingId;
      }

      id = R.id.follow_add_submit;
      Button followAddSubmit = rootView.findViewById(id);
      if (followAddSubmit == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.gv_select;
      SimpleGridView gvSelect = rootView.findViewById(id);
      if (gvSelect == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = rootView.findViewById(id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rrDate;
      TextView rrDate = rootView.findViewById(id);
      if (rrDate == null) {
        break missingId;
      }

      id = R.id.rrStatus;
      TextView rrStatus = rootView.findViewById(id);
      if (rrStatus == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_white;
      View viewTopWhite = rootView.findViewById(id);
      if (viewTopWhite == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout, matching getRoot's return type; any
      // other root class throws ClassCastException here even when all twelve ids were found.
      return new FooterAddFollowBinding((RelativeLayout) rootView, ccTop, followAddContent,
          followAddSubmit, followTv, gvSelect, ivRecord, rlFooter, rrDate, rrStatus, viewBottom,
          viewTop, viewTopWhite);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/view_top_white, so the exception tells which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
