/*
 * Gives typed, non-null access to the views of the fragment_customer_register layout that bind
 * requires, so callers use final fields instead of repeated findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves 46 IDs under that root in
 * a fixed order and calls the private constructor only after every lookup succeeds. No field is
 * reassigned after construction, so a binding always reflects the single tree it was bound to, and
 * a fresh inflation needs a fresh binding. getRoot hands back that same root for the caller to
 * attach or display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;
import com.talsanix.cfhk.base.view.ToggleRadioButton;

/**
 * Final, with a private constructor, so the static bind method is the only way to get an instance;
 * both inflate overloads go through bind as well.
 */
public final class FragmentCustomerRegisterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so binding a tree whose top view is not a
   * RelativeLayout fails with ClassCastException, and only after all ID lookups have already
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clParentChannel;

  @NonNull
  public final ConstraintLayout clTimeParent;

  @NonNull
  public final TextView coulName;

  @NonNull
  public final TextView coulTeam;

  @NonNull
  public final TextView crChooseCounselor;

  @NonNull
  public final TextView crCustomerGender;

  @NonNull
  public final EditText crCustomerName;

  @NonNull
  public final TextView crCustomerNamePrompt;

  @NonNull
  public final RadioGroup crGender;

  @NonNull
  public final RadioButton crGenderFemale;

  @NonNull
  public final RadioButton crGenderMale;

  @NonNull
  public final EditText crNote;

  @NonNull
  public final TextView crNotePrompt;

  @NonNull
  public final RadioGroup crNumberOfMinders;

  @NonNull
  public final TextView crNumberOfMindersPrompt;

  @NonNull
  public final EditText crPhoneNumber;

  @NonNull
  public final TextView crPhoneNumberPrompt;

  @NonNull
  public final TextView crReset;

  @NonNull
  public final TextView etFirstvist;

  @NonNull
  public final TextView etReport;

  @NonNull
  public final TextView etSource;

  /**
   * The only project-defined widget type in this binding; the element declared with
   * guide_radio_left must be a ToggleRadioButton or a subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final ToggleRadioButton guideRadioLeft;

  @NonNull
  public final ConstraintLayout guideResult;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrScan;

  /**
   * line1 to line4 are held as plain View, so bind accepts any widget class for these IDs and no
   * cast can fail for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llTopParent;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final TextView spChannel;

  @NonNull
  public final TextView spSubChannel;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvFirstvist;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSubChannel;

  /**
   * Only stores references and does no validation, because bind has already checked each argument
   * for null before calling it.
   */
  private FragmentCustomerRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMiddle, @NonNull ConstraintLayout clParentChannel,
      @NonNull ConstraintLayout clTimeParent, @NonNull TextView coulName,
      @NonNull TextView coulTeam, @NonNull TextView crChooseCounselor,
      @NonNull TextView crCustomerGender, @NonNull EditText crCustomerName,
      @NonNull TextView crCustomerNamePrompt, @NonNull RadioGroup crGender,
      @NonNull RadioButton crGenderFemale, @NonNull RadioButton crGenderMale,
      @NonNull EditText crNote, @NonNull TextView crNotePrompt,
      @NonNull RadioGroup crNumberOfMinders, @NonNull TextView crNumberOfMindersPrompt,
      @NonNull EditText crPhoneNumber, @NonNull TextView crPhoneNumberPrompt,
      @NonNull TextView crReset, @NonNull TextView etFirstvist, @NonNull TextView etReport,
      @NonNull TextView etSource, @NonNull ToggleRadioButton guideRadioLeft,
      @NonNull ConstraintLayout guideResult, @NonNull ImageView ivHead,
      @NonNull ImageView ivQrScan, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull LinearLayout llTopParent, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull TextView spChannel,
      @NonNull TextView spSubChannel, @NonNull NestedScrollView sv, @NonNull TextView tvChannel,
      @NonNull TextView tvFirstvist, @NonNull TextView tvNote, @NonNull TextView tvReport,
      @NonNull TextView tvSource, @NonNull TextView tvSubChannel) {
    // Each view appears as a field, a constructor parameter, an assignment here and a lookup in
    // bind; adding or removing a view means changing all four, with parameter positions kept in
    // step with the call in bind.
    this.rootView = rootView;
    this.clMiddle = clMiddle;
    this.clParentChannel = clParentChannel;
    this.clTimeParent = clTimeParent;
    this.coulName = coulName;
    this.coulTeam = coulTeam;
    this.crChooseCounselor = crChooseCounselor;
    this.crCustomerGender = crCustomerGender;
    this.crCustomerName = crCustomerName;
    this.crCustomerNamePrompt = crCustomerNamePrompt;
    this.crGender = crGender;
    this.crGenderFemale = crGenderFemale;
    this.crGenderMale = crGenderMale;
    this.crNote = crNote;
    this.crNotePrompt = crNotePrompt;
    this.crNumberOfMinders = crNumberOfMinders;
    this.crNumberOfMindersPrompt = crNumberOfMindersPrompt;
    this.crPhoneNumber = crPhoneNumber;
    this.crPhoneNumberPrompt = crPhoneNumberPrompt;
    this.crReset = crReset;
    this.etFirstvist = etFirstvist;
    this.etReport = etReport;
    this.etSource = etSource;
    this.guideRadioLeft = guideRadioLeft;
    this.guideResult = guideResult;
    this.ivHead = ivHead;
    this.ivQrScan = ivQrScan;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llTopParent = llTopParent;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.spChannel = spChannel;
    this.spSubChannel = spSubChannel;
    this.sv = sv;
    this.tvChannel = tvChannel;
    this.tvFirstvist = tvFirstvist;
    this.tvNote = tvNote;
    this.tvReport = tvReport;
    this.tvSource = tvSource;
    this.tvSubChannel = tvSubChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind; after inflate(inflater, parent, true) it is
    // already a child of parent.
    return rootView;
  }

  @NonNull
  public static FragmentCustomerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and the result is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent is used only to build the root's
    // LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_customer_register, parent, false);
    // Passing true with a null parent reaches addView on null and throws NullPointerException, so
    // a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an ID is missing the exception is thrown with the new root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only one made by inflate;
   * findViewById checks the view itself and then its descendants, returning the first match for
   * each ID.
   */
  @NonNull
  public static FragmentCustomerRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below, with id still holding the ID just searched.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Example: if both cl_middle and
      // coul_name are absent, the first check breaks, id equals R.id.cl_middle, and the message
      // names only cl_middle; coul_name is reported only once cl_middle is present.
      id = R.id.cl_middle;
      // findViewById's return type is inferred from this typed local, so an element of an
      // incompatible class carrying the same ID throws ClassCastException at the assignment rather
      // than taking the missing-ID path; the same holds for every typed lookup below.
      ConstraintLayout clMiddle = rootView.findViewById(id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.cl_parent_channel;
      ConstraintLayout clParentChannel = rootView.findViewById(id);
      if (clParentChannel == null) {
        break missingId;
      }

      id = R.id.cl_time_parent;
      ConstraintLayout clTimeParent = rootView.findViewById(id);
      if (clTimeParent == null) {
        break missingId;
      }

      id = R.id.coul_name;
      TextView coulName = rootView.findViewById(id);
      if (coulName == null) {
        break missingId;
      }

      id = R.id.coul_team;
      TextView coulTeam = rootView.findViewById(id);
      if (coulTeam == null) {
        break missingId;
      }

      id = R.id.crChooseCounselor;
      TextView crChooseCounselor = rootView.findViewById(id);
      if (crChooseCounselor == null) {
        break missingId;
      }

      id = R.id.crCustomerGender;
      TextView crCustomerGender = rootView.findViewById(id);
      if (crCustomerGender == null) {
        break missingId;
      }

      id = R.id.crCustomerName;
      EditText crCustomerName = rootView.findViewById(id);
      if (crCustomerName == null) {
        break missingId;
      }

      id = R.id.crCustomerNamePrompt;
      TextView crCustomerNamePrompt = rootView.findViewById(id);
      if (crCustomerNamePrompt == null) {
        break missingId;
      }

      id = R.id.crGender;
      RadioGroup crGender = rootView.findViewById(id);
      if (crGender == null) {
        break missingId;
      }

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

      id = R.id.crNote;
      EditText crNote = rootView.findViewById(id);
      if (crNote == null) {
        break missingId;
      }

      id = R.id.crNotePrompt;
      TextView crNotePrompt = rootView.findViewById(id);
      if (crNotePrompt == null) {
        break missingId;
      }

      id = R.id.crNumberOfMinders;
      RadioGroup crNumberOfMinders = rootView.findViewById(id);
      if (crNumberOfMinders == null) {
        break missingId;
      }

      id = R.id.crNumberOfMindersPrompt;
      TextView crNumberOfMindersPrompt = rootView.findViewById(id);
      if (crNumberOfMindersPrompt == null) {
        break missingId;
      }

      id = R.id.crPhoneNumber;
      EditText crPhoneNumber = rootView.findViewById(id);
      if (crPhoneNumber == null) {
        break missingId;
      }

      id = R.id.crPhoneNumberPrompt;
      TextView crPhoneNumberPrompt = rootView.findViewById(id);
      if (crPhoneNumberPrompt == null) {
        break missingId;
      }

      id = R.id.crReset;
      TextView crReset = rootView.findViewById(id);
      if (crReset == null) {
        break missingId;
      }

      id = R.id.et_firstvist;
      TextView etFirstvist = rootView.findViewById(id);
      if (etFirstvist == null) {
        break missingId;
      }

      id = R.id.et_report;
      TextView etReport = rootView.findViewById(id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.et_source;
      TextView etSource = rootView.findViewById(id);
      if (etSource == null) {
        break missingId;
      }

      id = R.id.guide_radio_left;
      ToggleRadioButton guideRadioLeft = rootView.findViewById(id);
      if (guideRadioLeft == null) {
        break missingId;
      }

      id = R.id.guide_result;
      ConstraintLayout guideResult = rootView.findViewById(id);
      if (guideResult == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qr_scan;
      ImageView ivQrScan = rootView.findViewById(id);
      if (ivQrScan == null) {
        break missingId;
      }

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

      id = R.id.ll_top_parent;
      LinearLayout llTopParent = rootView.findViewById(id);
      if (llTopParent == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_6;
      RadioButton rb6 = rootView.findViewById(id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.sp_channel;
      TextView spChannel = rootView.findViewById(id);
      if (spChannel == null) {
        break missingId;
      }

      id = R.id.sp_sub_channel;
      TextView spSubChannel = rootView.findViewById(id);
      if (spSubChannel == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_firstvist;
      TextView tvFirstvist = rootView.findViewById(id);
      if (tvFirstvist == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_sub_channel;
      TextView tvSubChannel = rootView.findViewById(id);
      if (tvSubChannel == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null; the RelativeLayout cast here is the
      // last check and is not covered by the missing-ID handling.
      return new FragmentCustomerRegisterBinding((RelativeLayout) rootView, clMiddle,
          clParentChannel, clTimeParent, coulName, coulTeam, crChooseCounselor, crCustomerGender,
          crCustomerName, crCustomerNamePrompt, crGender, crGenderFemale, crGenderMale, crNote,
          crNotePrompt, crNumberOfMinders, crNumberOfMindersPrompt, crPhoneNumber,
          crPhoneNumberPrompt, crReset, etFirstvist, etReport, etSource, guideRadioLeft,
          guideResult, ivHead, ivQrScan, line1, line2, line3, line4, llTopParent, rb1, rb2, rb3,
          rb4, rb5, rb6, spChannel, spSubChannel, sv, tvChannel, tvFirstvist, tvNote, tvReport,
          tvSource, tvSubChannel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form for the message;
    // if the ID is not known to the root's Resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the message, for example a string ending in id/cl_middle;
    // the method either returns a fully populated binding or throws, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
