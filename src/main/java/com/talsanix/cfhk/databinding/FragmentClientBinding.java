/*
 * Binds the fragment_client layout: the client_main_rv list and a nested
 * CommonActivityToolbarBinding made from the client_res_tool_bar view. Both inflate overloads
 * produce the tree and delegate to bind. bind checks the list first, then the toolbar view, and
 * throws a NullPointerException naming whichever id is missing first.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class FragmentClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clientMainRv;

  /**
   * Holds the nested binding rather than the toolbar view; it is built from the view with id
   * client_res_tool_bar.
   */
  @NonNull
  public final CommonActivityToolbarBinding clientResToolBar;

  private FragmentClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clientMainRv,
      @NonNull CommonActivityToolbarBinding clientResToolBar) {
    this.rootView = rootView;
    this.clientMainRv = clientMainRv;
    this.clientResToolBar = clientResToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.client_main_rv;
      RecyclerView clientMainRv = rootView.findViewById(id);
      if (clientMainRv == null) {
        break missingId;
      }

      id = R.id.client_res_tool_bar;
      View clientResToolBar = rootView.findViewById(id);
      if (clientResToolBar == null) {
        break missingId;
      }
      // The nested bind runs on the toolbar view only after that view is known to exist, so it is
      // never given null.
      CommonActivityToolbarBinding binding_clientResToolBar = CommonActivityToolbarBinding.bind(clientResToolBar);

      return new FragmentClientBinding((ConstraintLayout) rootView, clientMainRv,
          binding_clientResToolBar);
    }
    // Example: if client_main_rv is present but client_res_tool_bar is not, id still holds
    // client_res_tool_bar's resource id when the checks break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
