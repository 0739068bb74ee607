/*
 * Binds the activity_message_content layout, which has a ConstraintLayout root and one required
 * RecyclerView, messagecontentMainRv. Callers either inflate it, which calls bind on the new root,
 * or call bind on a root they already have. bind returns a binding only when the RecyclerView is
 * found.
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

public final class ActivityMessageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RecyclerView, so a view under messagecontent_main_rv of another class fails the
   * lookup with ClassCastException rather than the NullPointerException used for an absent id.
   */
  @NonNull
  public final RecyclerView messagecontentMainRv;

  private ActivityMessageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messagecontentMainRv) {
    this.rootView = rootView;
    this.messagecontentMainRv = messagecontentMainRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached, with no parent to take layout params from, so the root's layout_*
   * attributes are not applied.
   */
  @NonNull
  public static ActivityMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.messagecontent_main_rv;
      RecyclerView messagecontentMainRv = rootView.findViewById(id);
      if (messagecontentMainRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the lookup succeeds, so an absent
      // RecyclerView is reported even when the root type is also wrong.
      return new ActivityMessageContentBinding((ConstraintLayout) rootView, messagecontentMainRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is always an R.id value, so getResourceName finds a name. The message then reads like
    // com.talsanix.cfhk:id/messagecontent_main_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
