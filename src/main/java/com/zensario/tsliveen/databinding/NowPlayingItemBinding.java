/*
 * Gives typed access to the now_playing_item layout: artist and title texts, an indicator view and
 * its text, under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds the
 * four children in a fixed order and stops at the first absent one. The fields are set once in the
 * private constructor, and bind is the only caller of that constructor.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class NowPlayingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView artist;

  /**
   * Declared as plain View, so any widget type carrying the np_indicator id satisfies the lookup.
   */
  @NonNull
  public final View npIndicator;

  @NonNull
  public final AppCompatTextView npIndicatorText;

  @NonNull
  public final AppCompatTextView title;

  private NowPlayingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView artist, @NonNull View npIndicator,
      @NonNull AppCompatTextView npIndicatorText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.npIndicator = npIndicator;
    this.npIndicatorText = npIndicatorText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, gives the same result as attaching
    // directly; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.now_playing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowPlayingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order artist, np_indicator, np_indicator_text, title. A break leaves id
    // at the failed one, so with np_indicator absent the message names it and the two later ids
    // are skipped.
    missingId: {
      id = R.id.artist;
      AppCompatTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.np_indicator;
      View npIndicator = ViewBindings.findChildViewById(rootView, id);
      if (npIndicator == null) {
        break missingId;
      }

      id = R.id.np_indicator_text;
      AppCompatTextView npIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (npIndicatorText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NowPlayingItemBinding((ConstraintLayout) rootView, artist, npIndicator,
          npIndicatorText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
