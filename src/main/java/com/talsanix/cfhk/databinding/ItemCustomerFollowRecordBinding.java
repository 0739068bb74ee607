/*
 * Holds direct references to the views of the follow-record list item so callers can fill them
 * without repeated lookups. Callers either use one of the inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up ten child views by id in
 * a fixed order. It builds the holder only when every one of them is found, and otherwise throws,
 * naming the first absent id. All references are final and set once in the private constructor, so
 * a holder always matches the one view tree it was built from.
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
import com.talsanix.cfhk.base.view.TagsLayout;

/**
 * <p>
 * 我的客户 跟进记录
 */
public final class ItemCustomerFollowRecordBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout KeyBehavior;

    @NonNull
    public final RelativeLayout infoLlTop;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TagsLayout tvBuys;

    @NonNull
    public final TextView tvCounselorName;

    @NonNull
    public final TextView tvFollowMode;

    @NonNull
    public final TextView tvFollowMsg;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TagsLayout tvKeys;

    @NonNull
    public final TextView tvTime;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found.
     */
    private ItemCustomerFollowRecordBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RelativeLayout KeyBehavior, @NonNull RelativeLayout infoLlTop,
                                            @NonNull TextView tvBuy,
                                            @NonNull TagsLayout tvBuys, @NonNull TextView tvCounselorName,
                                            @NonNull TextView tvFollowMode,
                                            @NonNull TextView tvFollowMsg, @NonNull TextView tvKey,
                                            @NonNull TagsLayout tvKeys, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.KeyBehavior = KeyBehavior;
        this.infoLlTop = infoLlTop;
        this.tvBuy = tvBuy;
        this.tvBuys = tvBuys;
        this.tvCounselorName = tvCounselorName;
        this.tvFollowMode = tvFollowMode;
        this.tvFollowMsg = tvFollowMsg;
        this.tvKey = tvKey;
        this.tvKeys = tvKeys;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerFollowRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerFollowRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. A non-null parent
        // only supplies layout params, and the view is added separately below, so bind receives
        // the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_customer_follow_record, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerFollowRecordBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the first view that was not found.
        int id;
        // Each lookup leaves this labelled block on null, and only a full pass reaches the return.
        // The label and the String below share a name, which Java allows because labels have their
        // own namespace.
        missingId:
        {
            id = R.id.KeyBehavior;
            RelativeLayout KeyBehavior = rootView.findViewById(id);
            if (KeyBehavior == null) {
                break missingId;
            }

            id = R.id.info_ll_top;
            RelativeLayout infoLlTop = rootView.findViewById(id);
            if (infoLlTop == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_buys;
            // findViewById is generic, so a view under tv_buys that is not a TagsLayout throws
            // ClassCastException here rather than yielding null.
            TagsLayout tvBuys = rootView.findViewById(id);
            if (tvBuys == null) {
                break missingId;
            }

            id = R.id.tv_counselor_name;
            TextView tvCounselorName = rootView.findViewById(id);
            if (tvCounselorName == null) {
                break missingId;
            }

            id = R.id.tv_follow_mode;
            TextView tvFollowMode = rootView.findViewById(id);
            if (tvFollowMode == null) {
                break missingId;
            }

            id = R.id.tv_follow_msg;
            TextView tvFollowMsg = rootView.findViewById(id);
            if (tvFollowMsg == null) {
                break missingId;
            }

            id = R.id.tv_key;
            TextView tvKey = rootView.findViewById(id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_keys;
            TagsLayout tvKeys = rootView.findViewById(id);
            if (tvKeys == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemCustomerFollowRecordBinding((RelativeLayout) rootView, KeyBehavior,
                    infoLlTop, tvBuy, tvBuys, tvCounselorName, tvFollowMode, tvFollowMsg, tvKey,
                    tvKeys, tvTime);
        }
        // Example: if tv_follow_msg is absent, id still equals R.id.tv_follow_msg, and the message
        // is "Missing required view with ID: " followed by the full name in
        // package:id/tv_follow_msg form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
