/*
 * Binds the screen_offer_main_srb layout, whose root is an EkoSrbMainOfferScreen, to a tab layout,
 * its container, a toolbar and a view pager. Each inflate path inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind checks the four IDs in turn and
 * builds the binding only if all are found; otherwise it throws naming the first missing one.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.offer.EkoSrbMainOfferScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

/**
 * Fields are final and set once from bind, so the binding reflects the tree at the moment it was
 * bound.
 */
public final class ScreenOfferMainSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbMainOfferScreen rootView;

  @NonNull
  public final EkoTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ScreenOfferMainSrbBinding(@NonNull EkoSrbMainOfferScreen rootView,
      @NonNull EkoTabLayout tabLayout, @NonNull ConstraintLayout tabLayoutRoot,
      @NonNull EkoToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoSrbMainOfferScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOfferMainSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOfferMainSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. Attaching is
    // left to the addView call, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_offer_main_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOfferMainSrbBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      // id is updated before every lookup so the code after the labeled block can name the failing
      // view. tabLayout is checked first, so it is the one reported when several views are
      // missing.
      id = R.id.tabLayout;
      EkoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      ConstraintLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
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

      // The cast to EkoSrbMainOfferScreen comes after all lookups and throws a ClassCastException
      // if the layout's root is a different view type.
      return new ScreenOfferMainSrbBinding((EkoSrbMainOfferScreen) rootView, tabLayout,
          tabLayoutRoot, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
