/*
 * Gives typed access to the podcast_card_item layout, a CardView holding one image with id
 * WDPodcastDiscoveryCell. The inflate overloads create the tree and call bind. bind resolves the
 * image and returns the binding, or throws with the id's resource name.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class PodcastCardItemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so a layout whose top element has another type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView WDPodcastDiscoveryCell;

  private PodcastCardItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView WDPodcastDiscoveryCell) {
    this.rootView = rootView;
    this.WDPodcastDiscoveryCell = WDPodcastDiscoveryCell;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to parent is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.podcast_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup is the only check, so a failed lookup always reports WDPodcastDiscoveryCell.
      id = R.id.WDPodcastDiscoveryCell;
      AppCompatImageView WDPodcastDiscoveryCell = ViewBindings.findChildViewById(rootView, id);
      if (WDPodcastDiscoveryCell == null) {
        break missingId;
      }

      return new PodcastCardItemBinding((CardView) rootView, WDPodcastDiscoveryCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
