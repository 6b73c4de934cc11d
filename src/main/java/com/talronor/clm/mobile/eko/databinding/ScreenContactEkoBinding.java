/*
 * Ties the views of the screen_contact_eko layout to typed fields, so the contact screen can reach
 * its card, label, tintable image, CSS web view, progress bar and toolbar without repeated
 * lookups. Both inflate overloads end in bind, which also serves callers that already hold an
 * inflated view. bind looks up each required child by id in a fixed order and casts the root to
 * EkoContactScreen. It then returns one object holding them all, and the first child it cannot
 * find stops the lookups and raises an error naming that resource.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.communication.presentation.contact.EkoContactScreen;
import com.talronor.clm.mobile.eko.util.component.EkoCssWebView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenContactEkoBinding implements ViewBinding {
  @NonNull
  private final EkoContactScreen rootView;

  @NonNull
  public final CardView contactHeader;

  @NonNull
  public final CLMLabel contactHeaderDesc;

  @NonNull
  public final CLMTintableImageView contactImage;

  @NonNull
  public final EkoCssWebView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenContactEkoBinding(@NonNull EkoContactScreen rootView,
      @NonNull CardView contactHeader, @NonNull CLMLabel contactHeaderDesc,
      @NonNull CLMTintableImageView contactImage, @NonNull EkoCssWebView description,
      @NonNull ProgressBar progressBar, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.contactHeader = contactHeader;
    this.contactHeaderDesc = contactHeaderDesc;
    this.contactImage = contactImage;
    this.description = description;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoContactScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContactEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContactEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so bind receives the inflated root
    // rather than the parent that inflate would return on attach; a given parent still supplies
    // layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.screen_contact_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContactEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView, and id is set before each
      // lookup so that a break leaves it on the failed view; for example, if contactHeader is
      // found but contactHeaderDesc is not, id holds R.id.contactHeaderDesc.
      id = R.id.contactHeader;
      CardView contactHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactHeader == null) {
        break missingId;
      }

      id = R.id.contactHeaderDesc;
      CLMLabel contactHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactHeaderDesc == null) {
        break missingId;
      }

      id = R.id.contactImage;
      CLMTintableImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.description;
      EkoCssWebView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // inflated root is not an EkoContactScreen.
      return new ScreenContactEkoBinding((EkoContactScreen) rootView, contactHeader,
          contactHeaderDesc, contactImage, description, progressBar, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
