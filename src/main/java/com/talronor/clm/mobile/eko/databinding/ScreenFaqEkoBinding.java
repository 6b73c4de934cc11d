/*
 * Binds the screen_faq_eko layout, rooted at an EkoFaqScreen, to typed fields for a toolbar, a
 * ConstraintLayout, a list and a search edit text. Either inflate overload, and any direct call on
 * an existing view, goes through bind. bind looks up the four children in order and throws on the
 * first id not found, so a caller never receives a partly filled binding.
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
import com.talronor.clm.mobile.eko.faq.EkoFaqScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenFaqEkoBinding implements ViewBinding {
  @NonNull
  private final EkoFaqScreen rootView;

  @NonNull
  public final EkoToolbar faqToolbar;

  @NonNull
  public final ConstraintLayout faqToolbarRoot;

  @NonNull
  public final EkoListView list;

  @NonNull
  public final EkoEditText searchInputText;

  private ScreenFaqEkoBinding(@NonNull EkoFaqScreen rootView, @NonNull EkoToolbar faqToolbar,
      @NonNull ConstraintLayout faqToolbarRoot, @NonNull EkoListView list,
      @NonNull EkoEditText searchInputText) {
    this.rootView = rootView;
    this.faqToolbar = faqToolbar;
    this.faqToolbarRoot = faqToolbarRoot;
    this.list = list;
    this.searchInputText = searchInputText;
  }

  @Override
  @NonNull
  public EkoFaqScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFaqEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root has no parent layout params until the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFaqEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflated root as the value handed to
    // bind; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.screen_faq_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFaqEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.faqToolbar;
      EkoToolbar faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }

      id = R.id.faqToolbarRoot;
      ConstraintLayout faqToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbarRoot == null) {
        break missingId;
      }

      // The list and search field are found the same way as the toolbar: each must be a descendant
      // of the root with the class declared here, or the assignment throws ClassCastException.
      id = R.id.list;
      EkoListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchInputText;
      EkoEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; the cast then throws ClassCastException if the
      // layout root is not an EkoFaqScreen.
      return new ScreenFaqEkoBinding((EkoFaqScreen) rootView, faqToolbar, faqToolbarRoot, list,
          searchInputText);
    }
    // id holds whichever of the four lookups returned null, and getResourceName turns it into the
    // readable id name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
