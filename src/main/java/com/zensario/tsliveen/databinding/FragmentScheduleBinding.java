/*
 * Binds the views of the fragment_schedule layout to typed fields. Both inflate variants load the
 * layout and end in bind, which looks up each required child by id. bind returns a binding only
 * when all five children are found, with a ConstraintLayout as the root. Otherwise it throws
 * naming the first missing id.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dateScrollBar;

  @NonNull
  public final FrameLayout dateScrollBarHeaderContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout stationDatePickerLayout;

  @NonNull
  public final CarouselRecyclerview stationsCarousel;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dateScrollBar, @NonNull FrameLayout dateScrollBarHeaderContainer,
      @NonNull Guideline guideline, @NonNull LinearLayout stationDatePickerLayout,
      @NonNull CarouselRecyclerview stationsCarousel) {
    this.rootView = rootView;
    this.dateScrollBar = dateScrollBar;
    this.dateScrollBarHeaderContainer = dateScrollBarHeaderContainer;
    this.guideline = guideline;
    this.stationDatePickerLayout = stationDatePickerLayout;
    this.stationsCarousel = stationsCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then attaches by hand, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first child that was not
    // found.
    int id;
    // A labeled block: any failed lookup breaks out to the error path, and full success returns
    // from inside it.
    missingId: {
      id = R.id.dateScrollBar;
      RecyclerView dateScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (dateScrollBar == null) {
        break missingId;
      }

      id = R.id.dateScrollBarHeaderContainer;
      FrameLayout dateScrollBarHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateScrollBarHeaderContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.stationDatePickerLayout;
      LinearLayout stationDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationDatePickerLayout == null) {
        break missingId;
      }

      id = R.id.stationsCarousel;
      CarouselRecyclerview stationsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (stationsCarousel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, dateScrollBar,
          dateScrollBarHeaderContainer, guideline, stationDatePickerLayout, stationsCarousel);
    }
    // Converts the numeric id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
