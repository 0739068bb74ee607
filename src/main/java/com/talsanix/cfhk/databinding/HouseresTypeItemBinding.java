/*
 * Gives typed access to the houseres_type_item layout: a RelativeLayout holding one ImageView and
 * one TextView. inflate builds the tree and hands it to bind, which finds both children by id and
 * either returns a complete binding or throws a NullPointerException naming the missing view. The
 * root and both fields are fixed at construction.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class HouseresTypeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView houseTypeImg;

    @NonNull
    public final TextView houseTypeTvItem;

    private HouseresTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView houseTypeImg,
            @NonNull TextView houseTypeTvItem) {
        this.rootView = rootView;
        this.houseTypeImg = houseTypeImg;
        this.houseTypeTvItem = houseTypeTvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseresTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseresTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind always gets the layout root; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.houseres_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseresTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break carries the failing id out; with
        // house_type_img present and house_type_tv_item absent, the error names
        // house_type_tv_item.
        missingId: {
            id = R.id.house_type_img;
            ImageView houseTypeImg = rootView.findViewById(R.id.house_type_img);
            if (houseTypeImg == null) {
                break missingId;
            }

            id = R.id.house_type_tv_item;
            TextView houseTypeTvItem = rootView.findViewById(R.id.house_type_tv_item);
            if (houseTypeTvItem == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new HouseresTypeItemBinding((RelativeLayout) rootView, houseTypeImg, houseTypeTvItem);
        }
        // getResourceName converts the int id into its resource name so the message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
