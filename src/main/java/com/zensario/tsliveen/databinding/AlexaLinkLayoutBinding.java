/*
 * Wraps the alexa_link_layout layout, whose LinearLayoutCompat root holds two nested
 * LinearLayoutCompat groups, title and description texts, a MaterialButton and a progress bar.
 * Both inflate methods lead into bind, which looks up six ids in a fixed order and throws on the
 * first one missing. The private constructor is called only when all six are found. Unlike the
 * ConstraintLayout-rooted layouts, getRoot returns a LinearLayoutCompat.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class AlexaLinkLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat alexaDescLayout;

  @NonNull
  public final AppCompatTextView alexaDescText;

  @NonNull
  public final AppCompatTextView alexaTitleText;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final MaterialButton linkBtn;

  @NonNull
  public final ProgressBar progressBar;

  private AlexaLinkLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat alexaDescLayout, @NonNull AppCompatTextView alexaDescText,
      @NonNull AppCompatTextView alexaTitleText, @NonNull LinearLayoutCompat layoutTitle,
      @NonNull MaterialButton linkBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.alexaDescLayout = alexaDescLayout;
    this.alexaDescText = alexaDescText;
    this.alexaTitleText = alexaTitleText;
    this.layoutTitle = layoutTitle;
    this.linkBtn = linkBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlexaLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlexaLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so bind runs on the same root either way; a
    // null parent with attachToParent true fails in that call.
    View root = inflater.inflate(R.layout.alexa_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlexaLinkLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If, say, both link_btn and progressBar are absent, the checks stop at link_btn and only
      // that name reaches the exception.
      id = R.id.alexa_desc_layout;
      LinearLayoutCompat alexaDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (alexaDescLayout == null) {
        break missingId;
      }

      id = R.id.alexa_desc_text;
      AppCompatTextView alexaDescText = ViewBindings.findChildViewById(rootView, id);
      if (alexaDescText == null) {
        break missingId;
      }

      id = R.id.alexa_title_text;
      AppCompatTextView alexaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alexaTitleText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.link_btn;
      MaterialButton linkBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkBtn == null) {
        break missingId;
      }

      // progressBar is the last id checked, so a missing progress bar is reported only after the
      // five earlier views were found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new AlexaLinkLayoutBinding((LinearLayoutCompat) rootView, alexaDescLayout,
          alexaDescText, alexaTitleText, layoutTitle, linkBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
