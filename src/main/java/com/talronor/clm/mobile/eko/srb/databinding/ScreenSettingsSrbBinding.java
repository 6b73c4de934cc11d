/*
 * Binds the settings screen layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id, wraps four
 * included items (language, rateApp, shareApp, tnc) in their own binding types, and returns an
 * instance whose public fields hold every reference. The root must be an EkoSrbSettingsScreen,
 * because bind casts it and getRoot returns it as that type. If any required id is absent, bind
 * throws a NullPointerException naming that id, so a caller gets either all references or none.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.databinding.SettingsItemButtonEkoBinding;
import com.talronor.clm.mobile.eko.databinding.SettingsItemCardEkoBinding;
import com.talronor.clm.mobile.eko.databinding.SettingsItemValueEkoBinding;
import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.settings.EkoSrbSettingsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoCheckBox;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenSettingsSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbSettingsScreen rootView;

  @NonNull
  public final ConstraintLayout appRoot;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final CLMLabel closeAccount;

  @NonNull
  public final ConstraintLayout dataAnalysis;

  @NonNull
  public final EkoCheckBox dataAnalysisCheckBox;

  @NonNull
  public final CLMLabel dataAnalysisTitle;

  @NonNull
  public final View dividerRateApp;

  /**
   * Not a view but the binding of an included item, built by SettingsItemValueEkoBinding.bind on
   * the view found under id language.
   */
  @NonNull
  public final SettingsItemValueEkoBinding language;

  @NonNull
  public final ConstraintLayout languageRoot;

  @NonNull
  public final ConstraintLayout marketingInformation;

  @NonNull
  public final EkoCheckBox marketingInformationCheckBox;

  @NonNull
  public final CLMLabel marketingInformationTitle;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout permissionRoot;

  /**
   * Binding for the included card under id rateApp; shareApp uses the same binding type, bound to
   * a different view.
   */
  @NonNull
  public final SettingsItemCardEkoBinding rateApp;

  @NonNull
  public final ConstraintLayout regulationsRoot;

  @NonNull
  public final CLMLabel regulationsTitle;

  @NonNull
  public final SettingsItemCardEkoBinding shareApp;

  @NonNull
  public final SettingsItemButtonEkoBinding tnc;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * argument has been checked non-null.
   */
  private ScreenSettingsSrbBinding(@NonNull EkoSrbSettingsScreen rootView,
      @NonNull ConstraintLayout appRoot, @NonNull ConstraintLayout buttonRoot,
      @NonNull CLMLabel closeAccount, @NonNull ConstraintLayout dataAnalysis,
      @NonNull EkoCheckBox dataAnalysisCheckBox, @NonNull CLMLabel dataAnalysisTitle,
      @NonNull View dividerRateApp, @NonNull SettingsItemValueEkoBinding language,
      @NonNull ConstraintLayout languageRoot,
      @NonNull ConstraintLayout marketingInformation,
      @NonNull EkoCheckBox marketingInformationCheckBox,
      @NonNull CLMLabel marketingInformationTitle, @NonNull NestedScrollView nestedScroll,
      @NonNull ConstraintLayout permissionRoot, @NonNull SettingsItemCardEkoBinding rateApp,
      @NonNull ConstraintLayout regulationsRoot, @NonNull CLMLabel regulationsTitle,
      @NonNull SettingsItemCardEkoBinding shareApp, @NonNull SettingsItemButtonEkoBinding tnc,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.appRoot = appRoot;
    this.buttonRoot = buttonRoot;
    this.closeAccount = closeAccount;
    this.dataAnalysis = dataAnalysis;
    this.dataAnalysisCheckBox = dataAnalysisCheckBox;
    this.dataAnalysisTitle = dataAnalysisTitle;
    this.dividerRateApp = dividerRateApp;
    this.language = language;
    this.languageRoot = languageRoot;
    this.marketingInformation = marketingInformation;
    this.marketingInformationCheckBox = marketingInformationCheckBox;
    this.marketingInformationTitle = marketingInformationTitle;
    this.nestedScroll = nestedScroll;
    this.permissionRoot = permissionRoot;
    this.rateApp = rateApp;
    this.regulationsRoot = regulationsRoot;
    this.regulationsTitle = regulationsTitle;
    this.shareApp = shareApp;
    this.tnc = tnc;
    this.toolbar = toolbar;
  }

  /**
   * The covariant return type lets callers use the settings screen type without casting.
   */
  @Override
  @NonNull
  public EkoSrbSettingsScreen getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater does not apply the root's layout params from any
   * container and leaves it detached; the caller must add it somewhere.
   */
  @NonNull
  public static ScreenSettingsSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is always done by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.screen_settings_srb, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsSrbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id, and the code after the block turns it into the message.
    missingId: {
      // Checks run in this fixed order: if both dividerRateApp and toolbar were missing, only
      // dividerRateApp would be reported, because it is checked first.
      id = R.id.appRoot;
      ConstraintLayout appRoot = ViewBindings.findChildViewById(rootView, id);
      if (appRoot == null) {
        break missingId;
      }

      id = R.id.buttonRoot;
      ConstraintLayout buttonRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoot == null) {
        break missingId;
      }

      id = R.id.closeAccount;
      CLMLabel closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.dataAnalysis;
      ConstraintLayout dataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (dataAnalysis == null) {
        break missingId;
      }

      id = R.id.dataAnalysisCheckBox;
      EkoCheckBox dataAnalysisCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dataAnalysisCheckBox == null) {
        break missingId;
      }

      id = R.id.dataAnalysisTitle;
      CLMLabel dataAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.dividerRateApp;
      View dividerRateApp = ViewBindings.findChildViewById(rootView, id);
      if (dividerRateApp == null) {
        break missingId;
      }

      id = R.id.language;
      // Looked up as a plain View because only its binding is kept; the null check comes first, so
      // a missing include is reported here under its own id.
      View language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      // Bound at once, before later ids are checked, so any error raised inside the included
      // item's bind surfaces ahead of a missing view further down this list.
      SettingsItemValueEkoBinding languageBinding = SettingsItemValueEkoBinding.bind(language);

      id = R.id.languageRoot;
      ConstraintLayout languageRoot = ViewBindings.findChildViewById(rootView, id);
      if (languageRoot == null) {
        break missingId;
      }

      id = R.id.marketingInformation;
      ConstraintLayout marketingInformation = ViewBindings.findChildViewById(rootView, id);
      if (marketingInformation == null) {
        break missingId;
      }

      id = R.id.marketingInformationCheckBox;
      EkoCheckBox marketingInformationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingInformationCheckBox == null) {
        break missingId;
      }

      id = R.id.marketingInformationTitle;
      CLMLabel marketingInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingInformationTitle == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.permissionRoot;
      ConstraintLayout permissionRoot = ViewBindings.findChildViewById(rootView, id);
      if (permissionRoot == null) {
        break missingId;
      }

      id = R.id.rateApp;
      View rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }
      SettingsItemCardEkoBinding rateAppBinding = SettingsItemCardEkoBinding.bind(rateApp);

      id = R.id.regulationsRoot;
      ConstraintLayout regulationsRoot = ViewBindings.findChildViewById(rootView, id);
      if (regulationsRoot == null) {
        break missingId;
      }

      id = R.id.regulationsTitle;
      CLMLabel regulationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulationsTitle == null) {
        break missingId;
      }

      id = R.id.shareApp;
      View shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }
      SettingsItemCardEkoBinding shareAppBinding = SettingsItemCardEkoBinding.bind(shareApp);

      id = R.id.tnc;
      View tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }
      // tnc uses the button item binding, unlike the card binding used for rateApp and shareApp.
      SettingsItemButtonEkoBinding tncBinding = SettingsItemButtonEkoBinding.bind(tnc);

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast here is the only point where the
      // root's type is checked.
      return new ScreenSettingsSrbBinding((EkoSrbSettingsScreen) rootView, appRoot, buttonRoot,
          closeAccount, dataAnalysis, dataAnalysisCheckBox, dataAnalysisTitle, dividerRateApp,
          languageBinding, languageRoot, marketingInformation, marketingInformationCheckBox,
          marketingInformationTitle, nestedScroll, permissionRoot, rateAppBinding, regulationsRoot,
          regulationsTitle, shareAppBinding, tncBinding, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message;
    // an id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a dedicated type, when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
