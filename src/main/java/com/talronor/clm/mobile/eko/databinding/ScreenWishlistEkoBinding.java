/*
 * Binds the wishlist tab, an EkoWishlistScreen root holding one list of rewards. Both inflate
 * overloads end in bind, which confirms the list is present and casts the root before it creates
 * the instance.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.redemption.wishlist.EkoWishlistScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

/**
 * Binds screen_wishlist_eko: the wishlist tab: the list of the member's wishlist rewards.
 */
public final class ScreenWishlistEkoBinding implements ViewBinding {
  @NonNull
  private final EkoWishlistScreen rootView;

  /**
   * The field is named simply list, matching the view id R.id.list that bind looks up.
   */
  @NonNull
  public final EkoListView list;

  private ScreenWishlistEkoBinding(@NonNull EkoWishlistScreen rootView, @NonNull EkoListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public EkoWishlistScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenWishlistEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenWishlistEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the screen root. Attaching happens below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.screen_wishlist_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenWishlistEkoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, every failure reports R.id.list.
    missingId: {
      id = R.id.list;
      EkoListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not an EkoWishlistScreen.
      return new ScreenWishlistEkoBinding((EkoWishlistScreen) rootView, list);
    }
    // Builds the missing view's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
