/*
 * Wraps the fragment_visit_client_child layout, a NestedScrollView whose fourteen required
 * children include a PieChart and a BarChart from MPAndroidChart, a TabLayout, a LinearLayout,
 * text labels, an image, and plain View bars and separators. The inflate overloads create the tree
 * and delegate to bind, which looks up every child by id in declaration order and constructs the
 * holder only if each one exists. The first id found missing is turned into its resource name and
 * thrown in a NullPointerException, so no partly filled holder is ever returned. getRoot returns
 * the scroll view for display.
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

public final class FragmentVisitClientChildBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to NestedScrollView, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView nccClientSource;

  @NonNull
  public final PieChart nccClientSourceChart;

  @NonNull
  public final TextView nccClientSourceTime;

  /**
   * Declared as a plain View, so callers get only View methods such as setVisibility; it is still
   * required, and bind fails if it is absent.
   */
  @NonNull
  public final View nccClientSourceVerticalBar;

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

  @NonNull
  public final TabLayout nccStatisticsDimension;

  @NonNull
  public final ImageView nccToSetupDimension;

  @NonNull
  public final TextView nccViewStatistic;

  /**
   * Private so only bind constructs it, after each of the fourteen views passed here has been
   * found non-null; arguments must follow this parameter order, since several share the View or
   * TextView type and a swap would still compile.
   */
  private FragmentVisitClientChildBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView nccClientSource, @NonNull PieChart nccClientSourceChart,
      @NonNull TextView nccClientSourceTime, @NonNull View nccClientSourceVerticalBar,
      @NonNull LinearLayout nccDimensionChartContainer, @NonNull TextView nccNewClientAmount,
      @NonNull View nccNewClientAmountVerticalBar, @NonNull BarChart nccNewClientChart,
      @NonNull View nccSeparator1, @NonNull View nccSeparator2, @NonNull View nccSeparator3,
      @NonNull TabLayout nccStatisticsDimension, @NonNull ImageView nccToSetupDimension,
      @NonNull TextView nccViewStatistic) {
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
  public static FragmentVisitClientChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not generated from any container
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitClientChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the NestedScrollView root; inflating with attachToRoot
    // true would return the parent instead. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_visit_client_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitClientChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break reports exactly that view; e.g. if the
      // first three lookups succeed and nccClientSourceVerticalBar is absent, id holds
      // R.id.nccClientSourceVerticalBar and the message names it.
      id = R.id.nccClientSource;
      TextView nccClientSource = rootView.findViewById(R.id.nccClientSource);
      if (nccClientSource == null) {
        break missingId;
      }

      id = R.id.nccClientSourceChart;
      PieChart nccClientSourceChart = rootView.findViewById(R.id.nccClientSourceChart);
      if (nccClientSourceChart == null) {
        break missingId;
      }

      id = R.id.nccClientSourceTime;
      TextView nccClientSourceTime = rootView.findViewById(R.id.nccClientSourceTime);
      if (nccClientSourceTime == null) {
        break missingId;
      }

      id = R.id.nccClientSourceVerticalBar;
      View nccClientSourceVerticalBar = rootView.findViewById(R.id.nccClientSourceVerticalBar);
      if (nccClientSourceVerticalBar == null) {
        break missingId;
      }

      id = R.id.nccDimensionChartContainer;
      LinearLayout nccDimensionChartContainer = rootView.findViewById(R.id.nccDimensionChartContainer);
      if (nccDimensionChartContainer == null) {
        break missingId;
      }

      id = R.id.nccNewClientAmount;
      TextView nccNewClientAmount = rootView.findViewById(R.id.nccNewClientAmount);
      if (nccNewClientAmount == null) {
        break missingId;
      }

      id = R.id.nccNewClientAmountVerticalBar;
      View nccNewClientAmountVerticalBar = rootView.findViewById(R.id.nccNewClientAmountVerticalBar);
      if (nccNewClientAmountVerticalBar == null) {
        break missingId;
      }

      id = R.id.nccNewClientChart;
      BarChart nccNewClientChart = rootView.findViewById(R.id.nccNewClientChart);
      if (nccNewClientChart == null) {
        break missingId;
      }

      // The three separators are separate ids, each required; one missing separator is enough to
      // make bind throw even though the rest of the layout is intact.
      id = R.id.nccSeparator1;
      View nccSeparator1 = rootView.findViewById(R.id.nccSeparator1);
      if (nccSeparator1 == null) {
        break missingId;
      }

      id = R.id.nccSeparator2;
      View nccSeparator2 = rootView.findViewById(R.id.nccSeparator2);
      if (nccSeparator2 == null) {
        break missingId;
      }

      id = R.id.nccSeparator3;
      View nccSeparator3 = rootView.findViewById(R.id.nccSeparator3);
      if (nccSeparator3 == null) {
        break missingId;
      }

      id = R.id.nccStatisticsDimension;
      TabLayout nccStatisticsDimension = rootView.findViewById(R.id.nccStatisticsDimension);
      if (nccStatisticsDimension == null) {
        break missingId;
      }

      id = R.id.nccToSetupDimension;
      ImageView nccToSetupDimension = rootView.findViewById(R.id.nccToSetupDimension);
      if (nccToSetupDimension == null) {
        break missingId;
      }

      id = R.id.nccViewStatistic;
      TextView nccViewStatistic = rootView.findViewById(R.id.nccViewStatistic);
      if (nccViewStatistic == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast of rootView is where a
      // non-NestedScrollView root fails.
      return new FragmentVisitClientChildBinding((NestedScrollView) rootView, nccClientSource,
          nccClientSourceChart, nccClientSourceTime, nccClientSourceVerticalBar,
          nccDimensionChartContainer, nccNewClientAmount, nccNewClientAmountVerticalBar,
          nccNewClientChart, nccSeparator1, nccSeparator2, nccSeparator3, nccStatisticsDimension,
          nccToSetupDimension, nccViewStatistic);
    }
    // Only reached via a break, so id here always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
