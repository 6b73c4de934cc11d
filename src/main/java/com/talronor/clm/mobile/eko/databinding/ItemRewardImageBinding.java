/*
 * Wraps a FrameLayout root and the single ImageView inside it. inflate creates the layout and
 * calls bind. bind can also be used alone on an existing view, and it returns the holder only if
 * the image view is present, throwing otherwise.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;

/**
 * Binds item_reward_image: one image of the reward details pager.
 */
public final class ItemRewardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  private ItemRewardImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the FrameLayout root, and parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_reward_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardImageBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks out with id naming itemImage, and that id is then turned into the
    // exception message.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new ItemRewardImageBinding((FrameLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
