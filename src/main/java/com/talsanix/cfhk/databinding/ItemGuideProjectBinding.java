/*
 * Holds the views of the guide project item, which has a ConstraintLayout root, an ImageView and
 * two TextViews. Either inflate overload builds the tree and passes it to bind. bind finds the
 * three children in the order filter_sort_cb, tv_name, tv_project and returns a holder only if all
 * of them exist.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class ItemGuideProjectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind requires the view under filter_sort_cb to be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView filterSortCb;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProject;

    private ItemGuideProjectBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView filterSortCb, @NonNull TextView tvName,
                                    @NonNull TextView tvProject) {
        this.rootView = rootView;
        this.filterSortCb = filterSortCb;
        this.tvName = tvName;
        this.tvProject = tvProject;
    }

    /**
     * The return type is narrowed from the View declared by ViewBinding to ConstraintLayout, so
     * callers get the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideProjectBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideProjectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates the fixed layout item_guide_project; the parent argument only influences
        // layout params.
        View root = inflater.inflate(R.layout.item_guide_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideProjectBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.filter_sort_cb;
            ImageView filterSortCb = rootView.findViewById(id);
            if (filterSortCb == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_project;
            TextView tvProject = rootView.findViewById(id);
            if (tvProject == null) {
                break missingId;
            }

            // A root other than ConstraintLayout fails this cast even when all three children were
            // found.
            return new ItemGuideProjectBinding((ConstraintLayout) rootView, filterSortCb, tvName,
                    tvProject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
