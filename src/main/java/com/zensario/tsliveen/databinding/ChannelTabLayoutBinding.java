/*
 * Gives typed access to channel_tab_layout. The views are inflated straight into a caller-supplied
 * parent, and the binding is then built against that parent. getRoot therefore returns the
 * caller's parent, not a new view. A missing tab layout child ends in a NullPointerException that
 * names its id.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zensario.tsliveen.R;

public final class ChannelTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tsTabLayout;

  private ChannelTabLayoutBinding(@NonNull View rootView, @NonNull TabLayout tsTabLayout) {
    this.rootView = rootView;
    this.tsTabLayout = tsTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout must attach into a parent. A null parent fails here
    // with the message "parent" instead of failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the child lookup in bind
    // starts from parent.
    inflater.inflate(R.layout.channel_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ts_tab_layout;
      // Searches the children of rootView for the tab layout id. A null result means the view is
      // missing.
      TabLayout tsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsTabLayout == null) {
        break missingId;
      }

      return new ChannelTabLayoutBinding(rootView, tsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
