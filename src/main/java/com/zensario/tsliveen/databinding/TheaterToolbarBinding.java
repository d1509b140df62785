/*
 * Gives typed access to theater_toolbar, whose root view is itself the toolbar. bind looks up the
 * title and the logo as children, then uses the root for the toolbar field. getRoot and toolbar
 * therefore return the same object. A missing title or logo ends in a NullPointerException naming
 * its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class TheaterToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView labelPageTitle;

  @NonNull
  public final AppCompatImageView logoHeader;

  @NonNull
  public final Toolbar toolbar;

  private TheaterToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView labelPageTitle,
      @NonNull AppCompatImageView logoHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.labelPageTitle = labelPageTitle;
    this.logoHeader = logoHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TheaterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheaterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the toolbar root itself rather than the parent it
    // may be added to.
    View root = inflater.inflate(R.layout.theater_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheaterToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up before the logo. If both are missing, the error names the title's
      // id.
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

      // The toolbar is not found by id. It is the root itself, and the cast throws
      // ClassCastException if the layout's root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new TheaterToolbarBinding((Toolbar) rootView, labelPageTitle, logoHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
