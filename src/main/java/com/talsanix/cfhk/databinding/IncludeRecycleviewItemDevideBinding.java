/*
 * Wraps the include_recycleview_item_devide layout, whose binding exposes no child views, so it
 * holds only its LinearLayout root. inflate builds the tree and bind checks for null and casts it.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class IncludeRecycleviewItemDevideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private IncludeRecycleviewItemDevideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRecycleviewItemDevideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRecycleviewItemDevideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.include_recycleview_item_devide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRecycleviewItemDevideBinding bind(@NonNull View rootView) {
        // A null root is reported with the message "rootView" before the cast; a root of another
        // type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeRecycleviewItemDevideBinding((LinearLayout) rootView);
    }
}
