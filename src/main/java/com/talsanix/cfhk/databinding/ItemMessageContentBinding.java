/*
 * Pairs the message item's content and time TextViews with its RelativeLayout root. Both inflate
 * overloads build the tree from item_message_content and delegate to bind, which resolves
 * tv_content and then tv_time and throws on the first one absent.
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

public final class ItemMessageContentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * The follow-record item also uses the id name tv_time. findViewById only searches this item's
     * root, so the reused id does not clash.
     */
    @NonNull
    public final TextView tvTime;

    private ItemMessageContentBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form; the result is not in any container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageContentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // tv_content is checked first, so if both views are missing the error names
            // tv_content.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemMessageContentBinding((RelativeLayout) rootView, tvContent, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any holder is created, so a layout missing one of its views leaves no
        // object behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
