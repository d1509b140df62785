/*
 * Gives typed access to fragment_live_games, whose ConstraintLayout root holds a guideline, a page
 * title, a header logo and a toolbar. bind looks each one up in a fixed order and stops at the
 * first one that is missing. The error then names that view's id, so a built binding has all four
 * views non-null.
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

public final class FragmentLiveGamesBinding implements ViewBinding {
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

  private FragmentLiveGamesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView labelPageTitle, @NonNull AppCompatImageView logoHeader,
      @NonNull Toolbar toolbar) {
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
  public static FragmentLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent afterwards, so bind receives the
    // fragment's own root.
    View root = inflater.inflate(R.layout.fragment_live_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGamesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. For example, if guideline, title and logo are all
    // found but the toolbar is not, id holds R.id.toolbar when the block breaks, and the message
    // names toolbar.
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

      // The toolbar is found as a child of the root, unlike TheaterToolbarBinding, where the root
      // itself is the toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new FragmentLiveGamesBinding((ConstraintLayout) rootView, guideline, labelPageTitle,
          logoHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
