/*
 * Binds the item_add_customer_listview_item layout. It exposes two RadioButtons, two RadioGroups,
 * two EditTexts, two TextViews, an ImageView, a plain View, two LinearLayouts and a RelativeLayout
 * as final fields. inflate builds the tree and passes its root to bind. bind resolves the thirteen
 * required ids in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it casts the root to RelativeLayout and stores every view through the private
 * constructor.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemAddCustomerListviewItemBinding implements ViewBinding {
  /**
   * rootView is whatever view was passed to bind, while rlMain is a separately looked-up
   * RelativeLayout with its own id. The two are distinct references unless the root itself carries
   * the rl_main id, since findViewById also checks the view it is called on.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two RadioButtons are bound individually, apart from the RadioGroup fields. bind does not
   * check which group, if any, contains them.
   */
  @NonNull
  public final RadioButton crGenderFemale;

  @NonNull
  public final RadioButton crGenderMale;

  @NonNull
  public final EditText customerEtThreeArea;

  @NonNull
  public final EditText customerEtValue;

  @NonNull
  public final TextView customerTvName;

  @NonNull
  public final TextView customerTvSecond;

  @NonNull
  public final ImageView ivRequired;

  @NonNull
  public final View line11;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLeft2;

  @NonNull
  public final RadioGroup rlGender;

  @NonNull
  public final RadioGroup rlLevel;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Private and free of checks; only bind calls it, after every lookup has produced a non-null
   * view.
   */
  private ItemAddCustomerListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton crGenderFemale, @NonNull RadioButton crGenderMale,
      @NonNull EditText customerEtThreeArea, @NonNull EditText customerEtValue,
      @NonNull TextView customerTvName, @NonNull TextView customerTvSecond,
      @NonNull ImageView ivRequired, @NonNull View line11, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llLeft2, @NonNull RadioGroup rlGender, @NonNull RadioGroup rlLevel,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.crGenderFemale = crGenderFemale;
    this.crGenderMale = crGenderMale;
    this.customerEtThreeArea = customerEtThreeArea;
    this.customerEtValue = customerEtValue;
    this.customerTvName = customerTvName;
    this.customerTvSecond = customerTvSecond;
    this.ivRequired = ivRequired;
    this.line11 = line11;
    this.llLeft = llLeft;
    this.llLeft2 = llLeft2;
    this.rlGender = rlGender;
    this.rlLevel = rlLevel;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomerListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomerListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams, which keeps the returned view
    // the layout's own root for bind. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_add_customer_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomerListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. For example, if
    // customer_et_value is missing, three lookups succeed, the fourth returns null, and the
    // exception names customer_et_value even if later ids are also absent.
    missingId: {
      id = R.id.crGenderFemale;
      RadioButton crGenderFemale = rootView.findViewById(id);
      if (crGenderFemale == null) {
        break missingId;
      }

      id = R.id.crGenderMale;
      RadioButton crGenderMale = rootView.findViewById(id);
      if (crGenderMale == null) {
        break missingId;
      }

      id = R.id.customer_et_three_area;
      EditText customerEtThreeArea = rootView.findViewById(id);
      if (customerEtThreeArea == null) {
        break missingId;
      }

      id = R.id.customer_et_value;
      EditText customerEtValue = rootView.findViewById(id);
      if (customerEtValue == null) {
        break missingId;
      }

      id = R.id.customer_tv_name;
      TextView customerTvName = rootView.findViewById(id);
      if (customerTvName == null) {
        break missingId;
      }

      id = R.id.customer_tv_second;
      TextView customerTvSecond = rootView.findViewById(id);
      if (customerTvSecond == null) {
        break missingId;
      }

      id = R.id.iv_required;
      ImageView ivRequired = rootView.findViewById(id);
      if (ivRequired == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_left2;
      LinearLayout llLeft2 = rootView.findViewById(id);
      if (llLeft2 == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RadioGroup rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RadioGroup rlLevel = rootView.findViewById(id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The RelativeLayout cast throws
      // ClassCastException if the given root is some other view class.
      return new ItemAddCustomerListviewItemBinding((RelativeLayout) rootView, crGenderFemale,
          crGenderMale, customerEtThreeArea, customerEtValue, customerTvName, customerTvSecond,
          ivRequired, line11, llLeft, llLeft2, rlGender, rlLevel, rlMain);
    }
    // getResourceName converts the remembered id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
