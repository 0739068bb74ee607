/*
 * Wraps the fragment_tag layout, a LinearLayout holding one TagContainerLayout with id tagview.
 * The inflate overloads produce the tree, and bind looks up tagview. It returns the holder only if
 * that view is present, and otherwise throws a NullPointerException with the view's full resource
 * name.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.widget.TagContainerLayout;

public final class FragmentTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagContainerLayout tagview;

  private FragmentTagBinding(@NonNull LinearLayout rootView, @NonNull TagContainerLayout tagview) {
    this.rootView = rootView;
    this.tagview = tagview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's root, not the parent, goes to bind; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.tagview;
      TagContainerLayout tagview = rootView.findViewById(R.id.tagview);
      if (tagview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTagBinding((LinearLayout) rootView, tagview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
