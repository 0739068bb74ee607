/*
 * Binds the views of the activity_statistics_client_list layout to typed fields so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated tree straight to
 * bind. bind resolves sixteen child ids in a fixed order and builds the object only when every one
 * is found. Otherwise it throws, naming the first id that was not found. Each object holds only
 * the root and the sixteen view references, all set once in the constructor.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Objects can only come from bind because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class ActivityStatisticsClientListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind fills it by casting the passed view to
   * CoordinatorLayout, so a root of another type fails with ClassCastException, but only after all
   * lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView sclCancel;

  @NonNull
  public final FrameLayout sclFrameLayoutContainer;

  @NonNull
  public final ConstraintLayout sclMiddleContainer;

  @NonNull
  public final EditText sclPhoneNumberOrName;

  @NonNull
  public final LinearLayout sclPhoneNumberOrNameContainer;

  /**
   * Label views such as this one each have a matching Value view. bind looks up both separately,
   * so a layout missing either one cannot be bound.
   */
  @NonNull
  public final TextView sclStatisticalDate;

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

  @NonNull
  public final AppBarLayout sclTopContainer;

  /**
   * Takes the views in the same order as the fields and does no checks of its own; bind is the
   * only caller and passes only views it has found.
   */
  private ActivityStatisticsClientListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView sclCancel, @NonNull FrameLayout sclFrameLayoutContainer,
      @NonNull ConstraintLayout sclMiddleContainer, @NonNull EditText sclPhoneNumberOrName,
      @NonNull LinearLayout sclPhoneNumberOrNameContainer, @NonNull TextView sclStatisticalDate,
      @NonNull TextView sclStatisticalDateValue, @NonNull TextView sclStatisticalSumTo,
      @NonNull TextView sclStatisticalSumToValue, @NonNull TextView sclStatisticalTarget,
      @NonNull TextView sclStatisticalTargetValue, @NonNull TextView sclStatisticalType,
      @NonNull TextView sclStatisticalTypeValue, @NonNull Toolbar sclToolbar,
      @NonNull TextView sclToolbarTitle, @NonNull AppBarLayout sclTopContainer) {
    this.rootView = rootView;
    this.sclCancel = sclCancel;
    this.sclFrameLayoutContainer = sclFrameLayoutContainer;
    this.sclMiddleContainer = sclMiddleContainer;
    this.sclPhoneNumberOrName = sclPhoneNumberOrName;
    this.sclPhoneNumberOrNameContainer = sclPhoneNumberOrNameContainer;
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

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * unattached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityStatisticsClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout root and bind would be handed the wrong view. Here the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_statistics_client_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsClientListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sclCancel;
      TextView sclCancel = rootView.findViewById(id);
      if (sclCancel == null) {
        break missingId;
      }

      id = R.id.sclFrameLayoutContainer;
      FrameLayout sclFrameLayoutContainer = rootView.findViewById(id);
      if (sclFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.sclMiddleContainer;
      ConstraintLayout sclMiddleContainer = rootView.findViewById(id);
      if (sclMiddleContainer == null) {
        break missingId;
      }

      id = R.id.sclPhoneNumberOrName;
      EditText sclPhoneNumberOrName = rootView.findViewById(id);
      if (sclPhoneNumberOrName == null) {
        break missingId;
      }

      id = R.id.sclPhoneNumberOrNameContainer;
      LinearLayout sclPhoneNumberOrNameContainer = rootView.findViewById(id);
      if (sclPhoneNumberOrNameContainer == null) {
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

      // Reached only when all sixteen lookups returned views, so every argument is non-null.
      return new ActivityStatisticsClientListBinding((CoordinatorLayout) rootView, sclCancel,
          sclFrameLayoutContainer, sclMiddleContainer, sclPhoneNumberOrName,
          sclPhoneNumberOrNameContainer, sclStatisticalDate, sclStatisticalDateValue,
          sclStatisticalSumTo, sclStatisticalSumToValue, sclStatisticalTarget,
          sclStatisticalTargetValue, sclStatisticalType, sclStatisticalTypeValue, sclToolbar,
          sclToolbarTitle, sclTopContainer);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, if sclCancel and sclFrameLayoutContainer resolve but sclMiddleContainer does not,
    // the remaining thirteen lookups are skipped and the resource name of R.id.sclMiddleContainer
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required id fail at bind
    // time rather than at a later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
