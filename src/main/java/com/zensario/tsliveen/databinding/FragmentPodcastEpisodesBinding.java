/*
 * View binding for the podcast episodes fragment layout, holding a ConstraintLayout root plus a
 * guideline, title text, header logo and toolbar. The inflate overloads build the view hierarchy
 * and hand it to bind, which looks up each child by id and builds the binding. bind fails with a
 * NullPointerException naming the first child it cannot find, so the layout must contain all four
 * ids.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class FragmentPodcastEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelPageTitle;

  @NonNull
  public final AppCompatImageView logoHeader;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPodcastEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView labelPageTitle,
      @NonNull AppCompatImageView logoHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.labelPageTitle = labelPageTitle;
    this.logoHeader = logoHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching so that bind runs on the new root; attaching
    // is done by hand afterwards, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_podcast_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastEpisodesBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that, after a break, the error can name the view that
    // was missing.
    int id;
    // Any failed lookup jumps past the constructor to the error below; for example, if logo_header
    // is absent, id still equals R.id.logo_header and the message ends with that resource's name.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelPageTitle;
      TextView labelPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPageTitle == null) {
        break missingId;
      }

      id = R.id.logo_header;
      AppCompatImageView logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPodcastEpisodesBinding((ConstraintLayout) rootView, guideline,
          labelPageTitle, logoHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
