/*
 * Caches three views of the trading-record item layout: a plain View under id line, a
 * SimpleListView and a TextView. bind resolves them in the order line, rv_tradinfo, tv_tradinfo
 * and throws on the first one not found. Both inflate overloads create the tree and delegate to
 * bind.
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
import com.talsanix.cfhk.base.view.SimpleListView;

/**
 * <p>
 * 我的客户 成交记录
 */
public final class ItemCustomerTradingRecordBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so any view class under id line is accepted without a cast failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final SimpleListView rvTradinfo;

    @NonNull
    public final TextView tvTradinfo;

    private ItemCustomerTradingRecordBinding(@NonNull RelativeLayout rootView, @NonNull View line,
                                             @NonNull SimpleListView rvTradinfo, @NonNull TextView tvTradinfo) {
        this.rootView = rootView;
        this.line = line;
        this.rvTradinfo = rvTradinfo;
        this.tvTradinfo = tvTradinfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerTradingRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerTradingRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent here while leaving attachment to the code below lets the item take its
        // layout params from the parent and still be the returned root.
        View root = inflater.inflate(R.layout.item_customer_trading_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerTradingRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rv_tradinfo;
            // Assigning to SimpleListView makes this an implicit cast, so the view under
            // rv_tradinfo must be that type.
            SimpleListView rvTradinfo = rootView.findViewById(id);
            if (rvTradinfo == null) {
                break missingId;
            }

            id = R.id.tv_tradinfo;
            TextView tvTradinfo = rootView.findViewById(id);
            if (tvTradinfo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, matching the return type of getRoot.
            return new ItemCustomerTradingRecordBinding((RelativeLayout) rootView, line, rvTradinfo,
                    tvTradinfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
