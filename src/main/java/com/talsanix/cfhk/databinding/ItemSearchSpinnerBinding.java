/*
 * Wraps the item_search_spinner layout, whose root is a single TextView with no children to look
 * up. inflate builds the view and bind casts it.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemSearchSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSearchSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the TextView itself, since the layout holds no child views to expose as fields.
    return rootView;
  }

  @NonNull
  public static ItemSearchSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the parent's layout parameters apply. It is attached
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case, and it is reported under
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemSearchSpinnerBinding((TextView) rootView);
  }
}
