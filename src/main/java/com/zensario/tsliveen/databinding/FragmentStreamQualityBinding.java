/*
 * Gives typed access to the stream quality screen: a toolbar, a label, and a radio group holding
 * two radio buttons, all under a LinearLayoutCompat root. Both inflate overloads build the tree
 * from the fragment_stream_quality layout and pass it to bind. bind looks up each child by id and
 * either returns a binding with every field set or throws naming the first id it could not find.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensario.tsliveen.R;

public final class FragmentStreamQualityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonLabel;

  @NonNull
  public final RadioButton high;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton standard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FragmentStreamQualityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonLabel, @NonNull RadioButton high,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton standard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLabel = buttonLabel;
    this.high = high;
    this.radioGroup = radioGroup;
    this.standard = standard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params.
    // Attaching is done just below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stream_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamQualityBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the missing view's id.
    // Lookups run in this order, so only the first absent view is reported.
    missingId: {
      id = R.id.button_label;
      AppCompatTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.high;
      RadioButton high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.standard;
      RadioButton standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentStreamQualityBinding((LinearLayoutCompat) rootView, buttonLabel, high,
          radioGroup, standard, toolbar);
    }
    // getResourceName returns package:type/entry, so a missing radio group gives a message ending
    // in com.zensario.tsliveen:id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
