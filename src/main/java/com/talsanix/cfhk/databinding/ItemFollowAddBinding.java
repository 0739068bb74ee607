/*
 * Wraps the follow-add item layout, whose RelativeLayout root holds a SimpleGridView, a TextView
 * and a View under id line. Inflation always goes through bind, which fills the three final fields
 * or throws if any id cannot be found beneath the root.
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
import com.talsanix.cfhk.base.view.SimpleGridView;

public final class ItemFollowAddBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleGridView followAddGv;

    @NonNull
    public final TextView followTv;

    @NonNull
    public final View line;

    /**
     * Parameter order matches the lookup order in bind: grid, text, line.
     */
    private ItemFollowAddBinding(@NonNull RelativeLayout rootView,
                                 @NonNull SimpleGridView followAddGv, @NonNull TextView followTv,
                                 @NonNull View line) {
        this.rootView = rootView;
        this.followAddGv = followAddGv;
        this.followTv = followTv;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFollowAddBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller is responsible for adding getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFollowAddBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_follow_add, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException, so the
        // two must be supplied together.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowAddBinding bind(@NonNull View rootView) {
        int id;
        // findViewById checks the root itself as well as its descendants, so an id placed on the
        // root would also satisfy a lookup.
        missingId:
        {
            id = R.id.follow_add_gv;
            SimpleGridView followAddGv = rootView.findViewById(id);
            if (followAddGv == null) {
                break missingId;
            }

            id = R.id.follow_tv;
            TextView followTv = rootView.findViewById(id);
            if (followTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            return new ItemFollowAddBinding((RelativeLayout) rootView, followAddGv, followTv, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
