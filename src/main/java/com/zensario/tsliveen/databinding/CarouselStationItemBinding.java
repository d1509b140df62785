/*
 * Wraps the carousel_station_item layout, whose root is itself the station icon image view. No
 * child lookup is needed, so bind cannot report a missing id.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zensario.tsliveen.R;

public final class CarouselStationItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView stationIcon;

  private CarouselStationItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView stationIcon) {
    this.rootView = rootView;
    this.stationIcon = stationIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; with attachToParent true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.carousel_station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselStationItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with an explicit NullPointerException naming rootView, the one
    // failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stationIcon and rootView are the same object; the cast throws ClassCastException if the root
    // is not an AppCompatImageView.
    AppCompatImageView stationIcon = (AppCompatImageView) rootView;

    return new CarouselStationItemBinding((AppCompatImageView) rootView, stationIcon);
  }
}
