/*
 * Binds the footer_layout_input_audio layout: a RelativeLayout root with the follow_add_content
 * input, the iv_record image, the rrDate and rrStatus texts, a plain foot_line View, and the
 * cc_top and rl_footer containers. bind is the only place where instances are made; the inflate
 * overloads create the tree and pass it on. FragmentAddTasksBinding also uses this class to bind
 * an included copy of this layout, so the seven ids here must stay present inside that include
 * too.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FooterLayoutInputAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final EditText followAddContent;

  @NonNull
  public final View footLine;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final TextView rrDate;

  @NonNull
  public final TextView rrStatus;

  private FooterLayoutInputAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ccTop, @NonNull EditText followAddContent, @NonNull View footLine,
      @NonNull ImageView ivRecord, @NonNull RelativeLayout rlFooter, @NonNull TextView rrDate,
      @NonNull TextView rrStatus) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.followAddContent = followAddContent;
    this.footLine = footLine;
    this.ivRecord = ivRecord;
    this.rlFooter = rlFooter;
    this.rrDate = rrDate;
    this.rrStatus = rrStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutInputAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutInputAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it solely through addView when
    // attachToParent is true, and a null parent in that case would throw.
    View root = inflater.inflate(R.layout.footer_layout_input_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called both on a freshly inflated root and on the included view found by
   * FragmentAddTasksBinding, so rootView is not always the top-level view of a screen.
   */
  @NonNull
  public static FooterLayoutInputAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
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

      id = R.id.foot_line;
      View footLine = rootView.findViewById(id);
      if (footLine == null) {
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

      // Lookups search only rootView's own subtree, so matching ids elsewhere in a larger screen
      // are not found unless they sit below this root; the cast requires that root to be a
      // RelativeLayout.
      return new FooterLayoutInputAudioBinding((RelativeLayout) rootView, ccTop, followAddContent,
          footLine, ivRecord, rlFooter, rrDate, rrStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
