/*
 * Binds the lock house activity layout to ten typed views under a ConstraintLayout root. Among
 * them are the lock Button, the lockReason EditText and a group of start-time views. inflate
 * builds R.layout.activity_lock_house and passes its root to bind, which looks up each view in
 * declared order and stops at the first one missing. Only when all are present does bind call the
 * private constructor, so every public field of a returned instance is non-null.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityLockHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Button lock;

  @NonNull
  public final EditText lockReason;

  /**
   * A nested ConstraintLayout distinct from rootView; bind finds it by its own ID like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout sdContainerStart;

  @NonNull
  public final ImageView sdImgStartTime;

  @NonNull
  public final ImageView sdImgStartTimeArrow;

  @NonNull
  public final TextView sdTvStartTime;

  @NonNull
  public final TextView sdTvStartTimeHint;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView tvShow;

  /**
   * Private; bind is the only caller and has already rejected null for every argument.
   */
  private ActivityLockHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull Button lock, @NonNull EditText lockReason,
      @NonNull ConstraintLayout sdContainerStart, @NonNull ImageView sdImgStartTime,
      @NonNull ImageView sdImgStartTimeArrow, @NonNull TextView sdTvStartTime,
      @NonNull TextView sdTvStartTimeHint, @NonNull TextView selectTime, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.lock = lock;
    this.lockReason = lockReason;
    this.sdContainerStart = sdContainerStart;
    this.sdImgStartTime = sdImgStartTime;
    this.sdImgStartTimeArrow = sdImgStartTimeArrow;
    this.sdTvStartTime = sdTvStartTime;
    this.sdTvStartTimeHint = sdTvStartTimeHint;
    this.selectTime = selectTime;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a container or set it as
   * content itself.
   */
  @NonNull
  public static ActivityLockHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.activity_lock_house, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockHouseBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it is the ID of the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lock;
      Button lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_reason;
      EditText lockReason = rootView.findViewById(id);
      if (lockReason == null) {
        break missingId;
      }

      // These IDs are camelCase resource names rather than snake_case; the lookup only needs them
      // to match the layout's declared IDs.
      id = R.id.sdContainerStart;
      ConstraintLayout sdContainerStart = rootView.findViewById(id);
      if (sdContainerStart == null) {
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

      id = R.id.selectTime;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // All ten views were found. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityLockHouseBinding((ConstraintLayout) rootView, llTop, lock, lockReason,
          sdContainerStart, sdImgStartTime, sdImgStartTimeArrow, sdTvStartTime, sdTvStartTimeHint,
          selectTime, tvShow);
    }
    // The message uses the resource name, for example tv_show if every other view exists but that
    // one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
