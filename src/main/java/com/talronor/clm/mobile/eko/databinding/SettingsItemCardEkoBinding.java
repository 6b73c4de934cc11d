/*
 * Binds a settings card row, a ConstraintLayout with a label and an image. The three-argument
 * inflate passes the new tree to bind. bind looks up the label, then the image, and builds the
 * instance only when both exist.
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
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** The views of settings_item_card_eko. */
public final class SettingsItemCardEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.recordLabel. The image below comes from R.id.recordImage, and neither can be
   * null after bind.
   */
  @NonNull
  public final CLMLabel recordLabel;

  @NonNull
  public final ImageView recordImage;

  /**
   * The two views differ in type, so swapping these arguments is caught at compile time.
   */
  private SettingsItemCardEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel recordLabel, @NonNull ImageView recordImage) {
    this.rootView = rootView;
    this.recordLabel = recordLabel;
    this.recordImage = recordImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCardEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card root itself. It is attached to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_card_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCardEkoBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the image, so a card missing both reports recordLabel.
    missingId: {
      id = R.id.recordLabel;
      CLMLabel recordLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordLabel == null) {
        break missingId;
      }
      id = R.id.recordImage;
      ImageView recordImage = ViewBindings.findChildViewById(rootView, id);
      if (recordImage == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root, or throws ClassCastException.
      return new SettingsItemCardEkoBinding((ConstraintLayout) rootView, recordLabel, recordImage);
    }
    // Converts the missing view's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
