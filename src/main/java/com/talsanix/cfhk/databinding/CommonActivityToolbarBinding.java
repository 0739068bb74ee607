/*
 * Binds the common_activity_toolbar layout, a ConstraintLayout root holding a Toolbar and a title
 * TextView. The inflate methods create the tree and pass it to bind, which finds the toolbar and
 * then the title, throwing with the first missing id's resource name. An instance therefore always
 * holds both views alongside the root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class CommonActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from common_activity_tool_bar; a view of another type under that id makes bind throw
   * ClassCastException at assignment.
   */
  @NonNull
  public final Toolbar commonActivityToolBar;

  @NonNull
  public final TextView titleName;

  private CommonActivityToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar commonActivityToolBar, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.commonActivityToolBar = commonActivityToolBar;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Adding to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_activity_tool_bar;
      Toolbar commonActivityToolBar = rootView.findViewById(id);
      if (commonActivityToolBar == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new CommonActivityToolbarBinding((ConstraintLayout) rootView, commonActivityToolBar,
          titleName);
    }
    // For example, if the toolbar resolves but title_name does not, id still holds R.id.title_name
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
