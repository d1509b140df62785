/*
 * Gives typed access to a settings list layout: a LinearLayoutCompat root holding one text view
 * and nine row containers. inflate builds the layout and passes its root to bind. bind looks up
 * all ten children in a fixed order and stops at the first one that is absent. It calls the
 * private constructor only when every lookup has succeeded, and instances hold no state beyond
 * these view references.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class SettingsItemsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alexaLinkTitle;

  @NonNull
  public final LinearLayoutCompat buttonAlexaLinking;

  @NonNull
  public final LinearLayoutCompat buttonAudioQuality;

  @NonNull
  public final LinearLayoutCompat buttonContact;

  @NonNull
  public final LinearLayoutCompat buttonContactPreferences;

  @NonNull
  public final LinearLayoutCompat buttonPrivacy;

  @NonNull
  public final LinearLayoutCompat buttonPrivacyManager;

  @NonNull
  public final LinearLayoutCompat buttonPrivacyManagerUsNat;

  @NonNull
  public final LinearLayoutCompat buttonPushNotifications;

  @NonNull
  public final LinearLayoutCompat buttonTerms;

  /**
   * Private, so every instance comes from bind with all ten views already found.
   */
  private SettingsItemsListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alexaLinkTitle,
      @NonNull LinearLayoutCompat buttonAlexaLinking,
      @NonNull LinearLayoutCompat buttonAudioQuality,
      @NonNull LinearLayoutCompat buttonContact,
      @NonNull LinearLayoutCompat buttonContactPreferences,
      @NonNull LinearLayoutCompat buttonPrivacy,
      @NonNull LinearLayoutCompat buttonPrivacyManager,
      @NonNull LinearLayoutCompat buttonPrivacyManagerUsNat,
      @NonNull LinearLayoutCompat buttonPushNotifications,
      @NonNull LinearLayoutCompat buttonTerms) {
    this.rootView = rootView;
    this.alexaLinkTitle = alexaLinkTitle;
    this.buttonAlexaLinking = buttonAlexaLinking;
    this.buttonAudioQuality = buttonAudioQuality;
    this.buttonContact = buttonContact;
    this.buttonContactPreferences = buttonContactPreferences;
    this.buttonPrivacy = buttonPrivacy;
    this.buttonPrivacyManager = buttonPrivacyManager;
    this.buttonPrivacyManagerUsNat = buttonPrivacyManagerUsNat;
    this.buttonPushNotifications = buttonPushNotifications;
    this.buttonTerms = buttonTerms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so parent's layout parameters apply to it; the addView
    // below attaches it when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.settings_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemsListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id left at the ID that failed, and the code
    // after the block turns that into the error. Order matters only for which missing view is
    // named when several are absent.
    missingId: {
      // This ID is snake_case while its field is camelCase; bind matches by the ID, so renaming
      // the field alone does not change the lookup.
      id = R.id.alexa_link_title;
      AppCompatTextView alexaLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (alexaLinkTitle == null) {
        break missingId;
      }

      id = R.id.buttonAlexaLinking;
      LinearLayoutCompat buttonAlexaLinking = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlexaLinking == null) {
        break missingId;
      }

      id = R.id.buttonAudioQuality;
      LinearLayoutCompat buttonAudioQuality = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioQuality == null) {
        break missingId;
      }

      id = R.id.buttonContact;
      LinearLayoutCompat buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonContactPreferences;
      LinearLayoutCompat buttonContactPreferences = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactPreferences == null) {
        break missingId;
      }

      id = R.id.buttonPrivacy;
      LinearLayoutCompat buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.buttonPrivacyManager;
      LinearLayoutCompat buttonPrivacyManager = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyManager == null) {
        break missingId;
      }

      // Every row is required; if this one is absent, bind throws rather than leaving
      // buttonPrivacyManagerUsNat null, since every field is @NonNull.
      id = R.id.buttonPrivacyManagerUsNat;
      LinearLayoutCompat buttonPrivacyManagerUsNat = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyManagerUsNat == null) {
        break missingId;
      }

      id = R.id.buttonPushNotifications;
      LinearLayoutCompat buttonPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (buttonPushNotifications == null) {
        break missingId;
      }

      id = R.id.buttonTerms;
      LinearLayoutCompat buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; it runs only after all ten
      // lookups have succeeded.
      return new SettingsItemsListBinding((LinearLayoutCompat) rootView, alexaLinkTitle,
          buttonAlexaLinking, buttonAudioQuality, buttonContact, buttonContactPreferences,
          buttonPrivacy, buttonPrivacyManager, buttonPrivacyManagerUsNat, buttonPushNotifications,
          buttonTerms);
    }
    // For example, with buttonTerms absent and the nine earlier views present, id is
    // R.id.buttonTerms and the message ends with a resource name of the form
    // package:id/buttonTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
