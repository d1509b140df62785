/*
 * Binds a layout of four text views found by ID plus the root LinearLayout, which is exposed both
 * through getRoot and as linearLayout. inflate builds the layout and hands it to bind. bind checks
 * each text view in order and throws on the first missing one before the private constructor runs.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class VersionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView norrilorMetadata;

  @NonNull
  public final AppCompatTextView firebaseInstallionId;

  /**
   * Refers to the same object as rootView; it is taken from the root, not looked up, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView registrationToken;

  @NonNull
  public final AppCompatTextView versionNumberTextView;

  private VersionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView norrilorMetadata,
      @NonNull AppCompatTextView firebaseInstallionId, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView registrationToken,
      @NonNull AppCompatTextView versionNumberTextView) {
    this.rootView = rootView;
    this.norrilorMetadata = norrilorMetadata;
    this.firebaseInstallionId = firebaseInstallionId;
    this.linearLayout = linearLayout;
    this.registrationToken = registrationToken;
    this.versionNumberTextView = versionNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still sets layout parameters; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id holding its ID, and the later lookups do not run.
    missingId: {
      id = R.id.norrilorMetadata;
      AppCompatTextView norrilorMetadata = ViewBindings.findChildViewById(rootView, id);
      if (norrilorMetadata == null) {
        break missingId;
      }

      id = R.id.firebaseInstallionId;
      AppCompatTextView firebaseInstallionId = ViewBindings.findChildViewById(rootView, id);
      if (firebaseInstallionId == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.firebaseInstallionId. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it does so before the remaining
      // lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.registrationToken;
      AppCompatTextView registrationToken = ViewBindings.findChildViewById(rootView, id);
      if (registrationToken == null) {
        break missingId;
      }

      id = R.id.versionNumberTextView;
      AppCompatTextView versionNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionNumberTextView == null) {
        break missingId;
      }

      return new VersionItemBinding((LinearLayout) rootView, norrilorMetadata, firebaseInstallionId,
          linearLayout, registrationToken, versionNumberTextView);
    }
    // For example, if registrationToken is absent, id is R.id.registrationToken and the message
    // ends with a name of the form package:id/registrationToken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
