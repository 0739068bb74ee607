/*
 * Binds the home page layout, whose root is a DrawerLayout, to a navigation view, a tab strip, a
 * toolbar, a ViewPager2 and a nested binding for an included project selector. bind first takes
 * the root itself as the drawer and then resolves each child by ID, throwing on the first missing
 * one. The included view is passed to PopupProjectSelectBinding.bind, so callers reach its
 * children through homePagePs.
 */
package com.talsanix.cfhk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.cfhk.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final DrawerLayout homePageDl;

  @NonNull
  public final NavigationView homePageNv;

  /**
   * Holds the nested binding of the include, not the included View; use its getRoot for the view
   * itself.
   */
  @NonNull
  public final PopupProjectSelectBinding homePagePs;

  @NonNull
  public final TabLayout homePageTab;

  @NonNull
  public final Toolbar homePageTb;

  @NonNull
  public final ViewPager2 homePageVp;

  private FragmentHomePageBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout homePageDl,
      @NonNull NavigationView homePageNv, @NonNull PopupProjectSelectBinding homePagePs,
      @NonNull TabLayout homePageTab, @NonNull Toolbar homePageTb,
      @NonNull ViewPager2 homePageVp) {
    this.rootView = rootView;
    this.homePageDl = homePageDl;
    this.homePageNv = homePageNv;
    this.homePagePs = homePagePs;
    this.homePageTab = homePageTab;
    this.homePageTb = homePageTb;
    this.homePageVp = homePageVp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // No lookup or null check is needed here because the root is the drawer; a root of any other
      // class throws ClassCastException at this cast, before any ID is checked.
      DrawerLayout homePageDl = (DrawerLayout) rootView;

      id = R.id.homePageNv;
      NavigationView homePageNv = rootView.findViewById(id);
      if (homePageNv == null) {
        break missingId;
      }

      id = R.id.homePagePs;
      View homePagePs = rootView.findViewById(id);
      if (homePagePs == null) {
        break missingId;
      }
      // The nested bind runs only after the include's own ID was found, so an absent include is
      // reported under homePagePs.
      PopupProjectSelectBinding binding_homePagePs = PopupProjectSelectBinding.bind(homePagePs);

      id = R.id.homePageTab;
      TabLayout homePageTab = rootView.findViewById(id);
      if (homePageTab == null) {
        break missingId;
      }

      id = R.id.homePageTb;
      Toolbar homePageTb = rootView.findViewById(id);
      if (homePageTb == null) {
        break missingId;
      }

      id = R.id.homePageVp;
      ViewPager2 homePageVp = rootView.findViewById(id);
      if (homePageVp == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the result is the same object as homePageDl.
      return new FragmentHomePageBinding((DrawerLayout) rootView, homePageDl, homePageNv,
          binding_homePagePs, homePageTab, homePageTb, homePageVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
