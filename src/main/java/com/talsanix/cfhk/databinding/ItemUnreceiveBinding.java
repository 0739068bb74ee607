/*
 * Binds the item_unreceive layout, a ConstraintLayout root with an avatar image and five texts, to
 * typed fields. The inflate methods inflate the layout and pass the root to bind. bind exposes the
 * root twice, as rootView and as itemRece, and then looks up the six children in order. The first
 * child it cannot find stops the scan and produces a NullPointerException carrying that view's
 * resource name.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemUnreceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by searching for an ID.
   */
  @NonNull
  public final ConstraintLayout itemRece;

  @NonNull
  public final ImageView personIvAvatar;

  @NonNull
  public final TextView unreceiveJiedai;

  @NonNull
  public final TextView unreceiveReject;

  @NonNull
  public final TextView unreceiveTvName;

  @NonNull
  public final TextView unreceiveTvNum;

  @NonNull
  public final TextView unreceiveTvTime;

  /**
   * Private, so every instance comes from bind with all seven views already checked non-null.
   */
  private ItemUnreceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRece, @NonNull ImageView personIvAvatar,
      @NonNull TextView unreceiveJiedai, @NonNull TextView unreceiveReject,
      @NonNull TextView unreceiveTvName, @NonNull TextView unreceiveTvNum,
      @NonNull TextView unreceiveTvTime) {
    this.rootView = rootView;
    this.itemRece = itemRece;
    this.personIvAvatar = personIvAvatar;
    this.unreceiveJiedai = unreceiveJiedai;
    this.unreceiveReject = unreceiveReject;
    this.unreceiveTvName = unreceiveTvName;
    this.unreceiveTvNum = unreceiveTvNum;
    this.unreceiveTvTime = unreceiveTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; a true attachToParent adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unreceive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout itemRece = (ConstraintLayout) rootView;

      id = R.id.person_iv_avatar;
      ImageView personIvAvatar = rootView.findViewById(id);
      if (personIvAvatar == null) {
        break missingId;
      }

      id = R.id.unreceive_jiedai;
      TextView unreceiveJiedai = rootView.findViewById(id);
      if (unreceiveJiedai == null) {
        break missingId;
      }

      id = R.id.unreceive_reject;
      TextView unreceiveReject = rootView.findViewById(id);
      if (unreceiveReject == null) {
        break missingId;
      }

      id = R.id.unreceive_tv_name;
      TextView unreceiveTvName = rootView.findViewById(id);
      if (unreceiveTvName == null) {
        break missingId;
      }

      id = R.id.unreceive_tv_num;
      TextView unreceiveTvNum = rootView.findViewById(id);
      if (unreceiveTvNum == null) {
        break missingId;
      }

      // Last of six lookups in a fixed order; when several views are absent, only the first in
      // this order is reported, for example person_iv_avatar ahead of unreceive_tv_time.
      id = R.id.unreceive_tv_time;
      TextView unreceiveTvTime = rootView.findViewById(id);
      if (unreceiveTvTime == null) {
        break missingId;
      }

      return new ItemUnreceiveBinding((ConstraintLayout) rootView, itemRece, personIvAvatar,
          unreceiveJiedai, unreceiveReject, unreceiveTvName, unreceiveTvNum, unreceiveTvTime);
    }
    // id holds whichever ID was set just before the failed lookup, and getResourceName resolves it
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
