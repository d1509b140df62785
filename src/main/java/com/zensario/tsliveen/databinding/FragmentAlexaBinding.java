/*
 * Binds the fragment_alexa layout: a toolbar plus an included layout whose view is handed to
 * AlexaLinkLayoutBinding, so its children are reached through a nested binding object. Inflation
 * and binding follow the same path as the other bindings here, with the nested bind run between
 * the two lookups.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class FragmentAlexaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlexaLinkLayoutBinding alexaLinkLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAlexaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlexaLinkLayoutBinding alexaLinkLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alexaLinkLayout = alexaLinkLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached once by addView when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alexa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlexaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alexa_link_layout;
      View alexaLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (alexaLinkLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so if it throws, that exception leaves bind
      // here and the missing-id message is never built.
      AlexaLinkLayoutBinding binding_alexaLinkLayout = AlexaLinkLayoutBinding.bind(alexaLinkLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAlexaBinding((ConstraintLayout) rootView, binding_alexaLinkLayout,
          toolbar);
    }
    // id is R.id.alexa_link_layout or R.id.toolbar, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
