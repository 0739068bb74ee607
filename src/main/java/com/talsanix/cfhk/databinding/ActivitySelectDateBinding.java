/*
 * Holds typed references for the activity_select_date layout under a LinearLayout root: thirteen
 * public fields, twelve of them direct view references and one a CommonActivityToolbarBinding for
 * an included layout. inflate creates the tree and delegates to bind. bind looks up each view by
 * id in a fixed order and stops at the first one that is absent; otherwise it passes all of them
 * to the private constructor. Because construction only goes through bind, every public field is
 * non-null once an instance exists.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivitySelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout sdContainerEnd;

  @NonNull
  public final ConstraintLayout sdContainerStart;

  @NonNull
  public final CardView sdCvDone;

  @NonNull
  public final ImageView sdImgEndTime;

  @NonNull
  public final ImageView sdImgEndTimeArrow;

  @NonNull
  public final ImageView sdImgStartTime;

  @NonNull
  public final ImageView sdImgStartTimeArrow;

  /**
   * Stores the result of CommonActivityToolbarBinding.bind on the view with id sdInclude, rather
   * than that view itself.
   */
  @NonNull
  public final CommonActivityToolbarBinding sdInclude;

  @NonNull
  public final TextView sdTvEndTime;

  @NonNull
  public final TextView sdTvEndTimeHint;

  @NonNull
  public final TextView sdTvStartTime;

  @NonNull
  public final TextView sdTvStartTimeHint;

  /**
   * Kept as a plain View, so the lookup places no type requirement on the layout's element for
   * this id.
   */
  @NonNull
  public final View sdViewSeparator;

  private ActivitySelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout sdContainerEnd, @NonNull ConstraintLayout sdContainerStart,
      @NonNull CardView sdCvDone, @NonNull ImageView sdImgEndTime,
      @NonNull ImageView sdImgEndTimeArrow, @NonNull ImageView sdImgStartTime,
      @NonNull ImageView sdImgStartTimeArrow, @NonNull CommonActivityToolbarBinding sdInclude,
      @NonNull TextView sdTvEndTime, @NonNull TextView sdTvEndTimeHint,
      @NonNull TextView sdTvStartTime, @NonNull TextView sdTvStartTimeHint,
      @NonNull View sdViewSeparator) {
    this.rootView = rootView;
    this.sdContainerEnd = sdContainerEnd;
    this.sdContainerStart = sdContainerStart;
    this.sdCvDone = sdCvDone;
    this.sdImgEndTime = sdImgEndTime;
    this.sdImgEndTimeArrow = sdImgEndTimeArrow;
    this.sdImgStartTime = sdImgStartTime;
    this.sdImgStartTimeArrow = sdImgStartTimeArrow;
    this.sdInclude = sdInclude;
    this.sdTvEndTime = sdTvEndTime;
    this.sdTvEndTimeHint = sdTvEndTimeHint;
    this.sdTvStartTime = sdTvStartTime;
    this.sdTvStartTimeHint = sdTvStartTimeHint;
    this.sdViewSeparator = sdViewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the call returns the inflated root
    // itself; with true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in the listed order, so when several ids are absent the earliest one is
      // reported: with both sdCvDone and sdTvEndTime missing, the block breaks at sdCvDone and the
      // message names it. A typed lookup also throws ClassCastException if the id belongs to a
      // view of another type.
      id = R.id.sdContainerEnd;
      ConstraintLayout sdContainerEnd = rootView.findViewById(id);
      if (sdContainerEnd == null) {
        break missingId;
      }

      id = R.id.sdContainerStart;
      ConstraintLayout sdContainerStart = rootView.findViewById(id);
      if (sdContainerStart == null) {
        break missingId;
      }

      id = R.id.sdCvDone;
      CardView sdCvDone = rootView.findViewById(id);
      if (sdCvDone == null) {
        break missingId;
      }

      id = R.id.sdImgEndTime;
      ImageView sdImgEndTime = rootView.findViewById(id);
      if (sdImgEndTime == null) {
        break missingId;
      }

      id = R.id.sdImgEndTimeArrow;
      ImageView sdImgEndTimeArrow = rootView.findViewById(id);
      if (sdImgEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.sdImgStartTime;
      ImageView sdImgStartTime = rootView.findViewById(id);
      if (sdImgStartTime == null) {
        break missingId;
      }

      id = R.id.sdImgStartTimeArrow;
      ImageView sdImgStartTimeArrow = rootView.findViewById(id);
      if (sdImgStartTimeArrow == null) {
        break missingId;
      }

      id = R.id.sdInclude;
      // Fetched as a plain View, since here only its presence is checked before it is handed to
      // the nested binding.
      View sdInclude = rootView.findViewById(id);
      if (sdInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later id is missing this nested binding is
      // built and then discarded; an exception thrown inside this call escapes directly instead of
      // going through the missingId handling below.
      CommonActivityToolbarBinding binding_sdInclude = CommonActivityToolbarBinding.bind(sdInclude);

      id = R.id.sdTvEndTime;
      TextView sdTvEndTime = rootView.findViewById(id);
      if (sdTvEndTime == null) {
        break missingId;
      }

      id = R.id.sdTvEndTimeHint;
      TextView sdTvEndTimeHint = rootView.findViewById(id);
      if (sdTvEndTimeHint == null) {
        break missingId;
      }

      id = R.id.sdTvStartTime;
      TextView sdTvStartTime = rootView.findViewById(id);
      if (sdTvStartTime == null) {
        break missingId;
      }

      id = R.id.sdTvStartTimeHint;
      TextView sdTvStartTimeHint = rootView.findViewById(id);
      if (sdTvStartTimeHint == null) {
        break missingId;
      }

      id = R.id.sdViewSeparator;
      View sdViewSeparator = rootView.findViewById(id);
      if (sdViewSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type ends
      // in ClassCastException after all lookups have succeeded.
      return new ActivitySelectDateBinding((LinearLayout) rootView, sdContainerEnd,
          sdContainerStart, sdCvDone, sdImgEndTime, sdImgEndTimeArrow, sdImgStartTime,
          sdImgStartTimeArrow, binding_sdInclude, sdTvEndTime, sdTvEndTimeHint, sdTvStartTime,
          sdTvStartTimeHint, sdViewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
