/*
 * Gives typed, final references to the views of the conversion-situation fragment layout, so
 * callers reach the funnel view, its four buttons, the legend and the update-time texts without
 * their own lookups. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up each required child by id in a fixed order and builds the object only when all of them are
 * found. A missing child ends the lookup with a NullPointerException naming that resource;
 * otherwise getRoot returns the same root view bind received.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

import jie.com.funnellib.FunnelView;

public final class FragmentConversionSituationBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the exact view given to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csContainer;

  @NonNull
  public final Button csFunnelClick0;

  @NonNull
  public final Button csFunnelClick1;

  @NonNull
  public final Button csFunnelClick2;

  @NonNull
  public final Button csFunnelClick3;

  @NonNull
  public final FunnelView csFunnelView;

  @NonNull
  public final LinearLayout csLegend;

  @NonNull
  public final TextView csUpdateTime;

  @NonNull
  public final TextView csUpdateTimeValue;

  @NonNull
  public final View csVerticalBar;

  private FragmentConversionSituationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContainer, @NonNull Button csFunnelClick0,
      @NonNull Button csFunnelClick1, @NonNull Button csFunnelClick2,
      @NonNull Button csFunnelClick3, @NonNull FunnelView csFunnelView,
      @NonNull LinearLayout csLegend, @NonNull TextView csUpdateTime,
      @NonNull TextView csUpdateTimeValue, @NonNull View csVerticalBar) {
    this.rootView = rootView;
    this.csContainer = csContainer;
    this.csFunnelClick0 = csFunnelClick0;
    this.csFunnelClick1 = csFunnelClick1;
    this.csFunnelClick2 = csFunnelClick2;
    this.csFunnelClick3 = csFunnelClick3;
    this.csFunnelView = csFunnelView;
    this.csLegend = csLegend;
    this.csUpdateTime = csUpdateTime;
    this.csUpdateTimeValue = csUpdateTimeValue;
    this.csVerticalBar = csVerticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversionSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so LayoutInflater has no parent to turn the layout_
    // attributes on the layout's root element into layout params, and they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because the parent still
    // supplies layout params and the call then returns the inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_conversion_situation, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversionSituationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id in the shared variable before looking it up, so a break leaves the
    // id of the view that failed; for example, with csFunnelClick2 absent, id holds
    // R.id.csFunnelClick2 and the two buttons already found are dropped.
    missingId: {
      id = R.id.csContainer;
      ConstraintLayout csContainer = rootView.findViewById(id);
      if (csContainer == null) {
        break missingId;
      }

      id = R.id.csFunnelClick0;
      Button csFunnelClick0 = rootView.findViewById(id);
      if (csFunnelClick0 == null) {
        break missingId;
      }

      id = R.id.csFunnelClick1;
      Button csFunnelClick1 = rootView.findViewById(id);
      if (csFunnelClick1 == null) {
        break missingId;
      }

      id = R.id.csFunnelClick2;
      Button csFunnelClick2 = rootView.findViewById(id);
      if (csFunnelClick2 == null) {
        break missingId;
      }

      id = R.id.csFunnelClick3;
      Button csFunnelClick3 = rootView.findViewById(id);
      if (csFunnelClick3 == null) {
        break missingId;
      }

      id = R.id.csFunnelView;
      FunnelView csFunnelView = rootView.findViewById(id);
      if (csFunnelView == null) {
        break missingId;
      }

      id = R.id.csLegend;
      LinearLayout csLegend = rootView.findViewById(id);
      if (csLegend == null) {
        break missingId;
      }

      id = R.id.csUpdateTime;
      TextView csUpdateTime = rootView.findViewById(id);
      if (csUpdateTime == null) {
        break missingId;
      }

      id = R.id.csUpdateTimeValue;
      TextView csUpdateTimeValue = rootView.findViewById(id);
      if (csUpdateTimeValue == null) {
        break missingId;
      }

      id = R.id.csVerticalBar;
      View csVerticalBar = rootView.findViewById(id);
      if (csVerticalBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root of any type other than
      // ConstraintLayout fails this cast with ClassCastException.
      return new FragmentConversionSituationBinding((ConstraintLayout) rootView, csContainer,
          csFunnelClick0, csFunnelClick1, csFunnelClick2, csFunnelClick3, csFunnelView, csLegend,
          csUpdateTime, csUpdateTimeValue, csVerticalBar);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/csLegend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
