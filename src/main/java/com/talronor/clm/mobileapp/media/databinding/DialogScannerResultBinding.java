/*
 * View binding for the dialog_scanner_result layout, holding typed references to its root
 * LinearLayout, result label and OK button. inflate always inflates without attaching, adds the
 * root to the parent only when asked, and then calls bind. bind looks up each required child by id
 * and fails with the missing id's resource name.
 */
package com.talronor.clm.mobileapp.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobileapp.core.R;
import android.widget.LinearLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** Binding for dialog_scanner_result: the scanner result dialog. */
public final class DialogScannerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CLMLabel resultText;
  @NonNull
  public final CLMButton dialogOkButton;

  private DialogScannerResultBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel resultText, @NonNull CLMButton dialogOkButton) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.dialogOkButton = dialogOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScannerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_scanner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerResultBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return, so id still holds the first id that was not found.
    missingId: {
      id = R.id.resultText;
      CLMLabel resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }
      id = R.id.dialogOkButton;
      CLMButton dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogScannerResultBinding((LinearLayout) rootView, resultText, dialogOkButton);
    }
    // For example, a missing result label makes the message end with the resource name of
    // R.id.resultText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
