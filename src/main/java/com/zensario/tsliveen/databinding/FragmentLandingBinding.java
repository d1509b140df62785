/*
 * Binds the fragment_landing layout: eight children are found by id, and the ninth field,
 * imageBackground, is the root itself. rootView and imageBackground therefore point at the same
 * ConstraintLayout. Both inflate overloads end in bind, which either builds the object or throws
 * naming the first id it could not find.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final ConstraintLayout imageBackground;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatTextView landingHeaderTitle;

  @NonNull
  public final AppCompatTextView landingTitle;

  @NonNull
  public final AppCompatTextView registrationDescription;

  @NonNull
  public final AppCompatTextView timesLoginText;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignIn, @NonNull AppCompatButton buttonSignUp,
      @NonNull MaterialButton buttonSkip, @NonNull ConstraintLayout imageBackground,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatTextView landingHeaderTitle,
      @NonNull AppCompatTextView landingTitle, @NonNull AppCompatTextView registrationDescription,
      @NonNull AppCompatTextView timesLoginText) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignUp = buttonSignUp;
    this.buttonSkip = buttonSkip;
    this.imageBackground = imageBackground;
    this.imageLogo = imageLogo;
    this.landingHeaderTitle = landingHeaderTitle;
    this.landingTitle = landingTitle;
    this.registrationDescription = registrationDescription;
    this.timesLoginText = timesLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment is left to the explicit addView so that
    // the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    // attachToParent true with a null parent fails in addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first null; a layout lacking both
      // buttonSignIn and imageLogo reports only buttonSignIn.
      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      // Typed as AppCompatButton while the other two buttons are MaterialButton; since
      // MaterialButton extends AppCompatButton, either class in the layout passes this cast.
      AppCompatButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      // The root layout itself serves as the background view.
      ConstraintLayout imageBackground = (ConstraintLayout) rootView;

      // imageBackground needs no lookup, so it can never be reported missing; id still holds
      // R.id.buttonSkip until it is reassigned on this line.
      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.landingHeaderTitle;
      AppCompatTextView landingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.landingTitle;
      AppCompatTextView landingTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingTitle == null) {
        break missingId;
      }

      id = R.id.registrationDescription;
      AppCompatTextView registrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescription == null) {
        break missingId;
      }

      id = R.id.times_login_text;
      AppCompatTextView timesLoginText = ViewBindings.findChildViewById(rootView, id);
      if (timesLoginText == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for imageBackground; a non-ConstraintLayout
      // root fails at the earlier cast before any later lookup runs.
      return new FragmentLandingBinding((ConstraintLayout) rootView, buttonSignIn, buttonSignUp,
          buttonSkip, imageBackground, imageLogo, landingHeaderTitle, landingTitle,
          registrationDescription, timesLoginText);
    }
    // Only a break reaches this point, so id is the last lookup attempted, and getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
