/*
 * Binds the item_quick_action layout: a plain View, a SimpleGridView and a TextView under a
 * RelativeLayout root. inflate creates the tree and hands it to bind, which resolves the three ids
 * in order. A missing id turns into an exception that names the absent view.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleGridView;

public final class ItemQuickActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * The field type is SimpleGridView, so the layout must declare that exact class, or a subclass
   * of it, under quick_entry_gv.
   */
  @NonNull
  public final SimpleGridView quickEntryGv;

  @NonNull
  public final TextView quickTv;

  private ItemQuickActionBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull SimpleGridView quickEntryGv, @NonNull TextView quickTv) {
    this.rootView = rootView;
    this.line = line;
    this.quickEntryGv = quickEntryGv;
    this.quickTv = quickTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes the parent's layout parameters. addView then
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.line;
      // Only presence is checked here, so any View subclass with this id satisfies the field.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.quick_entry_gv;
      // findViewById infers its return type from the assignment. A view with this id that is not a
      // SimpleGridView therefore throws ClassCastException here, instead of the missing-view
      // message below.
      SimpleGridView quickEntryGv = rootView.findViewById(id);
      if (quickEntryGv == null) {
        break missingId;
      }

      id = R.id.quick_tv;
      TextView quickTv = rootView.findViewById(id);
      if (quickTv == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would be.
      return new ItemQuickActionBinding((RelativeLayout) rootView, line, quickEntryGv, quickTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
