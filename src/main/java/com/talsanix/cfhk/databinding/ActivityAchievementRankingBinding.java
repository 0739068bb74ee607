/*
 * Binds the activity_achievement_ranking layout, whose root is a LinearLayout, into typed fields
 * for its text views, two containers, a RecyclerView and an included sub-layout. inflate creates
 * the view tree and defers to bind. bind resolves thirteen IDs in order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. The included
 * view is stored not as a View but as its own CommonActivityToolbarBinding, so callers reach the
 * included layout's children through arInclude.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityAchievementRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arByType;

  /**
   * Built from the view found under arInclude rather than looked up field by field here; its
   * contents come from CommonActivityToolbarBinding.bind.
   */
  @NonNull
  public final CommonActivityToolbarBinding arInclude;

  @NonNull
  public final ConstraintLayout arMiddleContainer;

  @NonNull
  public final TextView arName;

  @NonNull
  public final TextView arRanking;

  @NonNull
  public final RecyclerView arRecyclerView;

  @NonNull
  public final TextView arStatisticalDate;

  @NonNull
  public final TextView arStatisticalDateValue;

  @NonNull
  public final TextView arStatisticalTarget;

  @NonNull
  public final TextView arStatisticalTargetValue;

  @NonNull
  public final TextView arStatisticalType;

  @NonNull
  public final TextView arStatisticalTypeValue;

  @NonNull
  public final ConstraintLayout arTopContainer;

  private ActivityAchievementRankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arByType, @NonNull CommonActivityToolbarBinding arInclude,
      @NonNull ConstraintLayout arMiddleContainer, @NonNull TextView arName,
      @NonNull TextView arRanking, @NonNull RecyclerView arRecyclerView,
      @NonNull TextView arStatisticalDate, @NonNull TextView arStatisticalDateValue,
      @NonNull TextView arStatisticalTarget, @NonNull TextView arStatisticalTargetValue,
      @NonNull TextView arStatisticalType, @NonNull TextView arStatisticalTypeValue,
      @NonNull ConstraintLayout arTopContainer) {
    this.rootView = rootView;
    this.arByType = arByType;
    this.arInclude = arInclude;
    this.arMiddleContainer = arMiddleContainer;
    this.arName = arName;
    this.arRanking = arRanking;
    this.arRecyclerView = arRecyclerView;
    this.arStatisticalDate = arStatisticalDate;
    this.arStatisticalDateValue = arStatisticalDateValue;
    this.arStatisticalTarget = arStatisticalTarget;
    this.arStatisticalTargetValue = arStatisticalTargetValue;
    this.arStatisticalType = arStatisticalType;
    this.arStatisticalTypeValue = arStatisticalTypeValue;
    this.arTopContainer = arTopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. The
    // following addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_achievement_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementRankingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arByType;
      TextView arByType = rootView.findViewById(id);
      if (arByType == null) {
        break missingId;
      }

      id = R.id.arInclude;
      // Fetched as a plain View because only its presence is checked here. The null check runs
      // before the nested bind, so a missing include is reported as arInclude.
      View arInclude = rootView.findViewById(id);
      if (arInclude == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups; if one of them fails later, this
      // local is discarded when the exception is thrown.
      CommonActivityToolbarBinding binding_arInclude = CommonActivityToolbarBinding.bind(arInclude);

      id = R.id.arMiddleContainer;
      ConstraintLayout arMiddleContainer = rootView.findViewById(id);
      if (arMiddleContainer == null) {
        break missingId;
      }

      id = R.id.arName;
      TextView arName = rootView.findViewById(id);
      if (arName == null) {
        break missingId;
      }

      id = R.id.arRanking;
      TextView arRanking = rootView.findViewById(id);
      if (arRanking == null) {
        break missingId;
      }

      id = R.id.arRecyclerView;
      // The result is cast to RecyclerView at assignment, so a view of another class under
      // arRecyclerView throws ClassCastException instead of taking the missing-ID path.
      RecyclerView arRecyclerView = rootView.findViewById(id);
      if (arRecyclerView == null) {
        break missingId;
      }

      id = R.id.arStatisticalDate;
      TextView arStatisticalDate = rootView.findViewById(id);
      if (arStatisticalDate == null) {
        break missingId;
      }

      id = R.id.arStatisticalDateValue;
      TextView arStatisticalDateValue = rootView.findViewById(id);
      if (arStatisticalDateValue == null) {
        break missingId;
      }

      id = R.id.arStatisticalTarget;
      TextView arStatisticalTarget = rootView.findViewById(id);
      if (arStatisticalTarget == null) {
        break missingId;
      }

      id = R.id.arStatisticalTargetValue;
      TextView arStatisticalTargetValue = rootView.findViewById(id);
      if (arStatisticalTargetValue == null) {
        break missingId;
      }

      id = R.id.arStatisticalType;
      TextView arStatisticalType = rootView.findViewById(id);
      if (arStatisticalType == null) {
        break missingId;
      }

      id = R.id.arStatisticalTypeValue;
      TextView arStatisticalTypeValue = rootView.findViewById(id);
      if (arStatisticalTypeValue == null) {
        break missingId;
      }

      id = R.id.arTopContainer;
      ConstraintLayout arTopContainer = rootView.findViewById(id);
      if (arTopContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root must be a LinearLayout,
      // matching getRoot's return type, or this cast throws ClassCastException.
      return new ActivityAchievementRankingBinding((LinearLayout) rootView, arByType,
          binding_arInclude, arMiddleContainer, arName, arRanking, arRecyclerView,
          arStatisticalDate, arStatisticalDateValue, arStatisticalTarget,
          arStatisticalTargetValue, arStatisticalType, arStatisticalTypeValue, arTopContainer);
    }
    // Only a break reaches here, so id is the first ID that was null. For example, with arName
    // absent, arRanking and the lookups after it never run, and the message names arName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
