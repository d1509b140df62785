/*
 * Holds typed references to the views of a card layout whose root is a MaterialCardView, so
 * callers skip repeated lookups. Callers get an instance through inflate, which builds the layout
 * and hands its root to bind, or by calling bind on a view that already exists. bind finds each
 * required child by ID and wraps the nested media bar in its own binding. Only after that does it
 * call the private constructor, and a missing child stops binding with an exception rather than
 * leaving fields unset.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zensario.tsliveen.R;

public final class PodcastsEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardHolder;

  @NonNull
  public final AppCompatImageView liveTag;

  /**
   * Stored as the nested layout's own binding, not as a raw View, so the media bar's children are
   * reached through this field's fields.
   */
  @NonNull
  public final MediaBarBinding mediaBar;

  @NonNull
  public final AppCompatImageView showImage;

  @NonNull
  public final AppCompatTextView showInfo;

  @NonNull
  public final AppCompatTextView showPublishedDate;

  @NonNull
  public final AppCompatTextView showTitle;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been found
   * non-null there.
   */
  private PodcastsEpisodeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView cardHolder,
      @NonNull AppCompatImageView liveTag, @NonNull MediaBarBinding mediaBar,
      @NonNull AppCompatImageView showImage, @NonNull AppCompatTextView showInfo,
      @NonNull AppCompatTextView showPublishedDate, @NonNull AppCompatTextView showTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardHolder = cardHolder;
    this.liveTag = liveTag;
    this.mediaBar = mediaBar;
    this.showImage = showImage;
    this.showInfo = showInfo;
    this.showPublishedDate = showPublishedDate;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the root,
    // while attaching is left to the step below. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.podcasts_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastsEpisodeItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: the first lookup that returns null breaks out with
    // id still holding that view's ID. Only the first missing view is reported, and later lookups
    // are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      MaterialCardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.liveTag;
      AppCompatImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.mediaBar;
      View mediaBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaBar == null) {
        break missingId;
      }
      // Runs only once the included view is known to exist, turning it into a MediaBarBinding
      // before the remaining lookups continue.
      MediaBarBinding binding_mediaBar = MediaBarBinding.bind(mediaBar);

      id = R.id.showImage;
      AppCompatImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.showInfo;
      AppCompatTextView showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      id = R.id.showPublishedDate;
      AppCompatTextView showPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (showPublishedDate == null) {
        break missingId;
      }

      id = R.id.showTitle;
      AppCompatTextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new PodcastsEpisodeItemBinding((MaterialCardView) rootView, barrier, cardHolder,
          liveTag, binding_mediaBar, showImage, showInfo, showPublishedDate, showTitle);
    }
    // For example, if showInfo is absent, id is R.id.showInfo and getResourceName yields a name of
    // the form package:id/showInfo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
