/*
 * Binds the item_waitingwork layout, a RelativeLayout root, to typed fields, one of which is
 * itself a binding. Both inflate overloads end in bind, which looks up seven IDs in order. For
 * ll_include_control, bind hands the found view to ItemWaitingworkIncludeBottomBinding.bind, so
 * the included bottom bar is resolved and checked as part of binding this item. Any absent view,
 * whether here or inside the included bar, ends the process with a NullPointerException naming its
 * resource.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemWaitingworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Holds the binding for the included bottom bar rather than a raw view; its getRoot is the view
   * found under ll_include_control.
   */
  @NonNull
  public final ItemWaitingworkIncludeBottomBinding llIncludeControl;

  @NonNull
  public final CheckBox waitingworkCb;

  @NonNull
  public final ImageView waitingworkIvMore;

  @NonNull
  public final RelativeLayout waitingworkRl;

  @NonNull
  public final TextView waitingworkTvName;

  @NonNull
  public final TextView waitingworkTvTitle;

  /**
   * Private, so only bind builds instances, after every lookup and the nested bind have succeeded.
   */
  private ItemWaitingworkBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ItemWaitingworkIncludeBottomBinding llIncludeControl,
      @NonNull CheckBox waitingworkCb, @NonNull ImageView waitingworkIvMore,
      @NonNull RelativeLayout waitingworkRl, @NonNull TextView waitingworkTvName,
      @NonNull TextView waitingworkTvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llIncludeControl = llIncludeControl;
    this.waitingworkCb = waitingworkCb;
    this.waitingworkIvMore = waitingworkIvMore;
    this.waitingworkRl = waitingworkRl;
    this.waitingworkTvName = waitingworkTvName;
    this.waitingworkTvTitle = waitingworkTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitingworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters only; a true attachToParent adds the view below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_waitingwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitingworkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_include_control;
      // Typed as a plain View because its type is checked only when the nested bind casts it to
      // LinearLayout.
      View llIncludeControl = rootView.findViewById(id);
      if (llIncludeControl == null) {
        break missingId;
      }
      // The nested bind looks up nine more views and throws its own NullPointerException if one is
      // missing. That exception is not caught here, so it escapes carrying the included layout's
      // ID, and it fires before waitingwork_cb and the later views are checked.
      ItemWaitingworkIncludeBottomBinding binding_llIncludeControl = ItemWaitingworkIncludeBottomBinding.bind(llIncludeControl);

      id = R.id.waitingwork_cb;
      CheckBox waitingworkCb = rootView.findViewById(id);
      if (waitingworkCb == null) {
        break missingId;
      }

      id = R.id.waitingwork_iv_more;
      ImageView waitingworkIvMore = rootView.findViewById(id);
      if (waitingworkIvMore == null) {
        break missingId;
      }

      // waitingwork_rl is a separate RelativeLayout found by ID; the root is passed to the
      // constructor on its own.
      id = R.id.waitingwork_rl;
      RelativeLayout waitingworkRl = rootView.findViewById(id);
      if (waitingworkRl == null) {
        break missingId;
      }

      id = R.id.waitingwork_tv_name;
      TextView waitingworkTvName = rootView.findViewById(id);
      if (waitingworkTvName == null) {
        break missingId;
      }

      id = R.id.waitingwork_tv_title;
      TextView waitingworkTvTitle = rootView.findViewById(id);
      if (waitingworkTvTitle == null) {
        break missingId;
      }

      return new ItemWaitingworkBinding((RelativeLayout) rootView, line, binding_llIncludeControl,
          waitingworkCb, waitingworkIvMore, waitingworkRl, waitingworkTvName, waitingworkTvTitle);
    }
    // Reached only through a break in this method; failures inside the nested bind have already
    // thrown and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
