/*
 * Gives typed access to the sixteen TextViews of the customer basic info header layout. They come
 * as eight head_show_* views and eight head_tv_* views sharing the suffixes idnum, idtype,
 * mailadd, mobile, mobile1, mobile2, name and sex. Both inflate overloads create the
 * RelativeLayout tree and hand it to bind, which looks up the sixteen ids in order and builds the
 * holder in one constructor call. Any missing id stops the lookups and raises a
 * NullPointerException naming it, so a holder never exists with fewer than sixteen views.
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

/**
 * <p>
 * 我的客户 客户基本信息
 */
public final class ItemHeadCustomerBaseAssisBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The eight head_show_* fields are declared first, and each has a head_tv_* counterpart with
     * the same suffix further down.
     */
    @NonNull
    public final TextView headShowIdnum;

    @NonNull
    public final TextView headShowIdtype;

    @NonNull
    public final TextView headShowMailadd;

    @NonNull
    public final TextView headShowMobile;

    /**
     * mobile, mobile1 and mobile2 are three separate ids that must each exist on their own, so a
     * layout with only one of them fails bind.
     */
    @NonNull
    public final TextView headShowMobile1;

    @NonNull
    public final TextView headShowMobile2;

    @NonNull
    public final TextView headShowName;

    @NonNull
    public final TextView headShowSex;

    @NonNull
    public final TextView headTvIdnum;

    @NonNull
    public final TextView headTvIdtype;

    @NonNull
    public final TextView headTvMailadd;

    @NonNull
    public final TextView headTvMobile;

    @NonNull
    public final TextView headTvMobile1;

    @NonNull
    public final TextView headTvMobile2;

    @NonNull
    public final TextView headTvName;

    @NonNull
    public final TextView headTvSex;

    /**
     * After the root, all sixteen parameters share one type, so the compiler does not check their
     * order. Swapping two arguments would bind a field to the wrong view without any error, so
     * this order must match the call in bind.
     */
    private ItemHeadCustomerBaseAssisBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView headShowIdnum, @NonNull TextView headShowIdtype,
                                             @NonNull TextView headShowMailadd, @NonNull TextView headShowMobile,
                                             @NonNull TextView headShowMobile1, @NonNull TextView headShowMobile2,
                                             @NonNull TextView headShowName, @NonNull TextView headShowSex,
                                             @NonNull TextView headTvIdnum, @NonNull TextView headTvIdtype,
                                             @NonNull TextView headTvMailadd, @NonNull TextView headTvMobile,
                                             @NonNull TextView headTvMobile1, @NonNull TextView headTvMobile2,
                                             @NonNull TextView headTvName, @NonNull TextView headTvSex) {
        this.rootView = rootView;
        this.headShowIdnum = headShowIdnum;
        this.headShowIdtype = headShowIdtype;
        this.headShowMailadd = headShowMailadd;
        this.headShowMobile = headShowMobile;
        this.headShowMobile1 = headShowMobile1;
        this.headShowMobile2 = headShowMobile2;
        this.headShowName = headShowName;
        this.headShowSex = headShowSex;
        this.headTvIdnum = headTvIdnum;
        this.headTvIdtype = headTvIdtype;
        this.headTvMailadd = headTvMailadd;
        this.headTvMobile = headTvMobile;
        this.headTvMobile1 = headTvMobile1;
        this.headTvMobile2 = headTvMobile2;
        this.headTvName = headTvName;
        this.headTvSex = headTvSex;
    }

    /**
     * Returns the root given to bind. The class never adds or removes views, so this is also the
     * tree whose children the fields point to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeadCustomerBaseAssisBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation; the header is not placed in any container until the caller does so.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadCustomerBaseAssisBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, so the returned binding
        // always wraps the header root.
        View root = inflater.inflate(R.layout.item_head_customer_base_assis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadCustomerBaseAssisBinding bind(@NonNull View rootView) {
        // Updated before each of the sixteen lookups; when the block is left early it holds the id
        // that failed.
        int id;
        missingId:
        {
            // Lookups check the show fields first and then the tv fields, each group in the order
            // idnum, idtype, mailadd, mobile, mobile1, mobile2, name, sex.
            id = R.id.head_show_idnum;
            TextView headShowIdnum = rootView.findViewById(id);
            if (headShowIdnum == null) {
                break missingId;
            }

            id = R.id.head_show_idtype;
            TextView headShowIdtype = rootView.findViewById(id);
            if (headShowIdtype == null) {
                break missingId;
            }

            id = R.id.head_show_mailadd;
            TextView headShowMailadd = rootView.findViewById(id);
            if (headShowMailadd == null) {
                break missingId;
            }

            id = R.id.head_show_mobile;
            TextView headShowMobile = rootView.findViewById(id);
            if (headShowMobile == null) {
                break missingId;
            }

            id = R.id.head_show_mobile1;
            TextView headShowMobile1 = rootView.findViewById(id);
            if (headShowMobile1 == null) {
                break missingId;
            }

            id = R.id.head_show_mobile2;
            TextView headShowMobile2 = rootView.findViewById(id);
            if (headShowMobile2 == null) {
                break missingId;
            }

            id = R.id.head_show_name;
            TextView headShowName = rootView.findViewById(id);
            if (headShowName == null) {
                break missingId;
            }

            id = R.id.head_show_sex;
            TextView headShowSex = rootView.findViewById(id);
            if (headShowSex == null) {
                break missingId;
            }

            // From here the head_tv_* ids are checked; if every show view exists but head_tv_idnum
            // does not, the block exits here.
            id = R.id.head_tv_idnum;
            TextView headTvIdnum = rootView.findViewById(id);
            if (headTvIdnum == null) {
                break missingId;
            }

            id = R.id.head_tv_idtype;
            TextView headTvIdtype = rootView.findViewById(id);
            if (headTvIdtype == null) {
                break missingId;
            }

            id = R.id.head_tv_mailadd;
            TextView headTvMailadd = rootView.findViewById(id);
            if (headTvMailadd == null) {
                break missingId;
            }

            id = R.id.head_tv_mobile;
            TextView headTvMobile = rootView.findViewById(id);
            if (headTvMobile == null) {
                break missingId;
            }

            id = R.id.head_tv_mobile1;
            TextView headTvMobile1 = rootView.findViewById(id);
            if (headTvMobile1 == null) {
                break missingId;
            }

            id = R.id.head_tv_mobile2;
            TextView headTvMobile2 = rootView.findViewById(id);
            if (headTvMobile2 == null) {
                break missingId;
            }

            id = R.id.head_tv_name;
            TextView headTvName = rootView.findViewById(id);
            if (headTvName == null) {
                break missingId;
            }

            id = R.id.head_tv_sex;
            TextView headTvSex = rootView.findViewById(id);
            if (headTvSex == null) {
                break missingId;
            }

            // Arguments follow the constructor's order exactly. Each local variable is non-null
            // here, because every null case has already left the block.
            return new ItemHeadCustomerBaseAssisBinding((RelativeLayout) rootView, headShowIdnum,
                    headShowIdtype, headShowMailadd, headShowMobile, headShowMobile1,
                    headShowMobile2, headShowName, headShowSex, headTvIdnum, headTvIdtype,
                    headTvMailadd, headTvMobile, headTvMobile1, headTvMobile2, headTvName,
                    headTvSex);
        }
        // Example: a layout lacking head_show_mobile2 passes the first five lookups and breaks at
        // the sixth, so the message ends with the full resource name for head_show_mobile2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
