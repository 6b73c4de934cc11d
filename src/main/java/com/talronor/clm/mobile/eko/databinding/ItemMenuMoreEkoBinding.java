/*
 * Binds the item_menu_more_eko layout: a ConstraintLayout root with a leading image, an arrow
 * image, a text label and a badge made of a CLMConstraintLayout plus its own label. The inflate
 * overloads inflate the layout and call bind, which resolves the five children one after another
 * and builds the binding only when every one is present. A missing child ends the lookup at once,
 * and the exception names just that id, so the error shows one id at a time.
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
import com.talronor.clm.mobileapp.core.util.components.CLMConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemMenuMoreEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMTintableImageView menuMoreArrow;

  @NonNull
  public final CLMTintableImageView menuMoreImage;

  @NonNull
  public final CLMConstraintLayout moreMenuItemBadge;

  @NonNull
  public final CLMLabel moreMenuItemBadgeText;

  @NonNull
  public final CLMLabel moreMenuItemText;

  private ItemMenuMoreEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMTintableImageView menuMoreArrow, @NonNull CLMTintableImageView menuMoreImage,
      @NonNull CLMConstraintLayout moreMenuItemBadge, @NonNull CLMLabel moreMenuItemBadgeText,
      @NonNull CLMLabel moreMenuItemText) {
    this.rootView = rootView;
    this.menuMoreArrow = menuMoreArrow;
    this.menuMoreImage = menuMoreImage;
    this.moreMenuItemBadge = moreMenuItemBadge;
    this.moreMenuItemBadgeText = moreMenuItemBadgeText;
    this.moreMenuItemText = moreMenuItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMoreEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMoreEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the optional addView so that the inflater hands back the
    // ConstraintLayout root itself; that root is what bind casts, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_menu_more_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMoreEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.menuMoreArrow;
      CLMTintableImageView menuMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreArrow == null) {
        break missingId;
      }

      id = R.id.menuMoreImage;
      CLMTintableImageView menuMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreImage == null) {
        break missingId;
      }

      // The badge container and its text are both looked up beneath the item root rather than the
      // text beneath the badge, so the text id only has to be unique within the item layout.
      id = R.id.moreMenuItemBadge;
      CLMConstraintLayout moreMenuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuItemBadge == null) {
        break missingId;
      }

      id = R.id.moreMenuItemBadgeText;
      CLMLabel moreMenuItemBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuItemBadgeText == null) {
        break missingId;
      }

      // The item text is checked last, so it is reported only when the four views before it were
      // all found.
      id = R.id.moreMenuItemText;
      CLMLabel moreMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuItemText == null) {
        break missingId;
      }

      // Five non-null children are passed on here; the root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemMenuMoreEkoBinding((ConstraintLayout) rootView, menuMoreArrow, menuMoreImage,
          moreMenuItemBadge, moreMenuItemBadgeText, moreMenuItemText);
    }
    // getResourceName builds a "package:type/entry" string, so a missing badge gives a message
    // ending in ":id/moreMenuItemBadge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
