/*
 * Gives typed access to the podcast_parent_item layout: a RelativeLayout header, a brand title, a
 * right arrow image and a RecyclerView of cards under a ConstraintLayout root. inflate creates the
 * tree and calls bind. bind resolves the four children in order and throws on the first it cannot
 * find. The fields are final, so the binding always points at the views found when it was built.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class PodcastParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout WDPodcastDiscoveryHeader;

  @NonNull
  public final AppCompatTextView brandTitle;

  /**
   * Only looked up here; this code sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cardsRV;

  @NonNull
  public final AppCompatImageView rightArrow;

  private PodcastParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout WDPodcastDiscoveryHeader, @NonNull AppCompatTextView brandTitle,
      @NonNull RecyclerView cardsRV, @NonNull AppCompatImageView rightArrow) {
    this.rootView = rootView;
    this.WDPodcastDiscoveryHeader = WDPodcastDiscoveryHeader;
    this.brandTitle = brandTitle;
    this.cardsRV = cardsRV;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root once; a null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.podcast_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastParentItemBinding bind(@NonNull View rootView) {
    int id;
    // Layout ids brand_title and right_arrow fill the fields brandTitle and rightArrow. A break
    // leaves id at the failed lookup: with cardsRV absent, the message names cardsRV and
    // right_arrow is not searched.
    missingId: {
      id = R.id.WDPodcastDiscoveryHeader;
      RelativeLayout WDPodcastDiscoveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (WDPodcastDiscoveryHeader == null) {
        break missingId;
      }

      id = R.id.brand_title;
      AppCompatTextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.cardsRV;
      RecyclerView cardsRV = ViewBindings.findChildViewById(rootView, id);
      if (cardsRV == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new PodcastParentItemBinding((ConstraintLayout) rootView, WDPodcastDiscoveryHeader,
          brandTitle, cardsRV, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
