/*
 * Keeps the single TextView of the guide spinner item, obtained through bind after either inflate
 * overload builds the ConstraintLayout root, and throws if that view is missing.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemGuideSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemSpinner;

    /**
     * Both references are fixed at construction, so getRoot and tvItemSpinner always refer to the
     * tree passed to bind.
     */
    private ItemGuideSpinnerBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView tvItemSpinner) {
        this.rootView = rootView;
        this.tvItemSpinner = tvItemSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideSpinnerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_width and layout_height
        // attributes until the caller adds the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideSpinnerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guide_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideSpinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one lookup, any failure here reports tv_item_spinner.
            id = R.id.tv_item_spinner;
            TextView tvItemSpinner = rootView.findViewById(id);
            if (tvItemSpinner == null) {
                break missingId;
            }

            return new ItemGuideSpinnerBinding((ConstraintLayout) rootView, tvItemSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returned as null, so callers never see a
        // holder with a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
