/*
 * Holds four text views from the item_pay_listview_item layout under a LinearLayout root. inflate
 * always delegates to bind, which resolves every view by id before constructing the holder. Any
 * missing view stops construction with an exception, so a returned instance always has all four
 * fields set.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemPayListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share the type TextView, so only the names tell them apart when they are
   * filled in.
   */
  @NonNull
  public final TextView tvOvertimeFirst;

  @NonNull
  public final TextView tvOvertimeFour;

  @NonNull
  public final TextView tvOvertimeThree;

  @NonNull
  public final TextView tvOvertimeTwo;

  private ItemPayListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOvertimeFirst, @NonNull TextView tvOvertimeFour,
      @NonNull TextView tvOvertimeThree, @NonNull TextView tvOvertimeTwo) {
    this.rootView = rootView;
    this.tvOvertimeFirst = tvOvertimeFirst;
    this.tvOvertimeFour = tvOvertimeFour;
    this.tvOvertimeThree = tvOvertimeThree;
    this.tvOvertimeTwo = tvOvertimeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root the right layout parameters.
    // addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order first, four, three, two, which sorts the id names alphabetically
    // rather than by number. If both tv_overtime_three and tv_overtime_two are missing, the
    // message names tv_overtime_three, because that check comes first.
    missingId: {
      id = R.id.tv_overtime_first;
      TextView tvOvertimeFirst = rootView.findViewById(id);
      if (tvOvertimeFirst == null) {
        break missingId;
      }

      id = R.id.tv_overtime_four;
      TextView tvOvertimeFour = rootView.findViewById(id);
      if (tvOvertimeFour == null) {
        break missingId;
      }

      id = R.id.tv_overtime_three;
      TextView tvOvertimeThree = rootView.findViewById(id);
      if (tvOvertimeThree == null) {
        break missingId;
      }

      id = R.id.tv_overtime_two;
      TextView tvOvertimeTwo = rootView.findViewById(id);
      if (tvOvertimeTwo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. All four are TextView, so
      // swapping two of them compiles and silently binds the wrong view to a field.
      return new ItemPayListviewItemBinding((LinearLayout) rootView, tvOvertimeFirst, tvOvertimeFour,
          tvOvertimeThree, tvOvertimeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
