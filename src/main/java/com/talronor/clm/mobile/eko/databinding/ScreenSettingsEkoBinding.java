/*
 * Binds the settings layout, whose root is an EkoSettingsScreen, to typed fields. Both inflate
 * overloads create the tree and call bind, which checks twenty-two children in a fixed order. Most
 * children are stored as the views themselves. Five of them (gdpr, language, rateApp, shareApp,
 * tnc) are found as plain Views and passed straight to another generated binding's bind, so their
 * fields hold bindings for the included sub-layouts. The constructor only stores references. After
 * bind returns, the binding holds no mutable state.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.settings.EkoSettingsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoSwitch;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * A binding exists only after every lookup in bind has succeeded. Callers reach included
 * sub-layout views through the nested binding fields rather than through this class.
 */
public final class ScreenSettingsEkoBinding implements ViewBinding {
  /**
   * Typed as the screen class so getRoot needs no cast.
   */
  @NonNull
  private final EkoSettingsScreen rootView;

  @NonNull
  public final ConstraintLayout appRoot;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final CLMLabel closeAccount;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerRateApp;

  @NonNull
  public final View dividerTnc;

  @NonNull
  public final EkoSwitch emailSwitch;

  /**
   * Holds a SettingsItemButtonEkoBinding built from the child with ID gdpr, not the child view
   * itself. The included layout's own views are read from it.
   */
  @NonNull
  public final SettingsItemButtonEkoBinding gdpr;

  /**
   * Built from the language child through SettingsItemValueEkoBinding, so it is a different
   * binding type from gdpr and tnc.
   */
  @NonNull
  public final SettingsItemValueEkoBinding language;

  @NonNull
  public final ConstraintLayout languageRoot;

  @NonNull
  public final ConstraintLayout marketingInformation;

  @NonNull
  public final EkoSwitch marketingInformationSwitch;

  @NonNull
  public final CLMLabel marketingInformationTitle;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout permissionRoot;

  /**
   * rateApp and shareApp share the SettingsItemCardEkoBinding type and are each built from their
   * own child view.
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
  public final EkoSwitch smsSwitch;

  @NonNull
  public final SettingsItemButtonEkoBinding tnc;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * bind is the only caller and passes twenty-three values positionally. It passes the nested
   * bindings, not the raw included views, in the gdpr, language, rateApp, shareApp and tnc slots.
   */
  private ScreenSettingsEkoBinding(@NonNull EkoSettingsScreen rootView,
      @NonNull ConstraintLayout appRoot, @NonNull ConstraintLayout buttonRoot,
      @NonNull CLMLabel closeAccount, @NonNull View dividerEmail, @NonNull View dividerRateApp,
      @NonNull View dividerTnc, @NonNull EkoSwitch emailSwitch,
      @NonNull SettingsItemButtonEkoBinding gdpr, @NonNull SettingsItemValueEkoBinding language,
      @NonNull ConstraintLayout languageRoot, @NonNull ConstraintLayout marketingInformation,
      @NonNull EkoSwitch marketingInformationSwitch,
      @NonNull CLMLabel marketingInformationTitle, @NonNull NestedScrollView nestedScroll,
      @NonNull ConstraintLayout permissionRoot, @NonNull SettingsItemCardEkoBinding rateApp,
      @NonNull ConstraintLayout regulationsRoot, @NonNull CLMLabel regulationsTitle,
      @NonNull SettingsItemCardEkoBinding shareApp, @NonNull EkoSwitch smsSwitch,
      @NonNull SettingsItemButtonEkoBinding tnc, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.appRoot = appRoot;
    this.buttonRoot = buttonRoot;
    this.closeAccount = closeAccount;
    this.dividerEmail = dividerEmail;
    this.dividerRateApp = dividerRateApp;
    this.dividerTnc = dividerTnc;
    this.emailSwitch = emailSwitch;
    this.gdpr = gdpr;
    this.language = language;
    this.languageRoot = languageRoot;
    this.marketingInformation = marketingInformation;
    this.marketingInformationSwitch = marketingInformationSwitch;
    this.marketingInformationTitle = marketingInformationTitle;
    this.nestedScroll = nestedScroll;
    this.permissionRoot = permissionRoot;
    this.rateApp = rateApp;
    this.regulationsRoot = regulationsRoot;
    this.regulationsTitle = regulationsTitle;
    this.shareApp = shareApp;
    this.smsSwitch = smsSwitch;
    this.tnc = tnc;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object given to bind, already typed as the screen.
   */
  @Override
  @NonNull
  public EkoSettingsScreen getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ScreenSettingsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, because parent is dereferenced there.
   */
  @NonNull
  public static ScreenSettingsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that addView below does the attaching. parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.screen_settings_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // By this point the root may already be in parent. A missing child still throws and leaves it
    // there.
    return bind(root);
  }

