/*
 * Binds the houseres_resource_item layout, a RelativeLayout row holding a check box, two images,
 * four text views and a LinearLayout, to public final fields. inflate constructs the tree and
 * routes it to bind. bind resolves each child by id in declaration order and stops at the first
 * one missing, turning its id into a resource name for the exception message. No partial binding
 * is returned: either all eight view fields are set or bind throws.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.cfhk.R;

public final class HouseresResourceItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox houseItemCb;

    @NonNull
    public final ImageView houseItemImg;

    @NonNull
    public final TextView houseItemTvCansolt;

    @NonNull
    public final TextView houseItemTvCount;

    @NonNull
    public final TextView houseItemTvPushstate;

    @NonNull
    public final ImageView houseIvRight;

    @NonNull
    public final TextView houseResourceTvItem;

    @NonNull
    public final LinearLayout llHouseLeft;

    /**
     * Private, so bind is the only creator and calls it only after all eight lookups have returned
     * non-null views.
     */
    private HouseresResourceItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox houseItemCb,
            @NonNull ImageView houseItemImg, @NonNull TextView houseItemTvCansolt, @NonNull TextView houseItemTvCount,
            @NonNull TextView houseItemTvPushstate, @NonNull ImageView houseIvRight,
            @NonNull TextView houseResourceTvItem, @NonNull LinearLayout llHouseLeft) {
        this.rootView = rootView;
        this.houseItemCb = houseItemCb;
        this.houseItemImg = houseItemImg;
        this.houseItemTvCansolt = houseItemTvCansolt;
        this.houseItemTvCount = houseItemTvCount;
        this.houseItemTvPushstate = houseItemTvPushstate;
        this.houseIvRight = houseIvRight;
        this.houseResourceTvItem = houseResourceTvItem;
        this.llHouseLeft = llHouseLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseresResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseresResourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the row's own root; attaching manually keeps
        // that true even when attachToParent is set.
        View root = inflater.inflate(R.layout.houseres_resource_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseresResourceItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before calling findViewById, and a break exits the labeled block with
        // id naming the view just missed. For example, if the first three lookups succeed and
        // house_item_tv_count is absent, id equals R.id.house_item_tv_count when control reaches
        // getResourceName.
        missingId: {
            id = R.id.house_item_cb;
            // findViewById searches the whole subtree, so a matching id nested deeper, such as
            // inside llHouseLeft, still resolves.
            CheckBox houseItemCb = rootView.findViewById(R.id.house_item_cb);
            if (houseItemCb == null) {
                break missingId;
            }

            id = R.id.house_item_img;
            ImageView houseItemImg = rootView.findViewById(R.id.house_item_img);
            if (houseItemImg == null) {
                break missingId;
            }

            id = R.id.house_item_tv_cansolt;
            TextView houseItemTvCansolt = rootView.findViewById(R.id.house_item_tv_cansolt);
            if (houseItemTvCansolt == null) {
                break missingId;
            }

            id = R.id.house_item_tv_count;
            TextView houseItemTvCount = rootView.findViewById(R.id.house_item_tv_count);
            if (houseItemTvCount == null) {
                break missingId;
            }

            id = R.id.house_item_tv_pushstate;
            TextView houseItemTvPushstate = rootView.findViewById(R.id.house_item_tv_pushstate);
            if (houseItemTvPushstate == null) {
                break missingId;
            }

            id = R.id.house_iv_right;
            ImageView houseIvRight = rootView.findViewById(R.id.house_iv_right);
            if (houseIvRight == null) {
                break missingId;
            }

            id = R.id.house_resource_tv_item;
            TextView houseResourceTvItem = rootView.findViewById(R.id.house_resource_tv_item);
            if (houseResourceTvItem == null) {
                break missingId;
            }

            id = R.id.ll_house_left;
            LinearLayout llHouseLeft = rootView.findViewById(R.id.ll_house_left);
            if (llHouseLeft == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout, even
            // when every child was found.
            return new HouseresResourceItemBinding((RelativeLayout) rootView, houseItemCb, houseItemImg,
                    houseItemTvCansolt, houseItemTvCount, houseItemTvPushstate, houseIvRight, houseResourceTvItem,
                    llHouseLeft);
        }
        // Only a break reaches this point, so id is always the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
