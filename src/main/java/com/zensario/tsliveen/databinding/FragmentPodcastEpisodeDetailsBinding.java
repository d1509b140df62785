/*
 * Binds the podcast episode details layout, rooted in a LinearLayoutCompat, to typed references
 * for its text, card, image and toolbar views plus an embedded media bar. Both inflate methods end
 * in bind, which resolves thirteen children by ID in a fixed order and builds the holder only when
 * all are found; otherwise it throws NullPointerException naming the first missing ID. The media
 * bar is the one child not stored as a view: bind hands its view to MediaBarBinding.bind and keeps
 * the nested binding, so its inner views are reached through that object.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zensario.tsliveen.R;

public final class FragmentPodcastEpisodeDetailsBinding implements ViewBinding {
  /**
   * Root of the layout; it is a LinearLayoutCompat, so bind's cast requires that class at the top
   * of the layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView baseCardContainer;

  @NonNull
  public final CardView cardHolder;

  @NonNull
  public final AppCompatTextView episodeDate;

  @NonNull
  public final AppCompatTextView episodeDescription;

  @NonNull
  public final AppCompatTextView episodeDetailsLabel;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView labelPageTitle;

  /**
   * A nested binding rather than a view, built by MediaBarBinding.bind from the view found under
   * R.id.media_bar.
   */
  @NonNull
  public final MediaBarBinding mediaBar;

  @NonNull
  public final AppCompatTextView podcastTitle;

  @NonNull
  public final LinearLayoutCompat seeMoreEpisodes;

  @NonNull
  public final AppCompatImageView showImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances exist only after bind has found all thirteen children.
   */
  private FragmentPodcastEpisodeDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView baseCardContainer, @NonNull CardView cardHolder,
      @NonNull AppCompatTextView episodeDate, @NonNull AppCompatTextView episodeDescription,
      @NonNull AppCompatTextView episodeDetailsLabel, @NonNull AppCompatTextView episodeTitle,
      @NonNull Guideline guideline, @NonNull AppCompatTextView labelPageTitle, @NonNull MediaBarBinding mediaBar,
      @NonNull AppCompatTextView podcastTitle, @NonNull LinearLayoutCompat seeMoreEpisodes,
      @NonNull AppCompatImageView showImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseCardContainer = baseCardContainer;
    this.cardHolder = cardHolder;
    this.episodeDate = episodeDate;
    this.episodeDescription = episodeDescription;
    this.episodeDetailsLabel = episodeDetailsLabel;
    this.episodeTitle = episodeTitle;
    this.guideline = guideline;
    this.labelPageTitle = labelPageTitle;
    this.mediaBar = mediaBar;
    this.podcastTitle = podcastTitle;
    this.seeMoreEpisodes = seeMoreEpisodes;
    this.showImage = showImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is this layout's own LinearLayoutCompat; a given
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_podcast_episode_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastEpisodeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves the block with id pointing at that lookup. For example, a missing
    // episodeTitle leaves R.id.episodeTitle in id, so guideline and everything after it are never
    // searched.
    missingId: {
      id = R.id.base_card_container;
      MaterialCardView baseCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCardContainer == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      CardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.episodeDate;
      AppCompatTextView episodeDate = ViewBindings.findChildViewById(rootView, id);
      if (episodeDate == null) {
        break missingId;
      }

      id = R.id.episodeDescription;
      AppCompatTextView episodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episodeDetailsLabel;
      AppCompatTextView episodeDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (episodeDetailsLabel == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelPageTitle;
      AppCompatTextView labelPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPageTitle == null) {
        break missingId;
      }

      id = R.id.media_bar;
      // Looked up as a plain View because the nested layout is bound separately on the next line.
      View media_bar = ViewBindings.findChildViewById(rootView, id);
      if (media_bar == null) {
        break missingId;
      }
      // Only a missing media_bar view itself reaches the missingId exception; any lookups
      // MediaBarBinding.bind makes inside that view are handled by that method, not by this block.
      MediaBarBinding mediaBar = MediaBarBinding.bind(media_bar);

      id = R.id.podcastTitle;
      AppCompatTextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.see_more_episodes;
      LinearLayoutCompat seeMoreEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreEpisodes == null) {
        break missingId;
      }

      id = R.id.showImage;
      AppCompatImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts to LinearLayoutCompat, throwing ClassCastException for any other root type.
      return new FragmentPodcastEpisodeDetailsBinding((LinearLayoutCompat) rootView,
          baseCardContainer, cardHolder, episodeDate, episodeDescription, episodeDetailsLabel,
          episodeTitle, guideline, labelPageTitle, mediaBar, podcastTitle, seeMoreEpisodes, showImage, toolbar
          );
    }
    // id still holds the failed lookup's ID, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
