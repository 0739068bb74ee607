/*
 * Binds the views of the activity_base_view_binding layout, whose root is cast to LinearLayout and
 * which holds a toolbar, two text views and an image view. Both inflate overloads end in bind,
 * which looks up each view by id and throws if one is absent. Callers then use the public final
 * fields and getRoot.
 */
package com.talsanix.miniarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityBaseViewBindingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar commonActivityToolbar;

  public final TextView titleName;

  public final TextView titleRightTv;

  public final ImageView toolbarIvRight;

  private ActivityBaseViewBindingBinding(LinearLayout rootView, Toolbar commonActivityToolbar,
      TextView titleName, TextView titleRightTv, ImageView toolbarIvRight) {
    this.rootView = rootView;
    this.commonActivityToolbar = commonActivityToolbar;
    this.titleName = titleName;
    this.titleRightTv = titleRightTv;
    this.toolbarIvRight = toolbarIvRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseViewBindingBinding inflate(LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityBaseViewBindingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent, while a non-null parent still supplies layout params. Attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.activity_base_view_binding, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseViewBindingBinding bind(View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Views are checked in field order, so only the first missing id is reported.
      id = R.id.common_activity_toolbar;
      Toolbar commonActivityToolbar = rootView.findViewById(id);
      if (commonActivityToolbar == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_rightTv;
      TextView titleRightTv = rootView.findViewById(id);
      if (titleRightTv == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_right;
      ImageView toolbarIvRight = rootView.findViewById(id);
      if (toolbarIvRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseViewBindingBinding((LinearLayout) rootView, commonActivityToolbar,
          titleName, titleRightTv, toolbarIvRight);
    }
    // getResourceName turns the numeric id into its readable type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
