/*
 * Binds the item_member_eko layout, a CardView with a header label, an options image and two
 * further labels, and holds each as a typed final field. The inflate overloads inflate the layout
 * and defer to bind, which looks the four children up in order and throws, naming the id, at the
 * first one that is absent. The field names are camelCase forms of the snake_case ids, so
 * member_item_you_label is read through memberItemYouLabel.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemMemberEkoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMLabel memberItemHeaderLabel;

  @NonNull
  public final CLMTintableImageView memberItemOptions;

  @NonNull
  public final CLMLabel memberItemTitle;

  @NonNull
  public final CLMLabel memberItemYouLabel;

  private ItemMemberEkoBinding(@NonNull CardView rootView,
      @NonNull CLMLabel memberItemHeaderLabel, @NonNull CLMTintableImageView memberItemOptions,
      @NonNull CLMLabel memberItemTitle, @NonNull CLMLabel memberItemYouLabel) {
    this.rootView = rootView;
    this.memberItemHeaderLabel = memberItemHeaderLabel;
    this.memberItemOptions = memberItemOptions;
    this.memberItemTitle = memberItemTitle;
    this.memberItemYouLabel = memberItemYouLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the CardView root and not
    // the parent; with attachToParent true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_member_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase, so a search in layout files
      // has to use the id spelling.
      id = R.id.member_item_header_label;
      CLMLabel memberItemHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberItemHeaderLabel == null) {
        break missingId;
      }

      id = R.id.member_item_options;
      CLMTintableImageView memberItemOptions = ViewBindings.findChildViewById(rootView, id);
      if (memberItemOptions == null) {
        break missingId;
      }

      id = R.id.member_item_title;
      CLMLabel memberItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberItemTitle == null) {
        break missingId;
      }

      // This is the last of the four checks; with all of them absent, the message still names only
      // member_item_header_label, the first one checked.
      id = R.id.member_item_you_label;
      CLMLabel memberItemYouLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberItemYouLabel == null) {
        break missingId;
      }

      return new ItemMemberEkoBinding((CardView) rootView, memberItemHeaderLabel,
          memberItemOptions, memberItemTitle, memberItemYouLabel);
    }
    // The text follows the "package:type/entry" pattern of getResourceName, for example ending in
    // ":id/member_item_options".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
