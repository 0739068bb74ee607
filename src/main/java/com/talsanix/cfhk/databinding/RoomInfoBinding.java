/*
 * Wraps the view tree of the room_info layout, whose RelativeLayout root holds a divider view and
 * two text views. The inflate overloads build the layout and pass the root to bind. bind resolves
 * the three children in order and builds the binding only when all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class RoomInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView roomTvName;

  @NonNull
  public final TextView roomTvValue;

  private RoomInfoBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView roomTvName, @NonNull TextView roomTvValue) {
    this.rootView = rootView;
    this.line = line;
    this.roomTvName = roomTvName;
    this.roomTvValue = roomTvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view, so attachment
    // happens only through the flag, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.room_tv_name;
      TextView roomTvName = rootView.findViewById(id);
      if (roomTvName == null) {
        break missingId;
      }

      id = R.id.room_tv_value;
      TextView roomTvValue = rootView.findViewById(id);
      if (roomTvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even though all three children were found.
      return new RoomInfoBinding((RelativeLayout) rootView, line, roomTvName, roomTvValue);
    }
    // Example: if room_tv_name is absent, line resolves, id is R.id.room_tv_name, room_tv_value is
    // never looked up, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
