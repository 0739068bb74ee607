/*
 * Gives typed access to the include_common_follow layout: a LinearLayout root with two TextViews.
 * inflate builds the tree and passes it to bind. bind finds the two text views by id and reuses
 * the root itself as rootCommon, so only the text views can be reported missing. Fields are final
 * and set once.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class IncludeCommonFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView filterDaifenpei;

    @NonNull
    public final TextView filterTuijian;

    /**
     * The same object as the private root, exposed publicly as a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootCommon;

    private IncludeCommonFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView filterDaifenpei,
            @NonNull TextView filterTuijian, @NonNull LinearLayout rootCommon) {
        this.rootView = rootView;
        this.filterDaifenpei = filterDaifenpei;
        this.filterTuijian = filterTuijian;
        this.rootCommon = rootCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCommonFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCommonFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation guarantees bind sees the layout root, which rootCommon depends on.
        View root = inflater.inflate(R.layout.include_common_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCommonFollowBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so a break reports the right view; if filter_daifenpei
        // is found and filter_tuijian is not, the message names filter_tuijian.
        missingId: {
            id = R.id.filter_daifenpei;
            TextView filterDaifenpei = rootView.findViewById(R.id.filter_daifenpei);
            if (filterDaifenpei == null) {
                break missingId;
            }

            id = R.id.filter_tuijian;
            TextView filterTuijian = rootView.findViewById(R.id.filter_tuijian);
            if (filterTuijian == null) {
                break missingId;
            }

            // The root carries this id itself, so it is taken directly without a lookup or null
            // check; a non-LinearLayout root throws ClassCastException here.
            LinearLayout rootCommon = (LinearLayout) rootView;

            return new IncludeCommonFollowBinding((LinearLayout) rootView, filterDaifenpei, filterTuijian,
                    rootCommon);
        }
        // Only the two TextView lookups can lead here, since the root is not searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
