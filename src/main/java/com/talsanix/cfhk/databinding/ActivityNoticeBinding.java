/*
 * Binds the activity_notice layout, exposing sixteen required views as public final fields. They
 * are a Button, an ImageView, two plain Views, eleven TextViews and a ConstraintLayout found under
 * parent_qudao. inflate builds the tree from the layout and hands the root to bind. bind resolves
 * the ids one after another in field order and returns a binding only when every one is found;
 * otherwise it throws NullPointerException naming the id that failed. The fields never change
 * after construction, so a binding stays tied to the tree it was built from.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

/**
 * Created only by bind, through the private constructor.
 */
public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button housePushSave;

  @NonNull
  public final ImageView ivPic;

  /**
   * line and line2 are typed as plain View, so bind accepts whatever widget class the layout puts
   * under those ids and checks only that they are present.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView noticeTvCou;

  @NonNull
  public final TextView noticeTvCouname;

  @NonNull
  public final TextView noticeTvMobile;

  @NonNull
  public final TextView noticeTvName;

  @NonNull
  public final TextView noticeTvNameStatus;

  @NonNull
  public final TextView noticeTvRemark;

  /**
   * Typed ConstraintLayout, so the view under parent_qudao must be that class or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout parentQudao;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvQudaoNane;

  @NonNull
  public final TextView tvQudaoNotice;

  @NonNull
  public final TextView tvQudaoOvertime;

  @NonNull
  public final TextView tvQudaoReporttime;

  /**
   * Takes the sixteen views in the same order bind finds them and stores the references unchanged.
   */
  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Button housePushSave,
      @NonNull ImageView ivPic, @NonNull View line, @NonNull View line2,
      @NonNull TextView noticeTvCou, @NonNull TextView noticeTvCouname,
      @NonNull TextView noticeTvMobile, @NonNull TextView noticeTvName,
      @NonNull TextView noticeTvNameStatus, @NonNull TextView noticeTvRemark,
      @NonNull ConstraintLayout parentQudao, @NonNull TextView tvNotice,
      @NonNull TextView tvQudaoNane, @NonNull TextView tvQudaoNotice,
      @NonNull TextView tvQudaoOvertime, @NonNull TextView tvQudaoReporttime) {
    this.rootView = rootView;
    this.housePushSave = housePushSave;
    this.ivPic = ivPic;
    this.line = line;
    this.line2 = line2;
    this.noticeTvCou = noticeTvCou;
    this.noticeTvCouname = noticeTvCouname;
    this.noticeTvMobile = noticeTvMobile;
    this.noticeTvName = noticeTvName;
    this.noticeTvNameStatus = noticeTvNameStatus;
    this.noticeTvRemark = noticeTvRemark;
    this.parentQudao = parentQudao;
    this.tvNotice = tvNotice;
    this.tvQudaoNane = tvQudaoNane;
    this.tvQudaoNotice = tvQudaoNotice;
    this.tvQudaoOvertime = tvQudaoOvertime;
    this.tvQudaoReporttime = tvQudaoReporttime;
  }

  /**
   * Exposes the root as ConstraintLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params; when attachToParent is true
   * the root is then added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order: if iv_pic and tv_notice are both absent, the second lookup
    // breaks out first, the message names iv_pic, and tv_notice is never searched.
    missingId: {
      id = R.id.house_push_save;
      Button housePushSave = rootView.findViewById(id);
      if (housePushSave == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // A plain View lookup cannot fail on type, so only a missing line id stops here.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.notice_tv_cou;
      TextView noticeTvCou = rootView.findViewById(id);
      if (noticeTvCou == null) {
        break missingId;
      }

      id = R.id.notice_tv_couname;
      TextView noticeTvCouname = rootView.findViewById(id);
      if (noticeTvCouname == null) {
        break missingId;
      }

      id = R.id.notice_tv_mobile;
      TextView noticeTvMobile = rootView.findViewById(id);
      if (noticeTvMobile == null) {
        break missingId;
      }

      id = R.id.notice_tv_name;
      TextView noticeTvName = rootView.findViewById(id);
      if (noticeTvName == null) {
        break missingId;
      }

      id = R.id.notice_tv_name_status;
      TextView noticeTvNameStatus = rootView.findViewById(id);
      if (noticeTvNameStatus == null) {
        break missingId;
      }

      id = R.id.notice_tv_remark;
      TextView noticeTvRemark = rootView.findViewById(id);
      if (noticeTvRemark == null) {
        break missingId;
      }

      // The view under parent_qudao must be a ConstraintLayout or a subclass; any other class
      // throws ClassCastException at this assignment.
      id = R.id.parent_qudao;
      ConstraintLayout parentQudao = rootView.findViewById(id);
      if (parentQudao == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_qudao_nane;
      TextView tvQudaoNane = rootView.findViewById(id);
      if (tvQudaoNane == null) {
        break missingId;
      }

      id = R.id.tv_qudao_notice;
      TextView tvQudaoNotice = rootView.findViewById(id);
      if (tvQudaoNotice == null) {
        break missingId;
      }

      id = R.id.tv_qudao_overtime;
      TextView tvQudaoOvertime = rootView.findViewById(id);
      if (tvQudaoOvertime == null) {
        break missingId;
      }

      id = R.id.tv_qudao_reporttime;
      TextView tvQudaoReporttime = rootView.findViewById(id);
      if (tvQudaoReporttime == null) {
        break missingId;
      }

      // All sixteen lookups have passed at this point, and the cast then requires the inflated
      // root to be a ConstraintLayout.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, housePushSave, ivPic, line,
          line2, noticeTvCou, noticeTvCouname, noticeTvMobile, noticeTvName, noticeTvNameStatus,
          noticeTvRemark, parentQudao, tvNotice, tvQudaoNane, tvQudaoNotice, tvQudaoOvertime,
          tvQudaoReporttime);
    }
    // getResourceName turns the numeric id into its package:id/entry form; for example, it ends in
    // id/tv_qudao_reporttime when that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
