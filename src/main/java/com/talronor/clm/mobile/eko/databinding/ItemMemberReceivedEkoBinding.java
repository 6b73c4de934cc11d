/*
 * Wraps the item_member_received_eko layout, whose ConstraintLayout root holds a header label and
 * an options image, and exposes both through typed fields. The inflate overloads inflate the
 * layout and call bind; bind checks the header before the options image, so when both are absent
 * the header id is the one reported in the exception.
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

public final class ItemMemberReceivedEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel memberReceivedItemHeaderLabel;

  @NonNull
  public final CLMTintableImageView memberReceivedItemOptions;

  private ItemMemberReceivedEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel memberReceivedItemHeaderLabel,
      @NonNull CLMTintableImageView memberReceivedItemOptions) {
    this.rootView = rootView;
    this.memberReceivedItemHeaderLabel = memberReceivedItemHeaderLabel;
    this.memberReceivedItemOptions = memberReceivedItemOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberReceivedEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberReceivedEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching keeps the returned view as the ConstraintLayout root,
    // which the cast in bind relies on; addView then runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_member_received_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberReceivedEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.memberReceivedItemHeaderLabel;
      CLMLabel memberReceivedItemHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberReceivedItemHeaderLabel == null) {
        break missingId;
      }

      id = R.id.memberReceivedItemOptions;
      // When this lookup fails, id already holds R.id.memberReceivedItemOptions, so the message
      // after the block names the options view.
      CLMTintableImageView memberReceivedItemOptions = ViewBindings.findChildViewById(rootView, id);
      if (memberReceivedItemOptions == null) {
        break missingId;
      }

      // Reached only when both children were found; the root itself must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemMemberReceivedEkoBinding((ConstraintLayout) rootView,
          memberReceivedItemHeaderLabel, memberReceivedItemOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
