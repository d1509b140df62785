/*
 * Wraps the dialog_custom_layout layout: two buttons and two text labels under a ConstraintLayout
 * root. The inflate methods inflate the layout and pass its root to bind. bind finds the four
 * children by id in the order buttonPopup01, buttonPopup02, labelPopupText, labelPopupTitle and
 * throws on the first one missing. Once constructed, every public field holds a non-null view and
 * getRoot returns the root.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class DialogCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPopup01;

  @NonNull
  public final Button buttonPopup02;

  @NonNull
  public final TextView labelPopupText;

  @NonNull
  public final TextView labelPopupTitle;

  /**
   * Private so that instances come only from bind, after all four lookups succeed.
   */
  private DialogCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPopup01, @NonNull Button buttonPopup02,
      @NonNull TextView labelPopupText, @NonNull TextView labelPopupTitle) {
    this.rootView = rootView;
    this.buttonPopup01 = buttonPopup01;
    this.buttonPopup02 = buttonPopup02;
    this.labelPopupText = labelPopupText;
    this.labelPopupTitle = labelPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView so that bind always receives the layout root
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonPopup01;
      Button buttonPopup01 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopup01 == null) {
        break missingId;
      }

      // Reached only after buttonPopup01 was found, so a missing second button is reported even if
      // the labels are also absent.
      id = R.id.buttonPopup02;
      Button buttonPopup02 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopup02 == null) {
        break missingId;
      }

      id = R.id.labelPopupText;
      TextView labelPopupText = ViewBindings.findChildViewById(rootView, id);
      if (labelPopupText == null) {
        break missingId;
      }

      id = R.id.labelPopupTitle;
      TextView labelPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPopupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCustomLayoutBinding((ConstraintLayout) rootView, buttonPopup01,
          buttonPopup02, labelPopupText, labelPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
