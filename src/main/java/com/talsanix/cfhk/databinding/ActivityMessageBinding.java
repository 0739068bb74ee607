/*
 * Binds the activity_message layout, which has a RelativeLayout root and one required RecyclerView
 * exposed as messageMainRv. inflate produces the tree and forwards the root to bind. bind looks up
 * message_main_rv and either wraps it with the root or throws NullPointerException carrying the
 * id's resource name.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView messageMainRv;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView messageMainRv) {
    this.rootView = rootView;
    this.messageMainRv = messageMainRv;
  }

  /**
   * Returns RelativeLayout to match the cast in bind, unlike the ConstraintLayout roots of the
   * other bindings here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.message_main_rv;
      RecyclerView messageMainRv = rootView.findViewById(id);
      if (messageMainRv == null) {
        break missingId;
      }

      // With a single lookup, message_main_rv is the one id that can be reported missing; a root
      // that is not a RelativeLayout fails this cast instead.
      return new ActivityMessageBinding((RelativeLayout) rootView, messageMainRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
