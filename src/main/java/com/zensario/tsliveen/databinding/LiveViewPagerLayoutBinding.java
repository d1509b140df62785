/*
 * Gives typed access to the live view pager page: two guidelines, background and presenter images,
 * a shadow overlay, the show time and an ExpandableTextView title, live games and live TV buttons,
 * a PlayButtonView and a station image, under a ConstraintLayout root. inflate builds the
 * live_view_pager_layout tree and calls bind. bind looks up thirteen children by id in order and
 * reuses the root itself as the fourteenth field. Either every field is set, or an exception names
 * the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.custom_view.PlayButtonView;
import com.zensario.tsliveen.ui.utils.ExpandableTextView;

public final class LiveViewPagerLayoutBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it, and rootBackground refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other child: if either is absent from the layout, bind
   * throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHomeOverlayTopBorder;

  @NonNull
  public final AppCompatImageView homeBackgroundImage;

  /**
   * Typed as plain View, so any view class under the homeOverlayShadow id satisfies the lookup.
   */
  @NonNull
  public final View homeOverlayShadow;

  @NonNull
  public final AppCompatImageView imageLogoLive;

  @NonNull
  public final AppCompatImageView imageShowPresenter;

  @NonNull
  public final AppCompatTextView labelShowTime;

  /**
   * Custom text view type; the lookup fails with ClassCastException if labelShowTitle holds a
   * different class.
   */
  @NonNull
  public final ExpandableTextView labelShowTitle;

  @NonNull
  public final AppCompatImageView liveGamesButton;

  @NonNull
  public final AppCompatImageView liveTvButton;

  @NonNull
  public final PlayButtonView playView;

  /**
   * Not found by lookup; bind assigns the root itself, so this and getRoot() are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootBackground;

  @NonNull
  public final LinearLayoutCompat showTimeLayout;

  @NonNull
  public final AppCompatImageView stationNameImage;

  /**
   * Private; bind passes the root twice, once as rootView and once as rootBackground.
   */
  private LiveViewPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineHomeOverlayTopBorder,
      @NonNull AppCompatImageView homeBackgroundImage, @NonNull View homeOverlayShadow,
      @NonNull AppCompatImageView imageLogoLive, @NonNull AppCompatImageView imageShowPresenter,
      @NonNull AppCompatTextView labelShowTime, @NonNull ExpandableTextView labelShowTitle,
      @NonNull AppCompatImageView liveGamesButton, @NonNull AppCompatImageView liveTvButton,
      @NonNull PlayButtonView playView, @NonNull ConstraintLayout rootBackground,
      @NonNull LinearLayoutCompat showTimeLayout, @NonNull AppCompatImageView stationNameImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineHomeOverlayTopBorder = guidelineHomeOverlayTopBorder;
    this.homeBackgroundImage = homeBackgroundImage;
    this.homeOverlayShadow = homeOverlayShadow;
    this.imageLogoLive = imageLogoLive;
    this.imageShowPresenter = imageShowPresenter;
    this.labelShowTime = labelShowTime;
    this.labelShowTitle = labelShowTitle;
    this.liveGamesButton = liveGamesButton;
    this.liveTvButton = liveTvButton;
    this.playView = playView;
    this.rootBackground = rootBackground;
    this.showTimeLayout = showTimeLayout;
    this.stationNameImage = stationNameImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out leaves id naming the missing view. Lookups
    // run in field order, so earlier gaps hide later ones.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_home_overlay_top_border;
      Guideline guidelineHomeOverlayTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHomeOverlayTopBorder == null) {
        break missingId;
      }

      id = R.id.homeBackgroundImage;
      AppCompatImageView homeBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (homeBackgroundImage == null) {
        break missingId;
      }

      id = R.id.homeOverlayShadow;
      // The generic lookup here resolves to View, so no class check happens beyond being a view.
      View homeOverlayShadow = ViewBindings.findChildViewById(rootView, id);
      if (homeOverlayShadow == null) {
        break missingId;
      }

      id = R.id.imageLogoLive;
      AppCompatImageView imageLogoLive = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoLive == null) {
        break missingId;
      }

      id = R.id.imageShowPresenter;
      AppCompatImageView imageShowPresenter = ViewBindings.findChildViewById(rootView, id);
      if (imageShowPresenter == null) {
        break missingId;
      }

      id = R.id.labelShowTime;
      AppCompatTextView labelShowTime = ViewBindings.findChildViewById(rootView, id);
      if (labelShowTime == null) {
        break missingId;
      }

      id = R.id.labelShowTitle;
      // The assignment casts the lookup result to ExpandableTextView, so a mismatched class throws
      // ClassCastException rather than reaching the null check.
      ExpandableTextView labelShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelShowTitle == null) {
        break missingId;
      }

      id = R.id.liveGamesButton;
      AppCompatImageView liveGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (liveGamesButton == null) {
        break missingId;
      }

      id = R.id.liveTvButton;
      AppCompatImageView liveTvButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTvButton == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayButtonView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches beneath the root view.
      // id is not updated here, since nothing can be missing; the cast fails only if the root is
      // not a ConstraintLayout.
      ConstraintLayout rootBackground = (ConstraintLayout) rootView;

      id = R.id.showTimeLayout;
      LinearLayoutCompat showTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTimeLayout == null) {
        break missingId;
      }

      id = R.id.stationNameImage;
      AppCompatImageView stationNameImage = ViewBindings.findChildViewById(rootView, id);
      if (stationNameImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and rootBackground are the same
      // object.
      return new LiveViewPagerLayoutBinding((ConstraintLayout) rootView, guideline,
          guidelineHomeOverlayTopBorder, homeBackgroundImage, homeOverlayShadow, imageLogoLive,
          imageShowPresenter, labelShowTime, labelShowTitle, liveGamesButton, liveTvButton, playView,
          rootBackground, showTimeLayout, stationNameImage);
    }
    // Example: if playView were absent, id would still be R.id.playView, and the message would end
    // in id/playView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
