/*
 * Binds fragment_reception_record to fields for eight views. These are a top container, a parent
 * linear layout, a recycler view for content, a date text, two separator views, the app's
 * SearchView and a status spinner. inflate creates the tree and defers to bind. bind checks all
 * eight IDs in field order before the private constructor stores them, and getRoot then returns
 * the ConstraintLayout root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SearchView;

public final class FragmentReceptionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root, separate from rootView, which is the layout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Only the RecyclerView is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rrContent;

  @NonNull
  public final TextView rrDate;

  @NonNull
  public final View rrLineSeparator1;

  @NonNull
  public final View rrLineSeparator2;

  /**
   * Per the import, this is the app's own SearchView from base.view, not
   * android.widget.SearchView.
   */
  @NonNull
  public final SearchView rrPhoneNumber;

  /**
   * Bound without entries or listeners; filling the spinner is left to the caller.
   */
  @NonNull
  public final Spinner rrStatus;

  private FragmentReceptionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccTop, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rrContent, @NonNull TextView rrDate, @NonNull View rrLineSeparator1,
      @NonNull View rrLineSeparator2, @NonNull SearchView rrPhoneNumber, @NonNull Spinner rrStatus) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.llParent = llParent;
    this.rrContent = rrContent;
    this.rrDate = rrDate;
    this.rrLineSeparator1 = rrLineSeparator1;
    this.rrLineSeparator2 = rrLineSeparator2;
    this.rrPhoneNumber = rrPhoneNumber;
    this.rrStatus = rrStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done once, by the next step.
    View root = inflater.inflate(R.layout.fragment_reception_record, parent, false);
    // A null parent together with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceptionRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cc_top;
      ConstraintLayout ccTop = rootView.findViewById(id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rrContent;
      RecyclerView rrContent = rootView.findViewById(id);
      if (rrContent == null) {
        break missingId;
      }

      id = R.id.rrDate;
      TextView rrDate = rootView.findViewById(id);
      if (rrDate == null) {
        break missingId;
      }

      id = R.id.rrLineSeparator1;
      View rrLineSeparator1 = rootView.findViewById(id);
      if (rrLineSeparator1 == null) {
        break missingId;
      }

      id = R.id.rrLineSeparator2;
      View rrLineSeparator2 = rootView.findViewById(id);
      if (rrLineSeparator2 == null) {
        break missingId;
      }

      id = R.id.rrPhoneNumber;
      SearchView rrPhoneNumber = rootView.findViewById(id);
      if (rrPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rrStatus;
      Spinner rrStatus = rootView.findViewById(id);
      if (rrStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReceptionRecordBinding((ConstraintLayout) rootView, ccTop, llParent,
          rrContent, rrDate, rrLineSeparator1, rrLineSeparator2, rrPhoneNumber, rrStatus);
    }
    // Example: both separators are typed View. If rrLineSeparator2 is missing, id holds
    // R.id.rrLineSeparator2 and the message ends with id/rrLineSeparator2, while rrPhoneNumber and
    // rrStatus are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
