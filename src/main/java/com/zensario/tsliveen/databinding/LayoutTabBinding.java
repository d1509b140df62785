/*
 * Gives typed access to layout_tab. Its views are inflated into a caller-supplied parent, and the
 * binding is then built on that parent. bind looks up the background image first and then the
 * styleable tab layout. The first one that is missing ends in a NullPointerException naming its
 * id, so both fields are always non-null.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.screens.ui.misc.tabs.TabLayoutStyleableText;
import com.zensario.tsliveen.R;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView collectionTabImgBg;

  @NonNull
  public final TabLayoutStyleableText collectionTabLayout;

  private LayoutTabBinding(@NonNull View rootView, @NonNull AppCompatImageView collectionTabImgBg,
      @NonNull TabLayoutStyleableText collectionTabLayout) {
    this.rootView = rootView;
    this.collectionTabImgBg = collectionTabImgBg;
    this.collectionTabLayout = collectionTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null test is needed because the views must attach into a parent. A null parent
    // fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so parent becomes the root that bind searches and
    // that getRoot returns.
    inflater.inflate(R.layout.layout_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup ran last. If the background image is found but the tab layout is
    // not, id is R.id.collection_tab_layout when the block breaks.
    missingId: {
      id = R.id.collection_tab_img_bg;
      AppCompatImageView collectionTabImgBg = ViewBindings.findChildViewById(rootView, id);
      if (collectionTabImgBg == null) {
        break missingId;
      }

      id = R.id.collection_tab_layout;
      TabLayoutStyleableText collectionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionTabLayout == null) {
        break missingId;
      }

      // No cast is needed here because this binding stores its root as a plain View.
      return new LayoutTabBinding(rootView, collectionTabImgBg, collectionTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
