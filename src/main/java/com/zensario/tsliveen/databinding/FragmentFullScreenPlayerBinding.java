/*
 * Binds the fragment_full_screen_player layout to its root ConstraintLayout and twenty-three
 * required child views. The children are image and text views, two nested ConstraintLayouts, a
 * LinearLayoutCompat, a ProgressBar, a SeekBar, a MediaRouteButton and a PlayButtonView. Both
 * inflate overloads hand the inflated root to bind, which checks every child in a fixed order.
 * bind either returns a fully populated binding or throws naming the first missing id. No field
 * can be null once construction succeeds, so callers need no null checks on any of them.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.custom_view.PlayButtonView;

public final class FragmentFullScreenPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; durationLayout and nowPlayingView are separate ConstraintLayouts found by
   * id beneath this root, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  /**
   * Typed as the androidx.mediarouter button, so the layout must declare that class for the
   * casting id or the lookup's cast fails.
   */
  @NonNull
  public final MediaRouteButton casting;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView liveTag;

  @NonNull
  public final ConstraintLayout nowPlayingView;

  @NonNull
  public final AppCompatImageView npIcon;

  @NonNull
  public final AppCompatTextView npInformation;

  @NonNull
  public final ProgressBar npLoading;

  @NonNull
  public final AppCompatTextView npText;

  @NonNull
  public final PlayButtonView playButton;

  @NonNull
  public final AppCompatImageView podcastImage;

  @NonNull
  public final AppCompatImageView presenterImage;

  @NonNull
  public final AppCompatTextView remainingTimeTv;

  @NonNull
  public final AppCompatImageView rewind;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView sleepTimerIcon;

  @NonNull
  public final AppCompatTextView sleepTimerText;

  @NonNull
  public final LinearLayoutCompat sleepTimerView;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before this runs.
   */
  private FragmentFullScreenPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull MediaRouteButton casting,
      @NonNull AppCompatImageView closeBtn, @NonNull ConstraintLayout durationLayout,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatImageView forward,
      @NonNull AppCompatImageView liveTag, @NonNull ConstraintLayout nowPlayingView,
      @NonNull AppCompatImageView npIcon, @NonNull AppCompatTextView npInformation,
      @NonNull ProgressBar npLoading, @NonNull AppCompatTextView npText,
      @NonNull PlayButtonView playButton, @NonNull AppCompatImageView podcastImage,
      @NonNull AppCompatImageView presenterImage, @NonNull AppCompatTextView remainingTimeTv,
      @NonNull AppCompatImageView rewind, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatImageView sleepTimerIcon, @NonNull AppCompatTextView sleepTimerText,
      @NonNull LinearLayoutCompat sleepTimerView, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.casting = casting;
    this.closeBtn = closeBtn;
    this.durationLayout = durationLayout;
    this.durationText = durationText;
    this.forward = forward;
    this.liveTag = liveTag;
    this.nowPlayingView = nowPlayingView;
    this.npIcon = npIcon;
    this.npInformation = npInformation;
    this.npLoading = npLoading;
    this.npText = npText;
    this.playButton = playButton;
    this.podcastImage = podcastImage;
    this.presenterImage = presenterImage;
    this.remainingTimeTv = remainingTimeTv;
    this.rewind = rewind;
    this.seekBar = seekBar;
    this.sleepTimerIcon = sleepTimerIcon;
    this.sleepTimerText = sleepTimerText;
    this.sleepTimerView = sleepTimerView;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens in the next step so
    // that the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_full_screen_player, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers wanting attachment
    // must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Twenty-three lookups run in field-name order, and the first null one ends the block. A
      // layout missing both np_icon and seek_bar reports only np_icon, since np_icon is checked
      // earlier.
      id = R.id.background;
      // The generic lookup casts on assignment, so a view with this id but an unrelated class
      // throws ClassCastException here rather than reaching the missing-view message.
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.casting;
      MediaRouteButton casting = ViewBindings.findChildViewById(rootView, id);
      if (casting == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      ConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.now_playing_view;
      ConstraintLayout nowPlayingView = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingView == null) {
        break missingId;
      }

      id = R.id.np_icon;
      AppCompatImageView npIcon = ViewBindings.findChildViewById(rootView, id);
      if (npIcon == null) {
        break missingId;
      }

      id = R.id.np_information;
      AppCompatTextView npInformation = ViewBindings.findChildViewById(rootView, id);
      if (npInformation == null) {
        break missingId;
      }

      id = R.id.np_loading;
      // Declared as the framework ProgressBar rather than an AppCompat type, so any ProgressBar
      // subclass in the layout satisfies this cast.
      ProgressBar npLoading = ViewBindings.findChildViewById(rootView, id);
      if (npLoading == null) {
        break missingId;
      }

      id = R.id.np_text;
      AppCompatTextView npText = ViewBindings.findChildViewById(rootView, id);
      if (npText == null) {
        break missingId;
      }

      id = R.id.play_button;
      // The same cast rule applies to the project's own PlayButtonView: the layout must use that
      // class or a subclass for play_button.
      PlayButtonView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.podcast_image;
      AppCompatImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.presenter_image;
      AppCompatImageView presenterImage = ViewBindings.findChildViewById(rootView, id);
      if (presenterImage == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      AppCompatTextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // AppCompatSeekBar is required here, so a plain framework SeekBar under seek_bar would fail
      // the cast.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sleep_timer_icon;
      AppCompatImageView sleepTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerIcon == null) {
        break missingId;
      }

      id = R.id.sleep_timer_text;
      AppCompatTextView sleepTimerText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerText == null) {
        break missingId;
      }

      id = R.id.sleep_timer_view;
      LinearLayoutCompat sleepTimerView = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast still throws if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentFullScreenPlayerBinding((ConstraintLayout) rootView, background, casting,
          closeBtn, durationLayout, durationText, forward, liveTag, nowPlayingView, npIcon,
          npInformation, npLoading, npText, playButton, podcastImage, presenterImage,
          remainingTimeTv, rewind, seekBar, sleepTimerIcon, sleepTimerText, sleepTimerView, timeTv,
          title);
    }
    // id holds whichever lookup returned null, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
