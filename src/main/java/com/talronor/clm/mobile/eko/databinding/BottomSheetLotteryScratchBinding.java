/*
 * Binds the lottery scratch sheet's LinearLayout root to its cancel button, its scratch image and
 * its scratch view. Only the three-argument inflate exists. bind looks up the three children in
 * the order cancel button, image, scratch view and stops at the first one missing.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMScratchView;

/** Typed access to the views of bottom_sheet_lottery_scratch: the scratch card over its image, and Cancel. */
public final class BottomSheetLotteryScratchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CLMButton cancelButton;
  @NonNull
  public final ImageView scratchImage;
  @NonNull
  public final CLMScratchView scratchView;

  private BottomSheetLotteryScratchBinding(@NonNull LinearLayout rootView, @NonNull CLMButton cancelButton,
      @NonNull ImageView scratchImage, @NonNull CLMScratchView scratchView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.scratchImage = scratchImage;
    this.scratchView = scratchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLotteryScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached. When attachToParent is true,
    // addView attaches it, and bind gets the root either way.
    View root = inflater.inflate(R.layout.bottom_sheet_lottery_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLotteryScratchBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id still holding that view's id, which
    // skips the constructor.
    missingId: {
      id = R.id.cancelButton;
      CLMButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.scratchImage;
      ImageView scratchImage = ViewBindings.findChildViewById(rootView, id);
      if (scratchImage == null) {
        break missingId;
      }
      id = R.id.scratchView;
      CLMScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }
      return new BottomSheetLotteryScratchBinding((LinearLayout) rootView, cancelButton, scratchImage, scratchView);
    }
    // The id is resolved to a full resource name, so the exception identifies the view even though
    // ids are bare integers at run time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
