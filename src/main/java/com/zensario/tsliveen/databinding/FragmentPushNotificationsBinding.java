/*
 * Wraps an inflated push-notification settings layout, a linear root holding a toolbar, a toggle
 * switch, a text view and a button, and exposes those views as final fields. Either inflate
 * overload turns the layout resource into a view tree and hands it to bind, which resolves all
 * four child ids and builds the instance. bind can also be called directly on a tree inflated
 * elsewhere. Every field is set once in the private constructor, so a binding always holds the
 * full set of views.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zensario.tsliveen.R;

public final class FragmentPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSettingsOff;

  @NonNull
  public final MaterialSwitch swNotificationToggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSettingsOff;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FragmentPushNotificationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSettingsOff, @NonNull MaterialSwitch swNotificationToggle,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvSettingsOff) {
    this.rootView = rootView;
    this.btnSettingsOff = btnSettingsOff;
    this.swNotificationToggle = swNotificationToggle;
    this.toolbar = toolbar;
    this.tvSettingsOff = tvSettingsOff;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root's LayoutParams come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attaching is done
    // by hand below. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_settings_off;
      AppCompatButton btnSettingsOff = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsOff == null) {
        break missingId;
      }

      id = R.id.sw_notification_toggle;
      MaterialSwitch swNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationToggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_settings_off;
      AppCompatTextView tvSettingsOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsOff == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout's root must be a LinearLayoutCompat; any other root
      // type fails here with ClassCastException.
      return new FragmentPushNotificationsBinding((LinearLayoutCompat) rootView, btnSettingsOff,
          swNotificationToggle, toolbar, tvSettingsOff);
    }
    // Example: if btn_settings_off is found but sw_notification_toggle is not, id still holds
    // R.id.sw_notification_toggle, and the message carries its "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
