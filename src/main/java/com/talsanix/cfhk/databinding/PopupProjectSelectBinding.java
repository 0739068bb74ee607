/*
 * Wraps the view tree of the popup_project_select layout and keeps direct references to its five
 * child views. Callers get an instance from either inflate overload, which builds the layout and
 * hands its root to bind, or call bind themselves on a view already inflated from this layout.
 * bind looks up each child by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. A binding that is returned therefore has
 * every field set.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class PopupProjectSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView psAppInfo;

  @NonNull
  public final View psLineSeparator;

  @NonNull
  public final Button psLogout;

  @NonNull
  public final ListView psProjects;

  @NonNull
  public final TextView psPrompt;

  private PopupProjectSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView psAppInfo,
      @NonNull View psLineSeparator, @NonNull Button psLogout, @NonNull ListView psProjects,
      @NonNull TextView psPrompt) {
    this.rootView = rootView;
    this.psAppInfo = psAppInfo;
    this.psLineSeparator = psLineSeparator;
    this.psLogout = psLogout;
    this.psProjects = psProjects;
    this.psPrompt = psPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached so that only the flag below decides attachment; attachToParent true therefore
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_project_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProjectSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.psAppInfo;
      TextView psAppInfo = rootView.findViewById(id);
      if (psAppInfo == null) {
        break missingId;
      }

      id = R.id.psLineSeparator;
      View psLineSeparator = rootView.findViewById(id);
      if (psLineSeparator == null) {
        break missingId;
      }

      id = R.id.psLogout;
      Button psLogout = rootView.findViewById(id);
      if (psLogout == null) {
        break missingId;
      }

      id = R.id.psProjects;
      ListView psProjects = rootView.findViewById(id);
      if (psProjects == null) {
        break missingId;
      }

      id = R.id.psPrompt;
      TextView psPrompt = rootView.findViewById(id);
      if (psPrompt == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PopupProjectSelectBinding((ConstraintLayout) rootView, psAppInfo, psLineSeparator,
          psLogout, psProjects, psPrompt);
    }
    // Example: if psLogout is absent, the first two lookups succeed, id still holds R.id.psLogout,
    // psProjects and psPrompt are never looked up, and the message carries the full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
