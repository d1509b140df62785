/*
 * Gives typed access to the views of the media_bar layout: a progress indicator, a duration label
 * and a PlayButtonView. Either inflate overload builds the view tree and hands it to bind. bind
 * finds the three children by id and passes them to the private constructor, and bind also works
 * on a root inflated elsewhere. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.custom_view.PlayButtonView;

public final class MediaBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayoutCompat, so a
   * layout whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearProgressIndicator elapsedTimeProgress;

  @NonNull
  public final AppCompatTextView labelEpisodeDuration;

  @NonNull
  public final PlayButtonView playButton;

  private MediaBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearProgressIndicator elapsedTimeProgress,
      @NonNull AppCompatTextView labelEpisodeDuration, @NonNull PlayButtonView playButton) {
    this.rootView = rootView;
    this.elapsedTimeProgress = elapsedTimeProgress;
    this.labelEpisodeDuration = labelEpisodeDuration;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent without adding it; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.media_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that was not
    // found. If labelEpisodeDuration is absent, the message names that id's resource and
    // playButton is never searched for.
    missingId: {
      id = R.id.elapsedTimeProgress;
      LinearProgressIndicator elapsedTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeProgress == null) {
        break missingId;
      }

      id = R.id.labelEpisodeDuration;
      AppCompatTextView labelEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelEpisodeDuration == null) {
        break missingId;
      }

      id = R.id.play_button;
      PlayButtonView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new MediaBarBinding((LinearLayoutCompat) rootView, elapsedTimeProgress,
          labelEpisodeDuration, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
