/*
 * Binds the referral-record list item. inflate produces the view tree and hands it to bind, which
 * looks up four child views and keeps them in final fields for the caller to fill. The lookups run
 * in a fixed order and stop at the first absent id, which becomes a NullPointerException naming
 * that id.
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
 * 我的客户 推介记录
 */
public final class ItemCustomerReferralRecordBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout infoLlTop;

    @NonNull
    public final TextView tvReferralMode;

    @NonNull
    public final TextView tvReferralMsg;

    @NonNull
    public final TextView tvReferralTime;

    /**
     * Called only from bind, after all four lookups have succeeded.
     */
    private ItemCustomerReferralRecordBinding(@NonNull RelativeLayout rootView,
                                              @NonNull RelativeLayout infoLlTop, @NonNull TextView tvReferralMode,
                                              @NonNull TextView tvReferralMsg, @NonNull TextView tvReferralTime) {
        this.rootView = rootView;
        this.infoLlTop = infoLlTop;
        this.tvReferralMode = tvReferralMode;
        this.tvReferralMsg = tvReferralMsg;
        this.tvReferralTime = tvReferralTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerReferralRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the returned root is detached and carries no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerReferralRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_customer_referral_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerReferralRecordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; its value when the block is left early decides the error
        // text.
        int id;
        missingId:
        {
            id = R.id.info_ll_top;
            RelativeLayout infoLlTop = rootView.findViewById(id);
            if (infoLlTop == null) {
                break missingId;
            }

            id = R.id.tv_referral_mode;
            TextView tvReferralMode = rootView.findViewById(id);
            if (tvReferralMode == null) {
                break missingId;
            }

            id = R.id.tv_referral_msg;
            TextView tvReferralMsg = rootView.findViewById(id);
            if (tvReferralMsg == null) {
                break missingId;
            }

            // This is the last lookup, so if tv_referral_time is the only missing view, the three
            // earlier lookups still run before the error is raised.
            id = R.id.tv_referral_time;
            TextView tvReferralTime = rootView.findViewById(id);
            if (tvReferralTime == null) {
                break missingId;
            }

            // getRoot later returns exactly this cast root reference.
            return new ItemCustomerReferralRecordBinding((RelativeLayout) rootView, infoLlTop,
                    tvReferralMode, tvReferralMsg, tvReferralTime);
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource, and
        // that exception would then replace the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
