/*
 * Gives typed access to the views of the fragment_visitor_register layout, whose root is a
 * DrawerLayout. inflate builds the view tree from the layout and passes it to bind. bind looks up
 * each required child by id in a fixed order, wraps the popup subtree in its own
 * PopupProjectSelectBinding, and throws as soon as any child is absent. All fields are final and
 * set once, so a binding either holds every view or is never created; getRoot exposes the root for
 * the caller to place on screen.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.cfhk.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVisitorRegisterBinding implements ViewBinding {
    /**
     * The same DrawerLayout object as visitorRegisterDl; it is kept separately so getRoot can
     * return it with its exact type.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final DrawerLayout visitorRegisterDl;

    @NonNull
    public final NavigationView visitorRegisterNv;

    /**
     * Nested binding for the included popup layout, built by PopupProjectSelectBinding.bind on the
     * view whose id is visitorRegisterPs, so its inner views are reached through this object
     * rather than directly.
     */
    @NonNull
    public final PopupProjectSelectBinding visitorRegisterPs;

    @NonNull
    public final Toolbar visitorRegisterTb;

    @NonNull
    public final TabLayout visitorRegisterTl;

    @NonNull
    public final ViewPager2 visitorRegisterVp2;

    /**
     * Private, so instances come only from bind, and only after every lookup has succeeded.
     */
    private FragmentVisitorRegisterBinding(@NonNull DrawerLayout rootView, @NonNull TextView titleName,
            @NonNull DrawerLayout visitorRegisterDl, @NonNull NavigationView visitorRegisterNv,
            @NonNull PopupProjectSelectBinding visitorRegisterPs, @NonNull Toolbar visitorRegisterTb,
            @NonNull TabLayout visitorRegisterTl, @NonNull ViewPager2 visitorRegisterVp2) {
        this.rootView = rootView;
        this.titleName = titleName;
        this.visitorRegisterDl = visitorRegisterDl;
        this.visitorRegisterNv = visitorRegisterNv;
        this.visitorRegisterPs = visitorRegisterPs;
        this.visitorRegisterTb = visitorRegisterTb;
        this.visitorRegisterTl = visitorRegisterTl;
        this.visitorRegisterVp2 = visitorRegisterVp2;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVisitorRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params on the root tag are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisitorRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent, and bind receives that root. Attaching is done by hand below; if attachToParent
        // is true while parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_visitor_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVisitorRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break leaves id holding the id that
        // failed, and the code after the block turns it into a readable name.
        missingId: {
            id = R.id.title_name;
            TextView titleName = rootView.findViewById(R.id.title_name);
            if (titleName == null) {
                break missingId;
            }

            // The drawer is the root itself, so it needs no lookup or null check; the cast throws
            // ClassCastException if the root is some other type.
            DrawerLayout visitorRegisterDl = (DrawerLayout) rootView;

            id = R.id.visitorRegisterNv;
            NavigationView visitorRegisterNv = rootView.findViewById(R.id.visitorRegisterNv);
            if (visitorRegisterNv == null) {
                break missingId;
            }

            id = R.id.visitorRegisterPs;
            View visitorRegisterPs = rootView.findViewById(R.id.visitorRegisterPs);
            if (visitorRegisterPs == null) {
                break missingId;
            }
            // The nested bind runs its own checks and can throw for views missing inside the
            // popup, after this outer check has passed.
            PopupProjectSelectBinding binding_visitorRegisterPs = PopupProjectSelectBinding.bind(visitorRegisterPs);

            id = R.id.visitorRegisterTb;
            Toolbar visitorRegisterTb = rootView.findViewById(R.id.visitorRegisterTb);
            if (visitorRegisterTb == null) {
                break missingId;
            }

            id = R.id.visitorRegisterTl;
            TabLayout visitorRegisterTl = rootView.findViewById(R.id.visitorRegisterTl);
            if (visitorRegisterTl == null) {
                break missingId;
            }

            id = R.id.visitorRegisterVp2;
            ViewPager2 visitorRegisterVp2 = rootView.findViewById(R.id.visitorRegisterVp2);
            if (visitorRegisterVp2 == null) {
                break missingId;
            }

            // The root is passed twice, once as the typed root and once as visitorRegisterDl.
            return new FragmentVisitorRegisterBinding((DrawerLayout) rootView, titleName, visitorRegisterDl,
                    visitorRegisterNv, binding_visitorRegisterPs, visitorRegisterTb, visitorRegisterTl,
                    visitorRegisterVp2);
        }
        // Reached only through a break; getResourceName turns the int id into a
        // "package:type/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
