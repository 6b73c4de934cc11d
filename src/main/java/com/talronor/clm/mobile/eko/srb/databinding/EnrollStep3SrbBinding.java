/*
 * Gives typed access to the nine child views of the enroll_step_3_srb layout, including an
 * EkoEditText for email and an EkoPasswordView for password. As in the other bindings, inflate
 * creates the tree and forwards it to bind. bind checks each required ID in turn and builds the
 * binding through the private constructor only when all are present. A layout missing any of these
 * IDs fails at bind time with a NullPointerException naming the first absent ID.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoPasswordView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class EnrollStep3SrbBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton buttonNext;

  /**
   * email is checked second in bind, so it is reported missing only when buttonNext was found.
   */
  @NonNull
  public final EkoEditText email;

  @NonNull
  public final ConstraintLayout enrollStep3EkoLayout;

  @NonNull
  public final CLMTintableImageView enrollStep3EkoLogo;

  @NonNull
  public final CLMLabel enrollStep3EkoMandatory;

  @NonNull
  public final ScrollView enrollStep3EkoScrollView;

  @NonNull
  public final CLMLabel enrollStep3EkoTitle;

  @NonNull
  public final View enrollStep3View;

  /**
   * password uses EkoPasswordView rather than EkoEditText. The view under this ID must be of that
   * type, or the assignment fails with a cast error instead of a null.
   */
  @NonNull
  public final EkoPasswordView password;

  /**
   * Only bind calls this constructor, so each field is known to be non-null when it is set.
   */
  private EnrollStep3SrbBinding(@NonNull ConstraintLayout rootView, @NonNull CLMButton buttonNext,
      @NonNull EkoEditText email, @NonNull ConstraintLayout enrollStep3EkoLayout,
      @NonNull CLMTintableImageView enrollStep3EkoLogo, @NonNull CLMLabel enrollStep3EkoMandatory,
      @NonNull ScrollView enrollStep3EkoScrollView, @NonNull CLMLabel enrollStep3EkoTitle,
      @NonNull View enrollStep3View, @NonNull EkoPasswordView password) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.email = email;
    this.enrollStep3EkoLayout = enrollStep3EkoLayout;
    this.enrollStep3EkoLogo = enrollStep3EkoLogo;
    this.enrollStep3EkoMandatory = enrollStep3EkoMandatory;
    this.enrollStep3EkoScrollView = enrollStep3EkoScrollView;
    this.enrollStep3EkoTitle = enrollStep3EkoTitle;
    this.enrollStep3View = enrollStep3View;
    this.password = password;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollStep3SrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep3SrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, which is what bind
    // expects to cast.
    View root = inflater.inflate(R.layout.enroll_step_3_srb, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollStep3SrbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any null lookup breaks out with id still set to the ID that failed. A full success returns
    // from inside the block. For example, if email and password were both missing, email would be
    // named, since it is checked earlier.
    missingId: {
      id = R.id.buttonNext;
      CLMButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.email;
      EkoEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_layout;
      ConstraintLayout enrollStep3EkoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoLayout == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_logo;
      CLMTintableImageView enrollStep3EkoLogo = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoLogo == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_mandatory;
      CLMLabel enrollStep3EkoMandatory = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoMandatory == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_scroll_view;
      ScrollView enrollStep3EkoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoScrollView == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_title;
      CLMLabel enrollStep3EkoTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoTitle == null) {
        break missingId;
      }

      id = R.id.enroll_step3_view;
      View enrollStep3View = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3View == null) {
        break missingId;
      }

      // password is the last check. Once it passes, every field the constructor needs has been
      // resolved.
      id = R.id.password;
      EkoPasswordView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new EnrollStep3SrbBinding((ConstraintLayout) rootView, buttonNext, email,
          enrollStep3EkoLayout, enrollStep3EkoLogo, enrollStep3EkoMandatory, enrollStep3EkoScrollView,
          enrollStep3EkoTitle, enrollStep3View, password);
    }
    // Turns the failing numeric ID into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
