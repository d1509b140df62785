/*
 * Wraps the date_picker_item_view layout: a CardView highlight and an AppCompatTextView title
 * under a ConstraintLayout root. Both inflate methods hand the inflated root to bind, which finds
 * the two children by id, highlight first, and throws on the first id not found. A built binding
 * therefore has both views non-null.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class DatePickerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView datePickerHighlightView;

  @NonNull
  public final AppCompatTextView datePickerTitle;

  /**
   * Only bind calls this, once both children are found.
   */
  private DatePickerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView datePickerHighlightView, @NonNull AppCompatTextView datePickerTitle) {
    this.rootView = rootView;
    this.datePickerHighlightView = datePickerHighlightView;
    this.datePickerTitle = datePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.date_picker_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both views are missing, only date_picker_highlight_view is named, because it is checked
      // first.
      id = R.id.date_picker_highlight_view;
      CardView datePickerHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHighlightView == null) {
        break missingId;
      }

      id = R.id.datePickerTitle;
      AppCompatTextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DatePickerItemViewBinding((ConstraintLayout) rootView, datePickerHighlightView,
          datePickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
