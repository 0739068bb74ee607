/*
 * Binds the activity_redistribution_cause layout, whose RelativeLayout root holds six required
 * views: a Button, two EditTexts, an ImageView, a LinearLayout and a TextView. inflate builds the
 * tree and forwards its root to bind. bind resolves the six ids in declaration order and returns a
 * binding only after every lookup succeeds. Otherwise it throws NullPointerException naming the
 * first id that was not found. The public final fields are fixed for the lifetime of the binding.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * Built only by bind through the private constructor, and holds references to the views of one
 * tree.
 */
public final class ActivityRedistributionCauseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dismanagerSubmit;

  /**
   * feedBackCause and feedBackContent are both typed EditText, so a layout that uses another class
   * under either id fails bind with ClassCastException.
   */
  @NonNull
  public final EditText feedBackCause;

  @NonNull
  public final EditText feedBackContent;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView suggestTv;

  /**
   * Stores the six references without checking them, because bind has already rejected null
   * lookups.
   */
  private ActivityRedistributionCauseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dismanagerSubmit, @NonNull EditText feedBackCause,
      @NonNull EditText feedBackContent, @NonNull ImageView ivRecord, @NonNull LinearLayout llTop,
      @NonNull TextView suggestTv) {
    this.rootView = rootView;
    this.dismanagerSubmit = dismanagerSubmit;
    this.feedBackCause = feedBackCause;
    this.feedBackContent = feedBackContent;
    this.ivRecord = ivRecord;
    this.llTop = llTop;
    this.suggestTv = suggestTv;
  }

  /**
   * Returns RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * and the root stays detached.
   */
  @NonNull
  public static ActivityRedistributionCauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only, and adds the root with addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityRedistributionCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redistribution_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedistributionCauseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order decides the reported id: with dismanager_submit present but feedBack_cause and
    // ll_top missing, the break comes at feedBack_cause and ll_top is never searched.
    missingId: {
      id = R.id.dismanager_submit;
      Button dismanagerSubmit = rootView.findViewById(id);
      if (dismanagerSubmit == null) {
        break missingId;
      }

      id = R.id.feedBack_cause;
      EditText feedBackCause = rootView.findViewById(id);
      if (feedBackCause == null) {
        break missingId;
      }

      id = R.id.feedBack_content;
      EditText feedBackContent = rootView.findViewById(id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.suggest_tv;
      TextView suggestTv = rootView.findViewById(id);
      if (suggestTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast runs only after all six lookups succeed.
      return new ActivityRedistributionCauseBinding((RelativeLayout) rootView, dismanagerSubmit,
          feedBackCause, feedBackContent, ivRecord, llTop, suggestTv);
    }
    // The id still holds the value set just before the failed lookup, which getResourceName turns
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
