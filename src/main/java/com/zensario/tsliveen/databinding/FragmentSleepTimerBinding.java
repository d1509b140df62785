/*
 * Binds the sleep-timer layout: a LinearLayoutCompat root with a header text view, a RecyclerView,
 * and close and stop buttons. Inflation goes through the inflate overloads, which build the tree
 * from the layout resource and end in bind. bind resolves the four ids in order and either returns
 * a binding with every field set or throws, naming the first id it could not find.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class FragmentSleepTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppCompatTextView sleepTimerHeader;

  @NonNull
  public final MaterialButton stopTimerButton;

  @NonNull
  public final RecyclerView timerRV;

  /**
   * Only bind constructs instances, and only after all four views are found.
   */
  private FragmentSleepTimerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton closeButton, @NonNull AppCompatTextView sleepTimerHeader,
      @NonNull MaterialButton stopTimerButton, @NonNull RecyclerView timerRV) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sleepTimerHeader = sleepTimerHeader;
    this.stopTimerButton = stopTimerButton;
    this.timerRV = timerRV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true the root is added afterwards, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepTimerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sleep_timer_header;
      AppCompatTextView sleepTimerHeader = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerHeader == null) {
        break missingId;
      }

      id = R.id.stop_timer_button;
      MaterialButton stopTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (stopTimerButton == null) {
        break missingId;
      }

      // The id resource keeps its mixed-case name timer_RV. Because lookups run in order, its
      // absence is reported only when the first three views exist.
      id = R.id.timer_RV;
      RecyclerView timerRV = ViewBindings.findChildViewById(rootView, id);
      if (timerRV == null) {
        break missingId;
      }

      return new FragmentSleepTimerBinding((LinearLayoutCompat) rootView, closeButton,
          sleepTimerHeader, stopTimerButton, timerRV);
    }
    // For example, if close_button is absent, the block breaks at the first check and the message
    // names close_button, even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
