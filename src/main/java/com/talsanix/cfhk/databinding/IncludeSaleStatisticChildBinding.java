/*
 * Gives typed access to the include_sale_statistic_child layout: a CardView root holding an
 * ImageView and three TextViews. inflate builds the tree and passes it to bind. bind finds each
 * child by id in a fixed order and takes the root itself as isscRootContainer, throwing a
 * NullPointerException that names the first missing child. All fields are final, so a returned
 * binding always holds every view.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class IncludeSaleStatisticChildBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView isscDot;

    @NonNull
    public final TextView isscRanking;

    /**
     * The same CardView object as the private root, exposed publicly under its own id.
     */
    @NonNull
    public final CardView isscRootContainer;

    @NonNull
    public final TextView isscSubtitle;

    @NonNull
    public final TextView isscTitle;

    private IncludeSaleStatisticChildBinding(@NonNull CardView rootView, @NonNull ImageView isscDot,
            @NonNull TextView isscRanking, @NonNull CardView isscRootContainer, @NonNull TextView isscSubtitle,
            @NonNull TextView isscTitle) {
        this.rootView = rootView;
        this.isscDot = isscDot;
        this.isscRanking = isscRanking;
        this.isscRootContainer = isscRootContainer;
        this.isscSubtitle = isscSubtitle;
        this.isscTitle = isscTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSaleStatisticChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSaleStatisticChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation ensures bind receives the CardView root, which isscRootContainer
        // relies on.
        View root = inflater.inflate(R.layout.include_sale_statistic_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSaleStatisticChildBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after a break id names the missing view; if
        // isscDot and isscRanking exist but isscSubtitle does not, the message names isscSubtitle
        // and isscTitle is never looked up.
        missingId: {
            id = R.id.isscDot;
            ImageView isscDot = rootView.findViewById(R.id.isscDot);
            if (isscDot == null) {
                break missingId;
            }

            id = R.id.isscRanking;
            TextView isscRanking = rootView.findViewById(R.id.isscRanking);
            if (isscRanking == null) {
                break missingId;
            }

            // The root carries this id, so it needs no lookup; the cast throws ClassCastException
            // if the root is not a CardView.
            CardView isscRootContainer = (CardView) rootView;

            id = R.id.isscSubtitle;
            TextView isscSubtitle = rootView.findViewById(R.id.isscSubtitle);
            if (isscSubtitle == null) {
                break missingId;
            }

            id = R.id.isscTitle;
            TextView isscTitle = rootView.findViewById(R.id.isscTitle);
            if (isscTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as the typed root and once as isscRootContainer.
            return new IncludeSaleStatisticChildBinding((CardView) rootView, isscDot, isscRanking, isscRootContainer,
                    isscSubtitle, isscTitle);
        }
        // Only a failed child lookup reaches here; the root itself is never reported as missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
