/*
 * Binds the new-client child layout, a NestedScrollView, to fourteen children: text labels, a
 * PieChart and a BarChart from MPAndroidChart, plain View bars and separators, a LinearLayout, a
 * TabLayout and an ImageView. inflate creates the view tree and delegates to bind. bind resolves
 * the children by ID in field order and builds the instance only if all fourteen are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The private constructor
 * means fields are set only through bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewClientChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView nccClientSource;

  @NonNull
  public final PieChart nccClientSourceChart;

  @NonNull
  public final TextView nccClientSourceTime;

  /**
   * This field, nccNewClientAmountVerticalBar and the three separators are plain Views, so only
   * View methods apply without a cast.
   */
  @NonNull
  public final View nccClientSourceVerticalBar;

  /**
   * Typed LinearLayout rather than View, so its child-view methods are reachable directly from the
   * field.
   */
  @NonNull
  public final LinearLayout nccDimensionChartContainer;

  @NonNull
  public final TextView nccNewClientAmount;

  @NonNull
  public final View nccNewClientAmountVerticalBar;

  @NonNull
  public final BarChart nccNewClientChart;

  @NonNull
  public final View nccSeparator1;

  @NonNull
  public final View nccSeparator2;

  @NonNull
  public final View nccSeparator3;

  /**
   * A TabLayout from Material components, found in the same tree as the charts under its own ID.
   */
  @NonNull
  public final TabLayout nccStatisticsDimension;

  @NonNull
  public final ImageView nccToSetupDimension;

  @NonNull
  public final TextView nccViewStatistic;

  private FragmentNewClientChildBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView nccClientSource, @NonNull PieChart nccClientSourceChart,
      @NonNull TextView nccClientSourceTime, @NonNull View nccClientSourceVerticalBar,
      @NonNull LinearLayout nccDimensionChartContainer, @NonNull TextView nccNewClientAmount,
      @NonNull View nccNewClientAmountVerticalBar, @NonNull BarChart nccNewClientChart,
      @NonNull View nccSeparator1, @NonNull View nccSeparator2, @NonNull View nccSeparator3,
      @NonNull TabLayout nccStatisticsDimension, @NonNull ImageView nccToSetupDimension,
      @NonNull TextView nccViewStatistic) {
    // Only stores references passed in by bind; no view is changed here.
    this.rootView = rootView;
    this.nccClientSource = nccClientSource;
    this.nccClientSourceChart = nccClientSourceChart;
    this.nccClientSourceTime = nccClientSourceTime;
    this.nccClientSourceVerticalBar = nccClientSourceVerticalBar;
    this.nccDimensionChartContainer = nccDimensionChartContainer;
    this.nccNewClientAmount = nccNewClientAmount;
    this.nccNewClientAmountVerticalBar = nccNewClientAmountVerticalBar;
    this.nccNewClientChart = nccNewClientChart;
    this.nccSeparator1 = nccSeparator1;
    this.nccSeparator2 = nccSeparator2;
    this.nccSeparator3 = nccSeparator3;
    this.nccStatisticsDimension = nccStatisticsDimension;
    this.nccToSetupDimension = nccToSetupDimension;
    this.nccViewStatistic = nccViewStatistic;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewClientChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent ignores the root's layout_ attributes, so the caller must
    // supply layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClientChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_client_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewClientChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in field order, so if both nccSeparator2 and nccToSetupDimension are absent, the
    // block exits at nccSeparator2, and only that ID is reported.
    missingId: {
      id = R.id.nccClientSource;
      TextView nccClientSource = rootView.findViewById(id);
      if (nccClientSource == null) {
        break missingId;
      }

      id = R.id.nccClientSourceChart;
      PieChart nccClientSourceChart = rootView.findViewById(id);
      if (nccClientSourceChart == null) {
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

      id = R.id.nccDimensionChartContainer;
      LinearLayout nccDimensionChartContainer = rootView.findViewById(id);
      if (nccDimensionChartContainer == null) {
        break missingId;
      }

      id = R.id.nccNewClientAmount;
      TextView nccNewClientAmount = rootView.findViewById(id);
      if (nccNewClientAmount == null) {
        break missingId;
      }

      id = R.id.nccNewClientAmountVerticalBar;
      View nccNewClientAmountVerticalBar = rootView.findViewById(id);
      if (nccNewClientAmountVerticalBar == null) {
        break missingId;
      }

      id = R.id.nccNewClientChart;
      BarChart nccNewClientChart = rootView.findViewById(id);
      if (nccNewClientChart == null) {
        break missingId;
      }

      id = R.id.nccSeparator1;
      View nccSeparator1 = rootView.findViewById(id);
      if (nccSeparator1 == null) {
        break missingId;
      }

      id = R.id.nccSeparator2;
      View nccSeparator2 = rootView.findViewById(id);
      if (nccSeparator2 == null) {
        break missingId;
      }

      id = R.id.nccSeparator3;
      View nccSeparator3 = rootView.findViewById(id);
      if (nccSeparator3 == null) {
        break missingId;
      }

      id = R.id.nccStatisticsDimension;
      TabLayout nccStatisticsDimension = rootView.findViewById(id);
      if (nccStatisticsDimension == null) {
        break missingId;
      }

      id = R.id.nccToSetupDimension;
      ImageView nccToSetupDimension = rootView.findViewById(id);
      if (nccToSetupDimension == null) {
        break missingId;
      }

      id = R.id.nccViewStatistic;
      TextView nccViewStatistic = rootView.findViewById(id);
      if (nccViewStatistic == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a NestedScrollView.
      return new FragmentNewClientChildBinding((NestedScrollView) rootView, nccClientSource,
          nccClientSourceChart, nccClientSourceTime, nccClientSourceVerticalBar,
          nccDimensionChartContainer, nccNewClientAmount, nccNewClientAmountVerticalBar,
          nccNewClientChart, nccSeparator1, nccSeparator2, nccSeparator3, nccStatisticsDimension,
          nccToSetupDimension, nccViewStatistic);
    }
    // getResourceName returns the package:type/entry form, so a missing nccViewStatistic gives a
    // message ending in :id/nccViewStatistic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
