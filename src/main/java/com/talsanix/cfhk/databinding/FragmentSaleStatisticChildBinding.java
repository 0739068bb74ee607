/*
 * Binds fragment_sale_statistic_child to final fields under a NestedScrollView root. The fields
 * are a bar chart, a status text, two plain views and three containers that share one included
 * layout type. bind looks up the seven IDs in field order, and wraps each container in its own
 * IncludeSaleStatisticChildBinding built from a different found view. inflate builds the tree and
 * defers to bind.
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

public final class FragmentSaleStatisticChildBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, not a ConstraintLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * BarChart comes from the chart library imported above; this class only finds the chart and sets
   * no data on it.
   */
  @NonNull
  public final BarChart sscBarChart;

  /**
   * One of three fields of the same nested binding type. Which is which depends only on the ID
   * each view was found by: sscBookingContainer, sscContractContainer or sscSubscribingContainer.
   */
  @NonNull
  public final IncludeSaleStatisticChildBinding sscBookingContainer;

  @NonNull
  public final IncludeSaleStatisticChildBinding sscContractContainer;

  @NonNull
  public final TextView sscSalesStatus;

  @NonNull
  public final View sscSeparator1;

  @NonNull
  public final IncludeSaleStatisticChildBinding sscSubscribingContainer;

  @NonNull
  public final View sscVerticalBar;

  private FragmentSaleStatisticChildBinding(@NonNull NestedScrollView rootView,
      @NonNull BarChart sscBarChart, @NonNull IncludeSaleStatisticChildBinding sscBookingContainer,
      @NonNull IncludeSaleStatisticChildBinding sscContractContainer,
      @NonNull TextView sscSalesStatus, @NonNull View sscSeparator1,
      @NonNull IncludeSaleStatisticChildBinding sscSubscribingContainer,
      @NonNull View sscVerticalBar) {
    this.rootView = rootView;
    this.sscBarChart = sscBarChart;
    this.sscBookingContainer = sscBookingContainer;
    this.sscContractContainer = sscContractContainer;
    this.sscSalesStatus = sscSalesStatus;
    this.sscSeparator1 = sscSeparator1;
    this.sscSubscribingContainer = sscSubscribingContainer;
    this.sscVerticalBar = sscVerticalBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleStatisticChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleStatisticChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_sale_statistic_child, parent, false);
    // A null parent together with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleStatisticChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.sscBarChart;
      BarChart sscBarChart = rootView.findViewById(id);
      if (sscBarChart == null) {
        break missingId;
      }

      id = R.id.sscBookingContainer;
      // Found as a plain View because it is wrapped, not stored, on the next lines.
      View sscBookingContainer = rootView.findViewById(id);
      if (sscBookingContainer == null) {
        break missingId;
      }
      // Each nested binding is built right after its own null check and before the next lookup, so
      // it is never handed null.
      IncludeSaleStatisticChildBinding binding_sscBookingContainer = IncludeSaleStatisticChildBinding.bind(sscBookingContainer);

      id = R.id.sscContractContainer;
      View sscContractContainer = rootView.findViewById(id);
      if (sscContractContainer == null) {
        break missingId;
      }
      IncludeSaleStatisticChildBinding binding_sscContractContainer = IncludeSaleStatisticChildBinding.bind(sscContractContainer);

      id = R.id.sscSalesStatus;
      TextView sscSalesStatus = rootView.findViewById(id);
      if (sscSalesStatus == null) {
        break missingId;
      }

      id = R.id.sscSeparator1;
      View sscSeparator1 = rootView.findViewById(id);
      if (sscSeparator1 == null) {
        break missingId;
      }

      id = R.id.sscSubscribingContainer;
      View sscSubscribingContainer = rootView.findViewById(id);
      if (sscSubscribingContainer == null) {
        break missingId;
      }
      IncludeSaleStatisticChildBinding binding_sscSubscribingContainer = IncludeSaleStatisticChildBinding.bind(sscSubscribingContainer);

      id = R.id.sscVerticalBar;
      View sscVerticalBar = rootView.findViewById(id);
      if (sscVerticalBar == null) {
        break missingId;
      }

      // Three arguments share the IncludeSaleStatisticChildBinding type, so swapping booking,
      // contract or subscribing would still compile. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentSaleStatisticChildBinding((NestedScrollView) rootView, sscBarChart,
          binding_sscBookingContainer, binding_sscContractContainer, sscSalesStatus, sscSeparator1,
          binding_sscSubscribingContainer, sscVerticalBar);
    }
    // Example: if sscContractContainer is missing, the booking binding has already been built but
    // is dropped, id holds R.id.sscContractContainer, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
