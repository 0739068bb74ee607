/*
 * Gives typed access to the ifly_layout_mnotice_image layout: a RelativeLayout root wrapping a
 * single ImageView. inflate builds the tree and passes it to bind, which looks up that image by id
 * and throws a NullPointerException naming it if absent. Apart from that single lookup, the
 * binding only stores the root returned by getRoot.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class IflyLayoutMnoticeImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iflyMnoticeImageContainer;

    private IflyLayoutMnoticeImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iflyMnoticeImageContainer) {
        this.rootView = rootView;
        this.iflyMnoticeImageContainer = iflyMnoticeImageContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IflyLayoutMnoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IflyLayoutMnoticeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Kept detached at inflation so the returned view is the layout root; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.ifly_layout_mnotice_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IflyLayoutMnoticeImageBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only ever hold ifly_mnotice_image_container when the block
        // is left by break.
        missingId: {
            id = R.id.ifly_mnotice_image_container;
            ImageView iflyMnoticeImageContainer = rootView.findViewById(R.id.ifly_mnotice_image_container);
            if (iflyMnoticeImageContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new IflyLayoutMnoticeImageBinding((RelativeLayout) rootView, iflyMnoticeImageContainer);
        }
        // The message names the missing image view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
