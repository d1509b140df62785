/*
 * Gives typed access to the podcast_item layout, a MaterialCardView root holding a card holder, an
 * image, an ExpandableTextView description and a title label. The inflate overloads create the
 * tree and delegate to bind. bind finds the four children by id in order and stops with an
 * exception at the first absent one. The description is typed as ExpandableTextView, so the view
 * under that id must have that type.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.utils.ExpandableTextView;

public final class PodcastItemBinding implements ViewBinding {
  /**
   * The root and cardHolder share the MaterialCardView type but come from different places: the
   * root is the view passed to bind, while cardHolder is found by id beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardHolder;

  @NonNull
  public final AppCompatImageView imagePodcast;

  @NonNull
  public final ExpandableTextView labelPodcastDescription;

  @NonNull
  public final AppCompatTextView labelPodcastTitle;

  private PodcastItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardHolder, @NonNull AppCompatImageView imagePodcast,
      @NonNull ExpandableTextView labelPodcastDescription,
      @NonNull AppCompatTextView labelPodcastTitle) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.imagePodcast = imagePodcast;
    this.labelPodcastDescription = labelPodcastDescription;
    this.labelPodcastTitle = labelPodcastTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins the parent only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.podcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first failed one. If
    // labelPodcastDescription is missing, the message gives its resource name and
    // labelPodcastTitle is not searched.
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
      ExpandableTextView labelPodcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelPodcastDescription == null) {
        break missingId;
      }

      id = R.id.labelPodcastTitle;
      AppCompatTextView labelPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPodcastTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated top element is a MaterialCardView; any other type throws
      // ClassCastException here.
      return new PodcastItemBinding((MaterialCardView) rootView, cardHolder, imagePodcast,
          labelPodcastDescription, labelPodcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
