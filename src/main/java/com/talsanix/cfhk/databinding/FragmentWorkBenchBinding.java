/*
 * Wraps the fragment_work_bench layout, whose binding exposes no child views, so it holds only its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which checks for null and
 * casts the root.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

import java.util.Objects;

public final class FragmentWorkBenchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentWorkBenchBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkBenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root, not the parent, is what bind receives; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_work_bench, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkBenchBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView"; a root that is not a
        // ConstraintLayout fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new FragmentWorkBenchBinding((ConstraintLayout) rootView);
    }
}
