/*
 * Binds the screen_enroll_eko layout for the enrollment screen. It gives typed access to a
 * progress bar, a ConstraintLayout, a toolbar and a view pager below an EkoEnrollScreen root.
 * Inflation always routes through bind, which checks loader, progress, toolbar and viewPager in
 * that order. bind stops at the first view it cannot find and reports that view's resource name in
 * a NullPointerException.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

public final class ScreenEnrollEkoBinding implements ViewBinding {
  @NonNull
  private final EkoEnrollScreen rootView;

  @NonNull
  public final CLMProgressBar loader;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final CLMViewPager viewPager;

  private ScreenEnrollEkoBinding(@NonNull EkoEnrollScreen rootView,
      @NonNull CLMProgressBar loader, @NonNull ConstraintLayout progress,
      @NonNull EkoToolbar toolbar, @NonNull CLMViewPager viewPager) {
    this.rootView = rootView;
    this.loader = loader;
    this.progress = progress;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoEnrollScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEnrollEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is nothing to attach to and no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEnrollEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means bind gets the inflated root itself; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.screen_enroll_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEnrollEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves id on the failed view; for
      // example, a layout without viewPager passes the first three checks and reports viewPager.
      id = R.id.loader;
      CLMProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById returns the match cast to the requested type, so a progress view of
      // another class throws ClassCastException here instead of the missing-view error.
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CLMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root cast throws ClassCastException if
      // the layout root is another class.
      return new ScreenEnrollEkoBinding((EkoEnrollScreen) rootView, loader, progress, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
