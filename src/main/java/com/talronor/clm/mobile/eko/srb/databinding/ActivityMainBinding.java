/*
 * Binds the activity_main layout to typed fields so callers can reach its views without repeated
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up the four required children by ID and stops at the first one it cannot find. The
 * returned object holds final references to the ConstraintLayout root, a CoordinatorLayout, a
 * FrameLayout, the CLMMenuView and the EkoBottomMenuImage.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImage;
import com.talronor.clm.mobileapp.core.presentation.menu.CLMMenuView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same view instance that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final FrameLayout mainRoot;

  @NonNull
  public final CLMMenuView menu;

  @NonNull
  public final EkoBottomMenuImage menuImage;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout main,
      @NonNull FrameLayout mainRoot, @NonNull CLMMenuView menu,
      @NonNull EkoBottomMenuImage menuImage) {
    this.rootView = rootView;
    this.main = main;
    this.mainRoot = mainRoot;
    this.menu = menu;
    this.menuImage = menuImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root that need a parent to become
    // LayoutParams are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout root rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the ID
    // being searched, which lets the code after the block report exactly which view was missing.
    missingId: {
      id = R.id.main;
      CoordinatorLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mainRoot;
      FrameLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.menu;
      CLMMenuView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuImage;
      EkoBottomMenuImage menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, for example
      // when bind is called on a child instead of the layout root.
      return new ActivityMainBinding((ConstraintLayout) rootView, main, mainRoot, menu, menuImage);
    }
    // For example, if main and mainRoot are found but menu is not, id still equals R.id.menu and
    // the message ends with the resource name in package:id/menu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
