/*
 * Wraps the fragment_account_deletion layout in one object holding its root ConstraintLayout and
 * seven required child views, each in a final non-null field. Both inflate overloads end in bind.
 * bind either finds every child by id and builds the object, or throws with the resource name of
 * the first id it could not find. Callers may also call bind directly on a root view inflated
 * elsewhere, and the binding stays tied to that one view tree.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class FragmentAccountDeletionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final AppCompatImageView logoHeader;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton trButtonCancel;

  @NonNull
  public final MaterialButton trButtonDelete;

  private FragmentAccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull AppCompatImageView logoHeader,
      @NonNull AppCompatTextView textBody, @NonNull AppCompatTextView textTitle,
      @NonNull Toolbar toolbar, @NonNull MaterialButton trButtonCancel,
      @NonNull MaterialButton trButtonDelete) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.logoHeader = logoHeader;
    this.textBody = textBody;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.trButtonCancel = trButtonCancel;
    this.trButtonDelete = trButtonDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params for the
    // root from it without adding it; the view is then added at most once, below.
    View root = inflater.inflate(R.layout.fragment_account_deletion, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first absent view, so only the earliest
      // missing one is named; if textBody and toolbar are both absent, id still holds
      // R.id.textBody at the break.
      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.logo_header;
      AppCompatImageView logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      id = R.id.textBody;
      AppCompatTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trButtonCancel;
      MaterialButton trButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (trButtonCancel == null) {
        break missingId;
      }

      id = R.id.trButtonDelete;
      MaterialButton trButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (trButtonDelete == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAccountDeletionBinding((ConstraintLayout) rootView, buttonDelete,
          logoHeader, textBody, textTitle, toolbar, trButtonCancel, trButtonDelete);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName turns
    // it into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
