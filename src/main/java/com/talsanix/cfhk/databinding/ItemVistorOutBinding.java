/*
 * Binds the item_vistor_out layout, a ConstraintLayout root holding a RecyclerView and two texts,
 * to typed fields. Both inflate overloads inflate the layout and then call bind. bind checks the
 * three children in order and either wraps them with the root or throws naming the absent one.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemVistorOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final TextView ivSwitch;

  @NonNull
  public final TextView tvTop;

  /**
   * Private; bind null-checks each view before passing it in.
   */
  private ItemVistorOutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemRv,
      @NonNull TextView ivSwitch, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.itemRv = itemRv;
    this.ivSwitch = ivSwitch;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVistorOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVistorOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching, and the flag below decides whether the
    // view is added to it.
    View root = inflater.inflate(R.layout.item_vistor_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVistorOutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_rv;
      RecyclerView itemRv = rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      TextView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // All three lookups passed; the root is cast to ConstraintLayout only now, so a different
      // root type fails here with ClassCastException.
      return new ItemVistorOutBinding((ConstraintLayout) rootView, itemRv, ivSwitch, tvTop);
    }
    // Only a break reaches this line; if item_rv were missing, id would still hold R.id.item_rv
    // and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
