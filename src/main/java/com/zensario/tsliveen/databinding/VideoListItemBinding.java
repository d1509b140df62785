/*
 * Binds a row laid out in a ConstraintLayout: a card holder, two image views and a title. inflate
 * builds the layout and passes it to bind. bind looks up the four children in order and builds the
 * binding only when all of them exist, throwing an error that names the first missing one
 * otherwise.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHolder;

  @NonNull
  public final AppCompatImageView videoButton;

  @NonNull
  public final AppCompatImageView videoImage;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * Private; instances come only from bind, so each field is set once to a view already found.
   */
  private VideoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvHolder,
      @NonNull AppCompatImageView videoButton, @NonNull AppCompatImageView videoImage,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.cvHolder = cvHolder;
    this.videoButton = videoButton;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so parent supplies layout parameters; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A null result breaks out of the block with id set to that lookup's ID, and the code after
    // the block reports it.
    missingId: {
      // The ID is cv_holder while the field is cvHolder; the lookup goes by the ID.
      id = R.id.cv_holder;
      CardView cvHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvHolder == null) {
        break missingId;
      }

      id = R.id.videoButton;
      AppCompatImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoImage;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new VideoListItemBinding((ConstraintLayout) rootView, cvHolder, videoButton,
          videoImage, videoTitle);
    }
    // For example, with videoImage absent, id is R.id.videoImage, so the message names
    // package:id/videoImage and videoTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
