/*
 * Binds the follow-up record child layout, a NestedScrollView holding text labels, plain View
 * entries and two MPAndroidChart charts, a BarChart and a PieChart, to final fields. inflate
 * creates the view tree and delegates to bind. bind looks up all nine children by ID in field
 * order and builds the instance only when every lookup succeeds. Four fields use the ncc prefix
 * rather than furc, and they are found under those ncc IDs in this layout.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentFollowUpRecordChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView furcClientSource;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * nccClientSourceVerticalBar and nccSeparator1.
   */
  @NonNull
  public final View furcNewClientAmountVerticalBar;

  @NonNull
  public final BarChart furcNewClientChart;

  @NonNull
  public final PieChart furcPieChart;

  @NonNull
  public final TextView furcViewStatistic;

  @NonNull
  public final TextView nccClientSourceTime;

  @NonNull
  public final View nccClientSourceVerticalBar;

  @NonNull
  public final TextView nccNewClientAmount;

  @NonNull
  public final View nccSeparator1;

  private FragmentFollowUpRecordChildBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView furcClientSource, @NonNull View furcNewClientAmountVerticalBar,
      @NonNull BarChart furcNewClientChart, @NonNull PieChart furcPieChart,
      @NonNull TextView furcViewStatistic, @NonNull TextView nccClientSourceTime,
      @NonNull View nccClientSourceVerticalBar, @NonNull TextView nccNewClientAmount,
      @NonNull View nccSeparator1) {
    this.rootView = rootView;
    this.furcClientSource = furcClientSource;
    this.furcNewClientAmountVerticalBar = furcNewClientAmountVerticalBar;
    this.furcNewClientChart = furcNewClientChart;
    this.furcPieChart = furcPieChart;
    this.furcViewStatistic = furcViewStatistic;
    this.nccClientSourceTime = nccClientSourceTime;
    this.nccClientSourceVerticalBar = nccClientSourceVerticalBar;
    this.nccNewClientAmount = nccNewClientAmount;
    this.nccSeparator1 = nccSeparator1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowUpRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored, so whoever adds this view to a
    // container must give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowUpRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_follow_up_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowUpRecordChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and stop at the first absent view, so only one missing ID is
    // reported even if several are absent.
    missingId: {
      id = R.id.furcClientSource;
      TextView furcClientSource = rootView.findViewById(id);
      if (furcClientSource == null) {
        break missingId;
      }

      id = R.id.furcNewClientAmountVerticalBar;
      View furcNewClientAmountVerticalBar = rootView.findViewById(id);
      if (furcNewClientAmountVerticalBar == null) {
        break missingId;
      }

      id = R.id.furcNewClientChart;
      BarChart furcNewClientChart = rootView.findViewById(id);
      if (furcNewClientChart == null) {
        break missingId;
      }

      id = R.id.furcPieChart;
      PieChart furcPieChart = rootView.findViewById(id);
      if (furcPieChart == null) {
        break missingId;
      }

      id = R.id.furcViewStatistic;
      TextView furcViewStatistic = rootView.findViewById(id);
      if (furcViewStatistic == null) {
        break missingId;
      }

      id = R.id.nccClientSourceTime;
      TextView nccClientSourceTime = rootView.findViewById(id);
      if (nccClientSourceTime == null) {
        break missingId;
      }

      id = R.id.nccClientSourceVerticalBar;
      View nccClientSourceVerticalBar = rootView.findViewById(id);
      if (nccClientSourceVerticalBar == null) {
        break missingId;
      }

      id = R.id.nccNewClientAmount;
      TextView nccNewClientAmount = rootView.findViewById(id);
      if (nccNewClientAmount == null) {
        break missingId;
      }

      id = R.id.nccSeparator1;
      View nccSeparator1 = rootView.findViewById(id);
      if (nccSeparator1 == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, and it throws ClassCastException if
      // the root passed to bind is not a NestedScrollView.
      return new FragmentFollowUpRecordChildBinding((NestedScrollView) rootView, furcClientSource,
          furcNewClientAmountVerticalBar, furcNewClientChart, furcPieChart, furcViewStatistic,
          nccClientSourceTime, nccClientSourceVerticalBar, nccNewClientAmount, nccSeparator1);
    }
    // getResourceName gives the full package:type/entry form, so a missing nccSeparator1 yields a
    // message ending in :id/nccSeparator1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
