/*
 * Holds direct references to the views of the item_add_customer_base layout so that callers can
 * read and change them without repeated lookups. Either inflate variant builds the tree and passes
 * its root to bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. If every child is found, bind casts the
 * root to RelativeLayout and stores all views through the private constructor. bind is the only
 * place that constructor is called, and every field is final, so a binding's references never
 * change after it is built.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.SimpleGridView;
import com.talsanix.cfhk.base.view.SimpleListView;
import com.talsanix.cfhk.base.widget.TagContainerLayout;

/**
 * Implements ViewBinding, so generic code can reach the tree through getRoot. The public final
 * fields give callers fixed references to the views of one inflated tree.
 */
public final class ItemAddCustomerBaseBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the passed view to this type only after
   * all child lookups succeed, so a tree whose root is another class fails with ClassCastException
   * at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a required child. bind builds no object unless it found all of
   * them, so none of these fields is ever null.
   */
  @NonNull
  public final TextView addcustomerTvTop;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final SimpleListView customerAddExtraLv;

  /**
   * customerAddMobile, customerAddMobile2 and customerAddMobile3 are three distinct EditTexts
   * found through three separate ids. Removing any one of them from the layout makes bind throw,
   * even if no caller reads that field.
   */
  @NonNull
  public final EditText customerAddMobile;

  @NonNull
  public final EditText customerAddMobile2;

  @NonNull
  public final EditText customerAddMobile3;

  @NonNull
  public final EditText customerAddName;

  @NonNull
  public final EditText customerAddRemark;

  @NonNull
  public final EditText followAddContent;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final SimpleGridView gvSelect;

  @NonNull
  public final ImageView ivAddPhone;

  @NonNull
  public final ImageView ivAddPhone2;

  @NonNull
  public final ImageView ivAddPhone3;

  @NonNull
  public final ImageView ivAlignCustomer;

  @NonNull
  public final ImageView ivCustomerTags;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordFollow;

  /**
   * The line fields are typed as plain View, so a view of any class with these ids satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line55;

  @NonNull
  public final View line6;

  @NonNull
  public final View line9;

  @NonNull
  public final View linePhone2;

  @NonNull
  public final LinearLayout llJoincustomer;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhon2;

  @NonNull
  public final RelativeLayout rlAlign;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlFooter2;

  /**
   * rlMobile2 and rlMobile3 are typed LinearLayout, while the other rl fields are RelativeLayout.
   * bind assigns each lookup to its declared type, so the layout's element class for these ids
   * must match or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMobile2;

  @NonNull
  public final LinearLayout rlMobile3;

  @NonNull
  public final RelativeLayout rlTags;

  @NonNull
  public final RelativeLayout rlTopview;

  @NonNull
  public final TextView rrDate;

  @NonNull
  public final TextView rrStatus;

  /**
   * Typed as the project's TagContainerLayout, so the view with the tagview id must be of that
   * class.
   */
  @NonNull
  public final TagContainerLayout tagview;

  @NonNull
  public final TextView tvAlignLeft;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobile2;

  @NonNull
  public final TextView tvMobile3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTagsLeft;

  /**
   * Private and free of checks; it stores each argument unchanged and relies on bind to have
   * rejected any missing view first.
   */
  private ItemAddCustomerBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addcustomerTvTop, @NonNull ConstraintLayout ccTop,
      @NonNull SimpleListView customerAddExtraLv, @NonNull EditText customerAddMobile,
      @NonNull EditText customerAddMobile2, @NonNull EditText customerAddMobile3,
      @NonNull EditText customerAddName, @NonNull EditText customerAddRemark,
      @NonNull EditText followAddContent, @NonNull TextView followTv,
      @NonNull SimpleGridView gvSelect, @NonNull ImageView ivAddPhone,
      @NonNull ImageView ivAddPhone2, @NonNull ImageView ivAddPhone3,
      @NonNull ImageView ivAlignCustomer, @NonNull ImageView ivCustomerTags,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRecordFollow, @NonNull View line1,
      @NonNull View line2, @NonNull View line4, @NonNull View line5, @NonNull View line55,
      @NonNull View line6, @NonNull View line9, @NonNull View linePhone2,
      @NonNull LinearLayout llJoincustomer, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhon2, @NonNull RelativeLayout rlAlign,
      @NonNull RelativeLayout rlFollow, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlFooter2, @NonNull LinearLayout rlMobile2,
      @NonNull LinearLayout rlMobile3, @NonNull RelativeLayout rlTags,
      @NonNull RelativeLayout rlTopview, @NonNull TextView rrDate, @NonNull TextView rrStatus,
      @NonNull TagContainerLayout tagview, @NonNull TextView tvAlignLeft,
      @NonNull TextView tvMobile, @NonNull TextView tvMobile2, @NonNull TextView tvMobile3,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvTagsLeft) {
    this.rootView = rootView;
    this.addcustomerTvTop = addcustomerTvTop;
    this.ccTop = ccTop;
    this.customerAddExtraLv = customerAddExtraLv;
    this.customerAddMobile = customerAddMobile;
    this.customerAddMobile2 = customerAddMobile2;
    this.customerAddMobile3 = customerAddMobile3;
    this.customerAddName = customerAddName;
    this.customerAddRemark = customerAddRemark;
    this.followAddContent = followAddContent;
    this.followTv = followTv;
    this.gvSelect = gvSelect;
    this.ivAddPhone = ivAddPhone;
    this.ivAddPhone2 = ivAddPhone2;
    this.ivAddPhone3 = ivAddPhone3;
    this.ivAlignCustomer = ivAlignCustomer;
    this.ivCustomerTags = ivCustomerTags;
    this.ivRecord = ivRecord;
    this.ivRecordFollow = ivRecordFollow;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.line55 = line55;
    this.line6 = line6;
    this.line9 = line9;
    this.linePhone2 = linePhone2;
    this.llJoincustomer = llJoincustomer;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llPhon2 = llPhon2;
    this.rlAlign = rlAlign;
    this.rlFollow = rlFollow;
    this.rlFooter = rlFooter;
    this.rlFooter2 = rlFooter2;
    this.rlMobile2 = rlMobile2;
    this.rlMobile3 = rlMobile3;
    this.rlTags = rlTags;
    this.rlTopview = rlTopview;
    this.rrDate = rrDate;
    this.rrStatus = rrStatus;
    this.tagview = tagview;
    this.tvAlignLeft = tvAlignLeft;
    this.tvMobile = tvMobile;
    this.tvMobile2 = tvMobile2;
    this.tvMobile3 = tvMobile3;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvTagsLeft = tvTagsLeft;
  }

  /**
   * Returns the exact view that was passed to bind. For inflate callers that is the freshly
   * inflated root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root stays detached. Callers must add getRoot() to a hierarchy themselves.
   */
  @NonNull
  public static ItemAddCustomerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view yet. The inflater therefore returns the layout's own root rather
    // than parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.item_add_customer_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and returns a binding only if all are found.
   * rootView must be a RelativeLayout whose subtree carries these ids with matching view classes.
   */
  @NonNull
  public static ItemAddCustomerBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break out of this labeled block it still holds
    // the id whose lookup returned null. The return inside the block is reached only when every
    // lookup has succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one is reported. For example, if cc_top is missing,
      // addcustomer_tv_top is found, id is set to R.id.cc_top, and the break skips every later
      // lookup.
      id = R.id.addcustomer_tv_top;
      // findViewById searches rootView itself and all its descendants and takes its return type
      // from the variable. A view with this id but an unrelated class therefore throws
      // ClassCastException here instead of taking the null path.
      TextView addcustomerTvTop = rootView.findViewById(id);
      if (addcustomerTvTop == null) {
        break missingId;
      }

      id = R.id.cc_top;
      ConstraintLayout ccTop = rootView.findViewById(id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.customer_add_extra_lv;
      SimpleListView customerAddExtraLv = rootView.findViewById(id);
      if (customerAddExtraLv == null) {
        break missingId;
      }

      id = R.id.customer_add_mobile;
      EditText customerAddMobile = rootView.findViewById(id);
      if (customerAddMobile == null) {
        break missingId;
      }

      id = R.id.customer_add_mobile2;
      EditText customerAddMobile2 = rootView.findViewById(id);
      if (customerAddMobile2 == null) {
        break missingId;
      }

      id = R.id.customer_add_mobile3;
      EditText customerAddMobile3 = rootView.findViewById(id);
      if (customerAddMobile3 == null) {
        break missingId;
      }

      id = R.id.customer_add_name;
      EditText customerAddName = rootView.findViewById(id);
      if (customerAddName == null) {
        break missingId;
      }

      id = R.id.customer_add_remark;
      EditText customerAddRemark = rootView.findViewById(id);
      if (customerAddRemark == null) {
        break missingId;
      }

      id = R.id.follow_add_content;
      EditText followAddContent = rootView.findViewById(id);
      if (followAddContent == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.gv_select;
      SimpleGridView gvSelect = rootView.findViewById(id);
      if (gvSelect == null) {
        break missingId;
      }

      id = R.id.iv_add_phone;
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

      id = R.id.iv_align_customer;
      ImageView ivAlignCustomer = rootView.findViewById(id);
      if (ivAlignCustomer == null) {
        break missingId;
      }

      id = R.id.iv_customer_tags;
      ImageView ivCustomerTags = rootView.findViewById(id);
      if (ivCustomerTags == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_follow;
      ImageView ivRecordFollow = rootView.findViewById(id);
      if (ivRecordFollow == null) {
        break missingId;
      }

      // A plain View lookup accepts any view class, so for this id and the other line ids only
      // presence matters.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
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

      id = R.id.line55;
      View line55 = rootView.findViewById(id);
      if (line55 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.line_phone2;
      View linePhone2 = rootView.findViewById(id);
      if (linePhone2 == null) {
        break missingId;
      }

      id = R.id.ll_joincustomer;
      LinearLayout llJoincustomer = rootView.findViewById(id);
      if (llJoincustomer == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phon2;
      LinearLayout llPhon2 = rootView.findViewById(id);
      if (llPhon2 == null) {
        break missingId;
      }

      id = R.id.rl_align;
      RelativeLayout rlAlign = rootView.findViewById(id);
      if (rlAlign == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = rootView.findViewById(id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = rootView.findViewById(id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rl_footer2;
      RelativeLayout rlFooter2 = rootView.findViewById(id);
      if (rlFooter2 == null) {
        break missingId;
      }

      id = R.id.rl_mobile2;
      LinearLayout rlMobile2 = rootView.findViewById(id);
      if (rlMobile2 == null) {
        break missingId;
      }

      id = R.id.rl_mobile3;
      LinearLayout rlMobile3 = rootView.findViewById(id);
      if (rlMobile3 == null) {
        break missingId;
      }

      id = R.id.rl_tags;
      RelativeLayout rlTags = rootView.findViewById(id);
      if (rlTags == null) {
        break missingId;
      }

      id = R.id.rl_topview;
      RelativeLayout rlTopview = rootView.findViewById(id);
      if (rlTopview == null) {
        break missingId;
      }

      id = R.id.rrDate;
      TextView rrDate = rootView.findViewById(id);
      if (rrDate == null) {
        break missingId;
      }

      id = R.id.rrStatus;
      TextView rrStatus = rootView.findViewById(id);
      if (rrStatus == null) {
        break missingId;
      }

      id = R.id.tagview;
      TagContainerLayout tagview = rootView.findViewById(id);
      if (tagview == null) {
        break missingId;
      }

      id = R.id.tv_align_left;
      TextView tvAlignLeft = rootView.findViewById(id);
      if (tvAlignLeft == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile2;
      TextView tvMobile2 = rootView.findViewById(id);
      if (tvMobile2 == null) {
        break missingId;
      }

      id = R.id.tv_mobile3;
      TextView tvMobile3 = rootView.findViewById(id);
      if (tvMobile3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tags_left;
      TextView tvTagsLeft = rootView.findViewById(id);
      if (tvTagsLeft == null) {
        break missingId;
      }

      // Every argument is non-null here, because any null result broke out of the block earlier.
      // The root cast comes last, so a root of the wrong class is reported as a
      // ClassCastException, not as a missing id.
      return new ItemAddCustomerBaseBinding((RelativeLayout) rootView, addcustomerTvTop, ccTop,
          customerAddExtraLv, customerAddMobile, customerAddMobile2, customerAddMobile3,
          customerAddName, customerAddRemark, followAddContent, followTv, gvSelect, ivAddPhone,
          ivAddPhone2, ivAddPhone3, ivAlignCustomer, ivCustomerTags, ivRecord, ivRecordFollow,
          line1, line2, line4, line5, line55, line6, line9, linePhone2, llJoincustomer, llMobile,
          llName, llPhon2, rlAlign, rlFollow, rlFooter, rlFooter2, rlMobile2, rlMobile3, rlTags,
          rlTopview, rrDate, rrStatus, tagview, tvAlignLeft, tvMobile, tvMobile2, tvMobile3, tvName,
          tvRemark, tvTagsLeft);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full name,
    // of the form package:id/entry, so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it also propagates out of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
