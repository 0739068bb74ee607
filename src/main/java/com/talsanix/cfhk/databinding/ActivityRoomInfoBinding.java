/*
 * Wraps the view tree of the activity_room_info layout in an object holding typed references to
 * its RecyclerView and ImageView. Either inflate overload builds the tree from the layout
 * resource, optionally adds it to a parent, and passes it to bind. bind looks up both views by id
 * and throws if one is absent; otherwise it calls the private constructor, so an instance only
 * exists with both references filled. bind casts the root to ConstraintLayout, so the layout's top
 * element must be one.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView houseRoomRv;

  @NonNull
  public final ImageView ivPic;

  private ActivityRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView houseRoomRv, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.houseRoomRv = houseRoomRv;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it returns the
    // layout's own root rather than parent, and bind needs that root as its search root.
    View root = inflater.inflate(R.layout.activity_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.house_room_rv;
      RecyclerView houseRoomRv = rootView.findViewById(id);
      if (houseRoomRv == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      return new ActivityRoomInfoBinding((ConstraintLayout) rootView, houseRoomRv, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
