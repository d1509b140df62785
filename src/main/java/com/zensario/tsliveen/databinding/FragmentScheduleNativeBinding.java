/*
 * Binds the schedule screen layout: a ConstraintLayout root with a carousel, a RecyclerView inside
 * a FrameLayout, a second RecyclerView, a progress bar, and a retry button with its text. The
 * inflate overloads build the tree from the layout resource and pass it to bind. bind checks seven
 * child ids one by one and fails on the first missing one. The remaining field,
 * stationDatePickerLayout, is not looked up but taken from the root itself, so it and getRoot()
 * return the same object.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview;

public final class FragmentScheduleNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dateScrollBar;

  @NonNull
  public final FrameLayout dateScrollBarContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final AppCompatTextView retryText;

  @NonNull
  public final RecyclerView schedulesRecyclerView;

  @NonNull
  public final ConstraintLayout stationDatePickerLayout;

  /**
   * A project class rather than a plain RecyclerView. The lookup result is assigned to this type,
   * so a view of another class at stations_carousel would fail with ClassCastException in bind.
   */
  @NonNull
  public final CarouselRecyclerview stationsCarousel;

  /**
   * Takes eight views plus the root; code outside this class cannot call it.
   */
  private FragmentScheduleNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dateScrollBar, @NonNull FrameLayout dateScrollBarContainer,
      @NonNull ProgressBar loading, @NonNull MaterialButton retryButton,
      @NonNull AppCompatTextView retryText, @NonNull RecyclerView schedulesRecyclerView,
      @NonNull ConstraintLayout stationDatePickerLayout,
      @NonNull CarouselRecyclerview stationsCarousel) {
    this.rootView = rootView;
    this.dateScrollBar = dateScrollBar;
    this.dateScrollBarContainer = dateScrollBarContainer;
    this.loading = loading;
    this.retryButton = retryButton;
    this.retryText = retryText;
    this.schedulesRecyclerView = schedulesRecyclerView;
    this.stationDatePickerLayout = stationDatePickerLayout;
    this.stationsCarousel = stationsCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root explicitly,
    // so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleNativeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_scroll_bar;
      RecyclerView dateScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (dateScrollBar == null) {
        break missingId;
      }

      id = R.id.date_scroll_bar_container;
      FrameLayout dateScrollBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateScrollBarContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_text;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.schedules_recycler_view;
      RecyclerView schedulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root view itself serves as this container, so the constructor receives
      // the same ConstraintLayout for both the root and this field.
      ConstraintLayout stationDatePickerLayout = (ConstraintLayout) rootView;

      // Lookups follow field order, so a missing carousel is reported only if every earlier view
      // exists.
      id = R.id.stations_carousel;
      CarouselRecyclerview stationsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (stationsCarousel == null) {
        break missingId;
      }

      return new FragmentScheduleNativeBinding((ConstraintLayout) rootView, dateScrollBar,
          dateScrollBarContainer, loading, retryButton, retryText, schedulesRecyclerView,
          stationDatePickerLayout, stationsCarousel);
    }
    // Example: if loading and every view before it are present but retry_button is absent, id is
    // R.id.retry_button and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
