/*
 * Binds the listen-live fragment layout to typed view references, so callers reach its casting,
 * carousel, progress, settings and station-pager views without repeated lookups. Callers either
 * inflate the layout through one of the inflate methods, which both end in bind, or pass an
 * already inflated root to bind directly. bind resolves every required child by ID in a fixed
 * order and builds the holder only once all are found, so a returned instance never holds a null
 * field.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview;

public final class FragmentListenLiveBinding implements ViewBinding {
  /**
   * The ConstraintLayout the lookups ran against; kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton buttonCasting;

  @NonNull
  public final LinearLayoutCompat carouselLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final CarouselRecyclerview stationsCarousel;

  @NonNull
  public final ViewPager2 stationsViewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentListenLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton buttonCasting, @NonNull LinearLayoutCompat carouselLayout,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatImageView settingsIcon,
      @NonNull CarouselRecyclerview stationsCarousel, @NonNull ViewPager2 stationsViewPager) {
    this.rootView = rootView;
    this.buttonCasting = buttonCasting;
    this.carouselLayout = carouselLayout;
    this.progressBar = progressBar;
    this.settingsIcon = settingsIcon;
    this.stationsCarousel = stationsCarousel;
    this.stationsViewPager = stationsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below, so the returned root
    // is this layout's own top view rather than the parent; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_listen_live, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the exception below names the first missing view in lookup order; for example, if
    // carousel_layout is absent, the message ends with its resource name and the later IDs are
    // never checked.
    missingId: {
      id = R.id.buttonCasting;
      MediaRouteButton buttonCasting = ViewBindings.findChildViewById(rootView, id);
      if (buttonCasting == null) {
        break missingId;
      }

      id = R.id.carousel_layout;
      LinearLayoutCompat carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.stationsCarousel;
      CarouselRecyclerview stationsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (stationsCarousel == null) {
        break missingId;
      }

      id = R.id.stations_view_pager;
      ViewPager2 stationsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stationsViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentListenLiveBinding((ConstraintLayout) rootView, buttonCasting,
          carouselLayout, progressBar, settingsIcon, stationsCarousel, stationsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
