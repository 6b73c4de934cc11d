/*
 * Binds a phone-number input to typed fields: a prefix area (flag, image and label), a
 * placeholder, labels, an input icon and an error row. Unlike the other bindings here, inflate
 * puts the layout straight into a caller-supplied parent, and that parent becomes the binding's
 * root. So rootView is typed as a plain View, and getRoot returns the parent, which may hold other
 * children. bind looks up all thirteen child views by id in a fixed order and throws, naming the
 * first one absent. The instance is built only when every lookup succeeds.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ViewPrefixPhoneEditTextEkoBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. When the binding is created through inflate, this is
   * the parent ViewGroup, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewPrefixPhoneEditTextEkoErrorImageTriangleMargin;

  @NonNull
  public final CLMLabel viewPrefixPhoneEditTextEkoErrorText;

  @NonNull
  public final LinearLayout viewPrefixPhoneEditTextEkoErrorView;

  @NonNull
  public final CLMLabel viewPrefixPhoneEditTextEkoLabel;

  @NonNull
  public final EditText viewPrefixPhoneEditTextEkoPhone;

  @NonNull
  public final ConstraintLayout viewPrefixPhoneEditTextEkoPhoneRoot;

  @NonNull
  public final CLMLabel viewPrefixPhoneEditTextEkoPlaceholderText;

  @NonNull
  public final ConstraintLayout viewPrefixPhoneEditTextEkoPrefix;

  @NonNull
  public final CLMTintableImageView viewPrefixPhoneEditTextEkoPrefixFlag;

  @NonNull
  public final CLMTintableImageView viewPrefixPhoneEditTextEkoPrefixImage;

  @NonNull
  public final CLMLabel viewPrefixPhoneEditTextEkoPrefixLabel;

  @NonNull
  public final ImageView viewPrefixPhoneEditTextInputIcon;

  @NonNull
  public final CLMLabel viewPrefixPhoneInputEkoLabel;

  /**
   * Called only from bind after every lookup has returned a non-null view, so each field is set
   * exactly once and none is null.
   */
  private ViewPrefixPhoneEditTextEkoBinding(@NonNull View rootView,
      @NonNull View viewPrefixPhoneEditTextEkoErrorImageTriangleMargin,
      @NonNull CLMLabel viewPrefixPhoneEditTextEkoErrorText,
      @NonNull LinearLayout viewPrefixPhoneEditTextEkoErrorView,
      @NonNull CLMLabel viewPrefixPhoneEditTextEkoLabel,
      @NonNull EditText viewPrefixPhoneEditTextEkoPhone,
      @NonNull ConstraintLayout viewPrefixPhoneEditTextEkoPhoneRoot,
      @NonNull CLMLabel viewPrefixPhoneEditTextEkoPlaceholderText,
      @NonNull ConstraintLayout viewPrefixPhoneEditTextEkoPrefix,
      @NonNull CLMTintableImageView viewPrefixPhoneEditTextEkoPrefixFlag,
      @NonNull CLMTintableImageView viewPrefixPhoneEditTextEkoPrefixImage,
      @NonNull CLMLabel viewPrefixPhoneEditTextEkoPrefixLabel,
      @NonNull ImageView viewPrefixPhoneEditTextInputIcon,
      @NonNull CLMLabel viewPrefixPhoneInputEkoLabel) {
    this.rootView = rootView;
    this.viewPrefixPhoneEditTextEkoErrorImageTriangleMargin = viewPrefixPhoneEditTextEkoErrorImageTriangleMargin;
    this.viewPrefixPhoneEditTextEkoErrorText = viewPrefixPhoneEditTextEkoErrorText;
    this.viewPrefixPhoneEditTextEkoErrorView = viewPrefixPhoneEditTextEkoErrorView;
    this.viewPrefixPhoneEditTextEkoLabel = viewPrefixPhoneEditTextEkoLabel;
    this.viewPrefixPhoneEditTextEkoPhone = viewPrefixPhoneEditTextEkoPhone;
    this.viewPrefixPhoneEditTextEkoPhoneRoot = viewPrefixPhoneEditTextEkoPhoneRoot;
    this.viewPrefixPhoneEditTextEkoPlaceholderText = viewPrefixPhoneEditTextEkoPlaceholderText;
    this.viewPrefixPhoneEditTextEkoPrefix = viewPrefixPhoneEditTextEkoPrefix;
    this.viewPrefixPhoneEditTextEkoPrefixFlag = viewPrefixPhoneEditTextEkoPrefixFlag;
    this.viewPrefixPhoneEditTextEkoPrefixImage = viewPrefixPhoneEditTextEkoPrefixImage;
    this.viewPrefixPhoneEditTextEkoPrefixLabel = viewPrefixPhoneEditTextEkoPrefixLabel;
    this.viewPrefixPhoneEditTextInputIcon = viewPrefixPhoneEditTextInputIcon;
    this.viewPrefixPhoneInputEkoLabel = viewPrefixPhoneInputEkoLabel;
  }

  /**
   * Returns the parent passed to inflate rather than a top view of this layout. Removing getRoot
   * from its own parent would therefore detach the caller's container, not just this component.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the layout's children always end up inside parent, so binding
   * to the parent is what lets the lookups find them.
   */
  @NonNull
  public static ViewPrefixPhoneEditTextEkoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is "parent". The @NonNull annotation
    // is not enforced at runtime, and the layout needs a container to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // Its return value is not needed, since the binding is rooted at parent.
    inflater.inflate(R.layout.view_prefix_phone_edit_text_eko, parent);
    return bind(parent);
  }

  /**
   * Accepts any View as root with no cast. It works with the parent from inflate or a root
   * obtained elsewhere, as long as all thirteen ids can be found beneath it.
   */
  @NonNull
  public static ViewPrefixPhoneEditTextEkoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. With
      // both the error text and the input icon absent, id still holds the error text's id when the
      // break happens, because lookups stop at the first null.
      id = R.id.view_prefix_phone_edit_text_eko_error_image_triangle_margin;
      View viewPrefixPhoneEditTextEkoErrorImageTriangleMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoErrorImageTriangleMargin == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_error_text;
      CLMLabel viewPrefixPhoneEditTextEkoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoErrorText == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_error_view;
      LinearLayout viewPrefixPhoneEditTextEkoErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoErrorView == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_label;
      CLMLabel viewPrefixPhoneEditTextEkoLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoLabel == null) {
        break missingId;
      }

      // The phone field is a plain EditText rather than a project component, so callers read and
      // watch its text through the standard Android API.
      id = R.id.view_prefix_phone_edit_text_eko_phone;
      EditText viewPrefixPhoneEditTextEkoPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPhone == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_phone_root;
      ConstraintLayout viewPrefixPhoneEditTextEkoPhoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPhoneRoot == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_placeholder_text;
      CLMLabel viewPrefixPhoneEditTextEkoPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPlaceholderText == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_prefix;
      ConstraintLayout viewPrefixPhoneEditTextEkoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPrefix == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_prefix_flag;
      CLMTintableImageView viewPrefixPhoneEditTextEkoPrefixFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPrefixFlag == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_prefix_image;
      CLMTintableImageView viewPrefixPhoneEditTextEkoPrefixImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPrefixImage == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_eko_prefix_label;
      CLMLabel viewPrefixPhoneEditTextEkoPrefixLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextEkoPrefixLabel == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_edit_text_input_icon;
      ImageView viewPrefixPhoneEditTextInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneEditTextInputIcon == null) {
        break missingId;
      }

      id = R.id.view_prefix_phone_input_eko_label;
      CLMLabel viewPrefixPhoneInputEkoLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewPrefixPhoneInputEkoLabel == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the root is passed through uncast.
      return new ViewPrefixPhoneEditTextEkoBinding(rootView,
          viewPrefixPhoneEditTextEkoErrorImageTriangleMargin, viewPrefixPhoneEditTextEkoErrorText,
          viewPrefixPhoneEditTextEkoErrorView, viewPrefixPhoneEditTextEkoLabel,
          viewPrefixPhoneEditTextEkoPhone, viewPrefixPhoneEditTextEkoPhoneRoot,
          viewPrefixPhoneEditTextEkoPlaceholderText, viewPrefixPhoneEditTextEkoPrefix,
          viewPrefixPhoneEditTextEkoPrefixFlag, viewPrefixPhoneEditTextEkoPrefixImage,
          viewPrefixPhoneEditTextEkoPrefixLabel, viewPrefixPhoneEditTextInputIcon,
          viewPrefixPhoneInputEkoLabel);
    }
    // Runs only after a break, so id holds the id of the view that was not found. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
