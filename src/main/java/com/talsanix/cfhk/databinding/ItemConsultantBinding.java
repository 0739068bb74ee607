/*
 * Binds item_consultant, a RelativeLayout root holding an avatar image, a radio button, a second
 * image and a text view. bind searches for consul_iv_avatar, consul_rb, iv_suo and tv_right_top in
 * that order; the first absent one stops the search and is named in a NullPointerException. The
 * root is cast and the private constructor called only after all four are found, so a returned
 * binding has every field set.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemConsultantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView consulIvAvatar;

  @NonNull
  public final RadioButton consulRb;

  @NonNull
  public final ImageView ivSuo;

  @NonNull
  public final TextView tvRightTop;

  private ItemConsultantBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView consulIvAvatar, @NonNull RadioButton consulRb, @NonNull ImageView ivSuo,
      @NonNull TextView tvRightTop) {
    this.rootView = rootView;
    this.consulIvAvatar = consulIvAvatar;
    this.consulRb = consulRb;
    this.ivSuo = ivSuo;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consultant, parent, false);
    // Adding the row here, rather than letting the inflater attach it, keeps the inflated row as
    // the value that bind uses as its root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.consul_iv_avatar;
      ImageView consulIvAvatar = rootView.findViewById(id);
      if (consulIvAvatar == null) {
        break missingId;
      }

      id = R.id.consul_rb;
      // findViewById is generic, so assigning the result casts it to RadioButton; a view with this
      // ID but another type throws ClassCastException instead of the missing-view exception.
      RadioButton consulRb = rootView.findViewById(id);
      if (consulRb == null) {
        break missingId;
      }

      id = R.id.iv_suo;
      ImageView ivSuo = rootView.findViewById(id);
      if (ivSuo == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView tvRightTop = rootView.findViewById(id);
      if (tvRightTop == null) {
        break missingId;
      }

      return new ItemConsultantBinding((RelativeLayout) rootView, consulIvAvatar, consulRb, ivSuo,
          tvRightTop);
    }
    // Reached only through a break, with id holding the one ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
