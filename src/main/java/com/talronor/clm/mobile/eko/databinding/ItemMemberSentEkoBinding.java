/*
 * Binds the item_member_sent_eko layout, a ConstraintLayout with a description label, a header
 * label and an options image, and keeps each as a typed final field. The inflate overloads inflate
 * the layout and pass its root to bind, which finds the three children in order and either returns
 * a full binding or throws for the first missing one. The order is description, header, options,
 * which differs from the order in which they would be read on screen.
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
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemMemberSentEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel memberSentItemDescription;

  @NonNull
  public final CLMLabel memberSentItemHeaderLabel;

  @NonNull
  public final CLMTintableImageView memberSentItemOptions;

  private ItemMemberSentEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel memberSentItemDescription, @NonNull CLMLabel memberSentItemHeaderLabel,
      @NonNull CLMTintableImageView memberSentItemOptions) {
    this.rootView = rootView;
    this.memberSentItemDescription = memberSentItemDescription;
    this.memberSentItemHeaderLabel = memberSentItemHeaderLabel;
    this.memberSentItemOptions = memberSentItemOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSentEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attach is false; the optional
    // addView is what places the view in the parent, and attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_member_sent_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSentEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The description is looked up first, so it is the id named whenever it is absent, even if
      // the header and options are missing too.
      id = R.id.memberSentItemDescription;
      CLMLabel memberSentItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberSentItemDescription == null) {
        break missingId;
      }

      id = R.id.memberSentItemHeaderLabel;
      CLMLabel memberSentItemHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberSentItemHeaderLabel == null) {
        break missingId;
      }

      id = R.id.memberSentItemOptions;
      CLMTintableImageView memberSentItemOptions = ViewBindings.findChildViewById(rootView, id);
      if (memberSentItemOptions == null) {
        break missingId;
      }

      // All three lookups succeeded when this line runs; the root is cast to ConstraintLayout, and
      // any other root type throws ClassCastException.
      return new ItemMemberSentEkoBinding((ConstraintLayout) rootView, memberSentItemDescription,
          memberSentItemHeaderLabel, memberSentItemOptions);
    }
    // The id is turned into a readable "package:type/entry" name, so a missing description yields
    // a message ending in ":id/memberSentItemDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
