/*
 * Binds one offers tab, a screen rooted at EkoOfferScreen that holds a single list. The inflate
 * overloads build the tree and pass it to bind. bind verifies the list exists and casts the root
 * before it builds the instance.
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
import com.talronor.clm.mobile.eko.offer.presentation.EkoOfferScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

/**
 * Binds screen_offer_eko: the list of one offers tab.
 */
public final class ScreenOfferEkoBinding implements ViewBinding {
  @NonNull
  private final EkoOfferScreen rootView;

  /**
   * Set only by the constructor, after bind has confirmed the view exists.
   */
  @NonNull
  public final EkoListView offersList;

  private ScreenOfferEkoBinding(@NonNull EkoOfferScreen rootView, @NonNull EkoListView offersList) {
    this.rootView = rootView;
    this.offersList = offersList;
  }

  @Override
  @NonNull
  public EkoOfferScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOfferEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOfferEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the result is the tab's own root, which bind can cast. Attaching to parent
    // happens separately and only when requested.
    View root = inflater.inflate(R.layout.screen_offer_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOfferEkoBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so any break here reports offersList.
    missingId: {
      id = R.id.offersList;
      EkoListView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not an EkoOfferScreen.
      return new ScreenOfferEkoBinding((EkoOfferScreen) rootView, offersList);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
