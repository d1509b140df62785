/*
 * Gives typed access to the podcast_episode_header_layout: a MaterialCardView holder, a podcast
 * image, and title and description labels under a ConstraintLayout root. inflate builds the tree
 * and passes the root to bind. bind resolves the four children by id in a fixed order. It throws
 * on the first one it cannot find, so a returned binding never holds a null view. The constructor
 * is private, so every instance comes from bind.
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

import com.google.android.material.card.MaterialCardView;
import com.zensario.tsliveen.R;

public final class PodcastEpisodeHeaderLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; a top element of another type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHolder;

  @NonNull
  public final AppCompatImageView imagePodcast;

  @NonNull
  public final AppCompatTextView labelPodcastDescription;

  @NonNull
  public final AppCompatTextView labelPodcastTitle;

  private PodcastEpisodeHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHolder, @NonNull AppCompatImageView imagePodcast,
      @NonNull AppCompatTextView labelPodcastDescription,
      @NonNull AppCompatTextView labelPodcastTitle) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.imagePodcast = imagePodcast;
    this.labelPodcastDescription = labelPodcastDescription;
    this.labelPodcastTitle = labelPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastEpisodeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from that parent; the
    // attachToParent branch needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.podcast_episode_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastEpisodeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is cardHolder, imagePodcast, labelPodcastDescription, labelPodcastTitle. Each step
    // sets id before its lookup. If imagePodcast is absent, the break leaves id on it, the
    // exception message carries its resource name, and both labels are skipped.
    missingId: {
      id = R.id.cardHolder;
      MaterialCardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.imagePodcast;
      AppCompatImageView imagePodcast = ViewBindings.findChildViewById(rootView, id);
      if (imagePodcast == null) {
        break missingId;
      }

      id = R.id.labelPodcastDescription;
      AppCompatTextView labelPodcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelPodcastDescription == null) {
        break missingId;
      }

      id = R.id.labelPodcastTitle;
      AppCompatTextView labelPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPodcastTitle == null) {
        break missingId;
      }

      // Only reached once all four lookups return non-null views.
      return new PodcastEpisodeHeaderLayoutBinding((ConstraintLayout) rootView, cardHolder,
          imagePodcast, labelPodcastDescription, labelPodcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