  /**
   * The whole result depends on a complete layout. The first absent ID stops the search, and IDs
   * after it are never checked.
   */
  @NonNull
  public static ScreenSettingsEkoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Breaking from this block skips the return and reaches the throw, where id names the child
    // that was not found.
    missingId: {
      id = R.id.appRoot;
      ConstraintLayout appRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appRoot == null) {
        break missingId;
      }

      id = R.id.buttonRoot;
      ConstraintLayout buttonRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRoot == null) {
        break missingId;
      }

      id = R.id.closeAccount;
      CLMLabel closeAccount = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.dividerEmail;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.dividerRateApp;
      View dividerRateApp = ViewBindings.findChildViewById(rootView, id);
      if (dividerRateApp == null) {
        break missingId;
      }

      id = R.id.dividerTnc;
      View dividerTnc = ViewBindings.findChildViewById(rootView, id);
      if (dividerTnc == null) {
        break missingId;
      }

      id = R.id.emailSwitch;
      EkoSwitch emailSwitch = (EkoSwitch) ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.gdpr;
      // Included layouts are looked up as plain View so that the nested binding, not this class,
      // decides their type.
      View gdpr = ViewBindings.findChildViewById(rootView, id);
      if (gdpr == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later child of this screen is checked. Its
      // outcome therefore comes before the lookup of language.
      SettingsItemButtonEkoBinding binding_gdpr = SettingsItemButtonEkoBinding.bind(gdpr);

      id = R.id.language;
      View language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      // language uses the value-item binding, while gdpr and tnc use the button-item binding.
      SettingsItemValueEkoBinding binding_language = SettingsItemValueEkoBinding.bind(language);

      id = R.id.languageRoot;
      ConstraintLayout languageRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageRoot == null) {
        break missingId;
      }

      id = R.id.marketingInformation;
      ConstraintLayout marketingInformation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (marketingInformation == null) {
        break missingId;
      }

      id = R.id.marketingInformationSwitch;
      EkoSwitch marketingInformationSwitch = (EkoSwitch) ViewBindings.findChildViewById(rootView, id);
      if (marketingInformationSwitch == null) {
        break missingId;
      }

      id = R.id.marketingInformationTitle;
      CLMLabel marketingInformationTitle = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (marketingInformationTitle == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.permissionRoot;
      ConstraintLayout permissionRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionRoot == null) {
        break missingId;
      }

      id = R.id.rateApp;
      View rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }
      // Each card item gets its own binding instance, even though rateApp and shareApp share a
      // type.
      SettingsItemCardEkoBinding binding_rateApp = SettingsItemCardEkoBinding.bind(rateApp);

      id = R.id.regulationsRoot;
      ConstraintLayout regulationsRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (regulationsRoot == null) {
        break missingId;
      }

      id = R.id.regulationsTitle;
      CLMLabel regulationsTitle = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (regulationsTitle == null) {
        break missingId;
      }

      id = R.id.shareApp;
      View shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }
      SettingsItemCardEkoBinding binding_shareApp = SettingsItemCardEkoBinding.bind(shareApp);

      id = R.id.smsSwitch;
      EkoSwitch smsSwitch = (EkoSwitch) ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.tnc;
      View tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }
      // tnc is the last nested binding. Only toolbar is checked after it.
      SettingsItemButtonEkoBinding binding_tnc = SettingsItemButtonEkoBinding.bind(tnc);

      id = R.id.toolbar;
      EkoToolbar toolbar = (EkoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children succeed, so a root of the wrong type surfaces as
      // a ClassCastException only on an otherwise complete layout.
      return new ScreenSettingsEkoBinding((EkoSettingsScreen) rootView, appRoot, buttonRoot,
          closeAccount, dividerEmail, dividerRateApp, dividerTnc, emailSwitch, binding_gdpr,
          binding_language, languageRoot, marketingInformation, marketingInformationSwitch,
          marketingInformationTitle, nestedScroll, permissionRoot, binding_rateApp, regulationsRoot,
          regulationsTitle, binding_shareApp, smsSwitch, binding_tnc, toolbar);
    }
    // Example: if every child through permissionRoot exists but rateApp does not, id is
    // R.id.rateApp here, and no nested binding is built for rateApp or for shareApp and tnc after
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, so the missing entry can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
