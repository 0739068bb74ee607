/*
 * Binds the activity_add_joint_customer layout into thirty-six typed public fields: ten TextViews,
 * eight EditTexts, a Button, a RadioGroup, two RadioButtons, three ImageViews, three LinearLayouts
 * and eight plain Views. inflate builds the tree and calls bind. bind looks the IDs up one by one,
 * in the same order as the fields. It either passes every view to the private constructor or
 * throws a NullPointerException naming the first ID it could not resolve. No lookup depends on
 * another, so the order affects only which ID the error names.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ActivityAddJointCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beiyongTvMobile;

  @NonNull
  public final Button buAssistant;

  /**
   * Declared as TextView, so any TextView subclass under the bu_Independence ID satisfies bind's
   * cast, and callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView buIndependence;

  @NonNull
  public final EditText byCustomerMobile;

  /**
   * The group and the crGenderFemale and crGenderMale fields are looked up separately by ID; the
   * binding does not record how they are nested in the layout.
   */
  @NonNull
  public final RadioGroup crGender;

  @NonNull
  public final RadioButton crGenderFemale;

  @NonNull
  public final RadioButton crGenderMale;

  @NonNull
  public final EditText customerAddName;

  @NonNull
  public final EditText customerAddress;

  @NonNull
  public final EditText customerAddressInput;

  @NonNull
  public final EditText customerCard;

  @NonNull
  public final EditText customerCardnum;

  @NonNull
  public final EditText customerMobile;

  @NonNull
  public final ImageView ivAddPhone;

  @NonNull
  public final ImageView ivAddPhone2;

  @NonNull
  public final ImageView ivAddPhone3;

  /**
   * The eight line fields are typed plain View, so bind accepts any view class under those IDs and
   * never fails a cast for them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * Typed LinearLayout, so the views under ll_mobile, ll_mobile2 and ll_mobile3 must be
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llMobile2;

  @NonNull
  public final LinearLayout llMobile3;

  @NonNull
  public final EditText qtCustomerMobile;

  @NonNull
  public final TextView qtTvMobile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardnum;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private: instances come only from bind, after all thirty-six views were found, so no field is
   * ever null.
   */
  private ActivityAddJointCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beiyongTvMobile, @NonNull Button buAssistant,
      @NonNull TextView buIndependence, @NonNull EditText byCustomerMobile,
      @NonNull RadioGroup crGender, @NonNull RadioButton crGenderFemale,
      @NonNull RadioButton crGenderMale, @NonNull EditText customerAddName,
      @NonNull EditText customerAddress, @NonNull EditText customerAddressInput,
      @NonNull EditText customerCard, @NonNull EditText customerCardnum,
      @NonNull EditText customerMobile, @NonNull ImageView ivAddPhone,
      @NonNull ImageView ivAddPhone2, @NonNull ImageView ivAddPhone3, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llMobile2, @NonNull LinearLayout llMobile3,
      @NonNull EditText qtCustomerMobile, @NonNull TextView qtTvMobile, @NonNull TextView tvAddress,
      @NonNull TextView tvCardType, @NonNull TextView tvCardnum, @NonNull TextView tvInput,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.beiyongTvMobile = beiyongTvMobile;
    this.buAssistant = buAssistant;
    this.buIndependence = buIndependence;
    this.byCustomerMobile = byCustomerMobile;
    this.crGender = crGender;
    this.crGenderFemale = crGenderFemale;
    this.crGenderMale = crGenderMale;
    this.customerAddName = customerAddName;
    this.customerAddress = customerAddress;
    this.customerAddressInput = customerAddressInput;
    this.customerCard = customerCard;
    this.customerCardnum = customerCardnum;
    this.customerMobile = customerMobile;
    this.ivAddPhone = ivAddPhone;
    this.ivAddPhone2 = ivAddPhone2;
    this.ivAddPhone3 = ivAddPhone3;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.llMobile = llMobile;
    this.llMobile2 = llMobile2;
    this.llMobile3 = llMobile3;
    this.qtCustomerMobile = qtCustomerMobile;
    this.qtTvMobile = qtTvMobile;
    this.tvAddress = tvAddress;
    this.tvCardType = tvCardType;
    this.tvCardnum = tvCardnum;
    this.tvInput = tvInput;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout. When inflate ran with
   * attachToParent false, this is the view the caller must add to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddJointCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJointCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only generates layout params for the
    // root, so those params are correct even when the caller attaches it later.
    View root = inflater.inflate(R.layout.activity_add_joint_customer, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly, which requires a non-null parent whenever attachToParent is
      // true; bind then runs on the attached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddJointCustomerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.beiyong_tv_mobile;
      TextView beiyongTvMobile = rootView.findViewById(id);
      if (beiyongTvMobile == null) {
        break missingId;
      }

      id = R.id.bu_assistant;
      // The generic findViewById result is cast to Button at assignment, so a view of another
      // class under bu_assistant throws ClassCastException rather than taking the missing-ID
      // break.
      Button buAssistant = rootView.findViewById(id);
      if (buAssistant == null) {
        break missingId;
      }

      id = R.id.bu_Independence;
      TextView buIndependence = rootView.findViewById(id);
      if (buIndependence == null) {
        break missingId;
      }

      id = R.id.by_customer_mobile;
      EditText byCustomerMobile = rootView.findViewById(id);
      if (byCustomerMobile == null) {
        break missingId;
      }

      id = R.id.crGender;
      // A null here breaks before the two radio button lookups, so the error names crGender even
      // if those are absent too.
      RadioGroup crGender = rootView.findViewById(id);
      if (crGender == null) {
        break missingId;
      }

      id = R.id.crGenderFemale;
      // The field type demands a RadioButton at crGenderFemale; a plain view or another widget
      // class there fails the cast.
      RadioButton crGenderFemale = rootView.findViewById(id);
      if (crGenderFemale == null) {
        break missingId;
      }

      id = R.id.crGenderMale;
      RadioButton crGenderMale = rootView.findViewById(id);
      if (crGenderMale == null) {
        break missingId;
      }

      id = R.id.customer_add_name;
      EditText customerAddName = rootView.findViewById(id);
      if (customerAddName == null) {
        break missingId;
      }

      id = R.id.customer_address;
      EditText customerAddress = rootView.findViewById(id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customer_address_input;
      EditText customerAddressInput = rootView.findViewById(id);
      if (customerAddressInput == null) {
        break missingId;
      }

      id = R.id.customer_card;
      EditText customerCard = rootView.findViewById(id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.customer_cardnum;
      EditText customerCardnum = rootView.findViewById(id);
      if (customerCardnum == null) {
        break missingId;
      }

      id = R.id.customer_mobile;
      // customer_mobile is the last EditText checked before the image views; a failure here leaves
      // the twenty-three IDs after it unchecked.
      EditText customerMobile = rootView.findViewById(id);
      if (customerMobile == null) {
        break missingId;
      }

      id = R.id.iv_add_phone;
      // The three image views are separate IDs checked in the order iv_add_phone, iv_add_phone2,
      // iv_add_phone3; any one missing stops bind there.
      ImageView ivAddPhone = rootView.findViewById(id);
      if (ivAddPhone == null) {
        break missingId;
      }

      id = R.id.iv_add_phone2;
      ImageView ivAddPhone2 = rootView.findViewById(id);
      if (ivAddPhone2 == null) {
        break missingId;
      }

      id = R.id.iv_add_phone3;
      ImageView ivAddPhone3 = rootView.findViewById(id);
      if (ivAddPhone3 == null) {
        break missingId;
      }

      id = R.id.line;
      // R.id.line is a single symbol shared by every layout that uses that ID. Only the subtree
      // under rootView is searched, so the match is this layout's own view.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      // ll_mobile through ll_mobile3 are checked after all eight line views, so a layout missing
      // both line8 and ll_mobile is reported as missing line8.
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_mobile2;
      LinearLayout llMobile2 = rootView.findViewById(id);
      if (llMobile2 == null) {
        break missingId;
      }

      id = R.id.ll_mobile3;
      LinearLayout llMobile3 = rootView.findViewById(id);
      if (llMobile3 == null) {
        break missingId;
      }

      id = R.id.qt_customer_mobile;
      // A plain TextView under qt_customer_mobile would fail this EditText cast. An EditText under
      // qt_tv_mobile below passes its TextView cast, since EditText extends TextView.
      EditText qtCustomerMobile = rootView.findViewById(id);
      if (qtCustomerMobile == null) {
        break missingId;
      }

      id = R.id.qt_tv_mobile;
      TextView qtTvMobile = rootView.findViewById(id);
      if (qtTvMobile == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      // The ID keeps its mixed case, tv_cardType, while the field is tvCardType; renaming the
      // layout ID changes the R field this line refers to.
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_cardnum;
      TextView tvCardnum = rootView.findViewById(id);
      if (tvCardnum == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      // tv_sex is the last lookup, so reaching this check means the other thirty-five IDs all
      // resolved.
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Only reached with all thirty-six views non-null. The root must be a ConstraintLayout for
      // this cast, or ClassCastException is thrown after every lookup has already succeeded.
      return new ActivityAddJointCustomerBinding((ConstraintLayout) rootView, beiyongTvMobile,
          buAssistant, buIndependence, byCustomerMobile, crGender, crGenderFemale, crGenderMale,
          customerAddName, customerAddress, customerAddressInput, customerCard, customerCardnum,
          customerMobile, ivAddPhone, ivAddPhone2, ivAddPhone3, line, line2, line3, line4, line5,
          line6, line7, line8, llMobile, llMobile2, llMobile3, qtCustomerMobile, qtTvMobile,
          tvAddress, tvCardType, tvCardnum, tvInput, tvMobile, tvName, tvSex);
    }
    // The message names the first missing ID, e.g. "com.talsanix.cfhk:id/tv_sex", taken from
    // id as left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, e.g. "Missing required view with ID:
    // com.talsanix.cfhk:id/line3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
