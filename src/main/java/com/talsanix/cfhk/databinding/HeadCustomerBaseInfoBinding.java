/*
 * Gives typed access to the head_customer_base_info layout: a LinearLayout root holding a
 * RecyclerView and a TextView. inflate creates the tree and bind looks up both children by id,
 * raising a NullPointerException that names the resource if one is missing. Fields are final and
 * set once in the private constructor, so instances are made only through inflate or bind.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class HeadCustomerBaseInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView headAssisRv;

    @NonNull
    public final TextView tvAssistype;

    private HeadCustomerBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView headAssisRv,
            @NonNull TextView tvAssistype) {
        this.rootView = rootView;
        this.headAssisRv = headAssisRv;
        this.tvAssistype = tvAssistype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root's layout params fit that parent's type, while false keeps
        // the view detached until the manual addView below.
        View root = inflater.inflate(R.layout.head_customer_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadCustomerBaseInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found;
        // for example, if head_assis_rv is found but tv_assistype is not, the message names
        // tv_assistype.
        missingId: {
            id = R.id.head_assis_rv;
            RecyclerView headAssisRv = rootView.findViewById(R.id.head_assis_rv);
            if (headAssisRv == null) {
                break missingId;
            }

            id = R.id.tv_assistype;
            TextView tvAssistype = rootView.findViewById(R.id.tv_assistype);
            if (tvAssistype == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new HeadCustomerBaseInfoBinding((LinearLayout) rootView, headAssisRv, tvAssistype);
        }
        // Reached only when a lookup broke out of the block; id then holds the failing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
