/*
 * Holds the views of the push-notification prompt layout, whose ConstraintLayout root contains an
 * image, a title, a MaterialButton and a text view used as a second action. The inflate overloads
 * create the view tree from the layout resource and always finish in bind. bind looks up the four
 * ids in a fixed order and either returns a complete binding or throws. Callers that already own
 * the inflated view can skip inflation and call bind themselves.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class FragmentPushNotificationsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptPushActionButton;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView dismissPushActionButton;

  @NonNull
  public final AppCompatTextView pushPopupTitle;

  /**
   * Private, so every instance comes from bind with all four views resolved.
   */
  private FragmentPushNotificationsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptPushActionButton, @NonNull AppCompatImageView deviceImage,
      @NonNull AppCompatTextView dismissPushActionButton,
      @NonNull AppCompatTextView pushPopupTitle) {
    this.rootView = rootView;
    this.acceptPushActionButton = acceptPushActionButton;
    this.deviceImage = deviceImage;
    this.dismissPushActionButton = dismissPushActionButton;
    this.pushPopupTitle = pushPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a root that is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here; attaching, when asked for, is a separate addView call,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_push_notifications_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationsPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptPushActionButton;
      MaterialButton acceptPushActionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptPushActionButton == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.dismissPushActionButton;
      AppCompatTextView dismissPushActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissPushActionButton == null) {
        break missingId;
      }

      id = R.id.pushPopupTitle;
      AppCompatTextView pushPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushPopupTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is cast without a check, so
      // the layout's top view must be a ConstraintLayout.
      return new FragmentPushNotificationsPopupBinding((ConstraintLayout) rootView,
          acceptPushActionButton, deviceImage, dismissPushActionButton, pushPopupTitle);
    }
    // Runs only after a break, when id names the failing view. For example, if
    // acceptPushActionButton was found but deviceImage was not, id is R.id.deviceImage, and the
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
