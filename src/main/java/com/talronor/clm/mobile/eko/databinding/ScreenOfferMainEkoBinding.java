/*
 * Binds the main offers screen: a custom toolbar, a tab strip and an androidx ViewPager under an
 * EkoMainOfferScreen root. The inflate overloads inflate the layout and delegate to bind. bind
 * finds the three views in the order tabs, toolbar, pager, then builds the instance. The first
 * view not found ends the search and produces the exception.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.offer.presentation.EkoMainOfferScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

/**
 * Binds screen_offer_main_eko: the toolbar, the tabs and the pager of the offers screen.
 */
public final class ScreenOfferMainEkoBinding implements ViewBinding {
  @NonNull
  private final EkoMainOfferScreen rootView;

  /**
   * tabLayout and viewPager are held side by side. This class does not link the tabs to the pager,
   * so any such linking happens outside it.
   */
  @NonNull
  public final EkoTabLayout tabLayout;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each parameter has a distinct type, so a misordered call would fail to compile rather than
   * bind the wrong view.
   */
  private ScreenOfferMainEkoBinding(@NonNull EkoMainOfferScreen rootView, @NonNull EkoTabLayout tabLayout, @NonNull EkoToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoMainOfferScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOfferMainEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOfferMainEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not parent. addView then attaches it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_offer_main_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOfferMainEkoBinding bind(@NonNull View rootView) {
    int id;
    // If more than one view is absent, the report names the first missing one in the order
    // tabLayout, toolbar, viewPager.
    missingId: {
      id = R.id.tabLayout;
      EkoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Requires an EkoMainOfferScreen as the layout's root, or throws ClassCastException.
      return new ScreenOfferMainEkoBinding((EkoMainOfferScreen) rootView, tabLayout, toolbar, viewPager);
    }
    // id holds the failing view's id because each lookup set it just before checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
