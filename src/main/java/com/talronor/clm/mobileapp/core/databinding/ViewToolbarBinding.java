package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.util.components.CLMAnimationView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMRelativeLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * This binding has no root view of its own. The layout's views are added straight into the parent
 * given to inflate, and getRoot returns that parent.
 */
public final class ViewToolbarBinding implements ViewBinding {
  /**
   * This is whatever container the toolbar was inflated into or bound on. It is typed View because
   * it does not come from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CLMTintableImageView back;

  @NonNull
  public final CLMTintableImageView backgroundImage;

  @NonNull
  public final CLMButton customBtnLeft;

  @NonNull
  public final CLMButton customBtnRight;

  @NonNull
  public final CLMAnimationView customIconLeft;

  @NonNull
  public final CLMTintableImageView customIconRight;

  @NonNull
  public final CLMLabel customIconRightNumber;

  @NonNull
  public final ConstraintLayout customIconRightRoot;

  @NonNull
  public final CLMTintableImageView customIconRightV2;

  @NonNull
  public final CLMLabel customIconRightV2Number;

  @NonNull
  public final ConstraintLayout customIconRightV2Root;

  @NonNull
  public final CLMTintableImageView customIconRightV3;

  @NonNull
  public final CLMButton customTvRight;

  /**
   * This is not getRoot(). It is the view with id root inside the layout, not the container.
   */
  @NonNull
  public final CLMRelativeLayout root;

  @NonNull
  public final LinearLayout toolbarCenterLayout;

  @NonNull
  public final CLMRelativeLayout toolbarLeftLayout;

  @NonNull
  public final LinearLayout toolbarRightLayout;

  /**
   * toolbar_root is a third, separate view. Neither it nor root is the binding's root.
   */
  @NonNull
  public final FrameLayout toolbarRoot;

  @NonNull
  public final CLMLabel toolbarTitle;

  @NonNull
  public final CLMTintableImageView toolbarTitleImage;

  private ViewToolbarBinding(@NonNull View rootView, @NonNull CLMTintableImageView back,
      @NonNull CLMTintableImageView backgroundImage, @NonNull CLMButton customBtnLeft,
      @NonNull CLMButton customBtnRight, @NonNull CLMAnimationView customIconLeft,
      @NonNull CLMTintableImageView customIconRight, @NonNull CLMLabel customIconRightNumber,
      @NonNull ConstraintLayout customIconRightRoot,
      @NonNull CLMTintableImageView customIconRightV2,
      @NonNull CLMLabel customIconRightV2Number, @NonNull ConstraintLayout customIconRightV2Root,
      @NonNull CLMTintableImageView customIconRightV3, @NonNull CLMButton customTvRight,
      @NonNull CLMRelativeLayout root, @NonNull LinearLayout toolbarCenterLayout,
      @NonNull CLMRelativeLayout toolbarLeftLayout, @NonNull LinearLayout toolbarRightLayout,
      @NonNull FrameLayout toolbarRoot, @NonNull CLMLabel toolbarTitle,
      @NonNull CLMTintableImageView toolbarTitleImage) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundImage = backgroundImage;
    this.customBtnLeft = customBtnLeft;
    this.customBtnRight = customBtnRight;
    this.customIconLeft = customIconLeft;
    this.customIconRight = customIconRight;
    this.customIconRightNumber = customIconRightNumber;
    this.customIconRightRoot = customIconRightRoot;
    this.customIconRightV2 = customIconRightV2;
    this.customIconRightV2Number = customIconRightV2Number;
    this.customIconRightV2Root = customIconRightV2Root;
    this.customIconRightV3 = customIconRightV3;
    this.customTvRight = customTvRight;
    this.root = root;
    this.toolbarCenterLayout = toolbarCenterLayout;
    this.toolbarLeftLayout = toolbarLeftLayout;
    this.toolbarRightLayout = toolbarRightLayout;
    this.toolbarRoot = toolbarRoot;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImage = toolbarTitleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so null is rejected here explicitly, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the views to it. The returned
    // view is ignored and parent itself is bound.
    inflater.inflate(R.layout.view_toolbar, parent);
    // If parent already holds views with any of these ids, lookup returns the first match found,
    // which may not belong to the toolbar just inflated.
    return bind(parent);
  }

  /**
   * Accepts any view that has all twenty ids among its descendants. rootView is never cast, so the
   * container's type is free.
   */
  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Twenty required lookups. Their order decides which id is reported when several are missing.
    missingId: {
      id = R.id.back;
      CLMTintableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_image;
      CLMTintableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.custom_btn_left;
      CLMButton customBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (customBtnLeft == null) {
        break missingId;
      }

      id = R.id.custom_btn_right;
      CLMButton customBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (customBtnRight == null) {
        break missingId;
      }

      id = R.id.custom_icon_left;
      CLMAnimationView customIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (customIconLeft == null) {
        break missingId;
      }

      id = R.id.custom_icon_right;
      CLMTintableImageView customIconRight = ViewBindings.findChildViewById(rootView, id);
      if (customIconRight == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_number;
      CLMLabel customIconRightNumber = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightNumber == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_root;
      ConstraintLayout customIconRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightRoot == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v2;
      CLMTintableImageView customIconRightV2 = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV2 == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v2_number;
      CLMLabel customIconRightV2Number = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV2Number == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v2_root;
      ConstraintLayout customIconRightV2Root = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV2Root == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v3;
      CLMTintableImageView customIconRightV3 = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV3 == null) {
        break missingId;
      }

      id = R.id.custom_tv_right;
      CLMButton customTvRight = ViewBindings.findChildViewById(rootView, id);
      if (customTvRight == null) {
        break missingId;
      }

      id = R.id.root;
      CLMRelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar_center_layout;
      LinearLayout toolbarCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_left_layout;
      CLMRelativeLayout toolbarLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_right_layout;
      LinearLayout toolbarRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      FrameLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CLMLabel toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_image;
      CLMTintableImageView toolbarTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImage == null) {
        break missingId;
      }

      // Reached only when all twenty views were found, so none of the fields can be null.
      return new ViewToolbarBinding(rootView, back, backgroundImage, customBtnLeft, customBtnRight,
          customIconLeft, customIconRight, customIconRightNumber, customIconRightRoot,
          customIconRightV2, customIconRightV2Number, customIconRightV2Root, customIconRightV3,
          customTvRight, root, toolbarCenterLayout, toolbarLeftLayout, toolbarRightLayout,
          toolbarRoot, toolbarTitle, toolbarTitleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
