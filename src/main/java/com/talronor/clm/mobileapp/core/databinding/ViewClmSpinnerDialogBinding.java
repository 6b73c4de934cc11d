/*
 * Connects the view_clm_spinner_dialog layout to typed fields. inflate creates the dialog view,
 * and bind finds the done and close buttons, the choice list and the title below the
 * ConstraintLayout root. The binding exists only when all four are found; otherwise bind throws a
 * NullPointerException naming the first one missing.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds the spinner dialog: its title, the list of choices, and the close and done buttons.
 */
public final class ViewClmSpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton buttonDone;

  @NonNull
  public final CLMButton close;

  @NonNull
  public final CLMListView list;

  @NonNull
  public final CLMLabel title;

  private ViewClmSpinnerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton buttonDone, @NonNull CLMButton close, @NonNull CLMListView list,
      @NonNull CLMLabel title) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.close = close;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClmSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClmSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog root itself, not parent. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_clm_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClmSpinnerDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that was not found. Views are
    // tried in the order buttonDone, close, list, title.
    int id;
    missingId: {
      id = R.id.buttonDone;
      CLMButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.close;
      CLMButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      CLMListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      CLMLabel title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ViewClmSpinnerDialogBinding((ConstraintLayout) rootView, buttonDone, close, list,
          title);
    }
    // Example: a layout lacking title gets through the first three lookups and ends here with a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
