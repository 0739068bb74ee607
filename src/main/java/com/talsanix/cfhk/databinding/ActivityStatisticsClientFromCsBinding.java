/*
 * Turns the activity_statistics_client_from_cs layout into a holder of sixteen typed view
 * references rooted at a CoordinatorLayout. inflate creates the tree from the resource, attaches
 * it to a parent if asked, and passes it to bind. bind resolves each id in a fixed sequence and,
 * at the first absent view, converts the id to its resource name and throws; otherwise it hands
 * all sixteen to the private constructor. An instance therefore only exists when the layout
 * contains every listed id with a matching view type.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStatisticsClientFromCsBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout, so getRoot returns that type directly and callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView sclCancel;

  @NonNull
  public final ConstraintLayout sclMiddleContainer;

  /**
   * An EditText, so the layout element for this id must be an EditText or a subclass; a plain
   * TextView there would fail the typed lookup with ClassCastException.
   */
  @NonNull
  public final EditText sclPhoneNumberOrName;

  @NonNull
  public final LinearLayout sclPhoneNumberOrNameContainer;

  @NonNull
  public final RecyclerView sclRecyclerView;

  @NonNull
  public final TextView sclStatisticalDate;

  /**
   * Each label TextView here has a separate value TextView with its own id, and bind looks up
   * both; dropping either from the layout makes bind throw.
   */
  @NonNull
  public final TextView sclStatisticalDateValue;

  @NonNull
  public final TextView sclStatisticalSumTo;

  @NonNull
  public final TextView sclStatisticalSumToValue;

  @NonNull
  public final TextView sclStatisticalTarget;

  @NonNull
  public final TextView sclStatisticalTargetValue;

  @NonNull
  public final TextView sclStatisticalType;

  @NonNull
  public final TextView sclStatisticalTypeValue;

  @NonNull
  public final Toolbar sclToolbar;

  @NonNull
  public final TextView sclToolbarTitle;

  /**
   * Checked last in bind, so its absence is reported only when all fifteen earlier lookups
   * succeeded.
   */
  @NonNull
  public final AppBarLayout sclTopContainer;

  private ActivityStatisticsClientFromCsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView sclCancel, @NonNull ConstraintLayout sclMiddleContainer,
      @NonNull EditText sclPhoneNumberOrName,
      @NonNull LinearLayout sclPhoneNumberOrNameContainer, @NonNull RecyclerView sclRecyclerView,
      @NonNull TextView sclStatisticalDate, @NonNull TextView sclStatisticalDateValue,
      @NonNull TextView sclStatisticalSumTo, @NonNull TextView sclStatisticalSumToValue,
      @NonNull TextView sclStatisticalTarget, @NonNull TextView sclStatisticalTargetValue,
      @NonNull TextView sclStatisticalType, @NonNull TextView sclStatisticalTypeValue,
      @NonNull Toolbar sclToolbar, @NonNull TextView sclToolbarTitle,
      @NonNull AppBarLayout sclTopContainer) {
    // Stores the references as given, with no checks of its own; the non-null guarantee comes from
    // bind having verified each one.
    this.rootView = rootView;
    this.sclCancel = sclCancel;
    this.sclMiddleContainer = sclMiddleContainer;
    this.sclPhoneNumberOrName = sclPhoneNumberOrName;
    this.sclPhoneNumberOrNameContainer = sclPhoneNumberOrNameContainer;
    this.sclRecyclerView = sclRecyclerView;
    this.sclStatisticalDate = sclStatisticalDate;
    this.sclStatisticalDateValue = sclStatisticalDateValue;
    this.sclStatisticalSumTo = sclStatisticalSumTo;
    this.sclStatisticalSumToValue = sclStatisticalSumToValue;
    this.sclStatisticalTarget = sclStatisticalTarget;
    this.sclStatisticalTargetValue = sclStatisticalTargetValue;
    this.sclStatisticalType = sclStatisticalType;
    this.sclStatisticalTypeValue = sclStatisticalTypeValue;
    this.sclToolbar = sclToolbar;
    this.sclToolbarTitle = sclToolbarTitle;
    this.sclTopContainer = sclTopContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsClientFromCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no layout params from a parent;
    // use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsClientFromCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistics_client_from_cs, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it without
    // checking.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsClientFromCsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The sequence here decides which id appears in the error: if sclRecyclerView and sclToolbar
      // were both missing, the block breaks at sclRecyclerView, the earlier check, and sclToolbar
      // is never looked up.
      id = R.id.sclCancel;
      TextView sclCancel = rootView.findViewById(id);
      if (sclCancel == null) {
        break missingId;
      }

      id = R.id.sclMiddleContainer;
      ConstraintLayout sclMiddleContainer = rootView.findViewById(id);
      if (sclMiddleContainer == null) {
        break missingId;
      }

      id = R.id.sclPhoneNumberOrName;
      // The generic findViewById casts to the declared type, so a view of the wrong class under
      // this id throws ClassCastException instead of reaching the null check.
      EditText sclPhoneNumberOrName = rootView.findViewById(id);
      if (sclPhoneNumberOrName == null) {
        break missingId;
      }

      id = R.id.sclPhoneNumberOrNameContainer;
      LinearLayout sclPhoneNumberOrNameContainer = rootView.findViewById(id);
      if (sclPhoneNumberOrNameContainer == null) {
        break missingId;
      }

      id = R.id.sclRecyclerView;
      RecyclerView sclRecyclerView = rootView.findViewById(id);
      if (sclRecyclerView == null) {
        break missingId;
      }

      id = R.id.sclStatisticalDate;
      TextView sclStatisticalDate = rootView.findViewById(id);
      if (sclStatisticalDate == null) {
        break missingId;
      }

      id = R.id.sclStatisticalDateValue;
      TextView sclStatisticalDateValue = rootView.findViewById(id);
      if (sclStatisticalDateValue == null) {
        break missingId;
      }

      id = R.id.sclStatisticalSumTo;
      TextView sclStatisticalSumTo = rootView.findViewById(id);
      if (sclStatisticalSumTo == null) {
        break missingId;
      }

      id = R.id.sclStatisticalSumToValue;
      TextView sclStatisticalSumToValue = rootView.findViewById(id);
      if (sclStatisticalSumToValue == null) {
        break missingId;
      }

      id = R.id.sclStatisticalTarget;
      TextView sclStatisticalTarget = rootView.findViewById(id);
      if (sclStatisticalTarget == null) {
        break missingId;
      }

      id = R.id.sclStatisticalTargetValue;
      TextView sclStatisticalTargetValue = rootView.findViewById(id);
      if (sclStatisticalTargetValue == null) {
        break missingId;
      }

      id = R.id.sclStatisticalType;
      TextView sclStatisticalType = rootView.findViewById(id);
      if (sclStatisticalType == null) {
        break missingId;
      }

      id = R.id.sclStatisticalTypeValue;
      TextView sclStatisticalTypeValue = rootView.findViewById(id);
      if (sclStatisticalTypeValue == null) {
        break missingId;
      }

      id = R.id.sclToolbar;
      Toolbar sclToolbar = rootView.findViewById(id);
      if (sclToolbar == null) {
        break missingId;
      }

      id = R.id.sclToolbarTitle;
      TextView sclToolbarTitle = rootView.findViewById(id);
      if (sclToolbarTitle == null) {
        break missingId;
      }

      id = R.id.sclTopContainer;
      AppBarLayout sclTopContainer = rootView.findViewById(id);
      if (sclTopContainer == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a CoordinatorLayout; it runs only after all
      // sixteen lookups have passed.
      return new ActivityStatisticsClientFromCsBinding((CoordinatorLayout) rootView, sclCancel,
          sclMiddleContainer, sclPhoneNumberOrName, sclPhoneNumberOrNameContainer, sclRecyclerView,
          sclStatisticalDate, sclStatisticalDateValue, sclStatisticalSumTo,
          sclStatisticalSumToValue, sclStatisticalTarget, sclStatisticalTargetValue,
          sclStatisticalType, sclStatisticalTypeValue, sclToolbar, sclToolbarTitle, sclTopContainer);
    }
    // For example, if only sclStatisticalTypeValue were absent, the twelve lookups before it would
    // succeed and the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
