/*
 * Binds the settings screen: a LinearLayoutCompat root holding a toolbar, three account-related
 * controls and two included sub-layouts. The inflate overloads create the tree and call bind,
 * which looks up each id in turn. For the two included layouts, bind passes the found view to that
 * layout's own binding class, so settingsItems and versionItem are nested bindings rather than
 * plain views. A missing id stops the lookup and throws with the id's resource name.
 */
package com.zensario.tsliveen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zensario.tsliveen.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAccountDelete;

  @NonNull
  public final MaterialButton buttonRegisterOrSign;

  @NonNull
  public final MaterialButton buttonSignOut;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final SettingsItemsListBinding settingsItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VersionItemBinding versionItem;

  /**
   * Private; bind is the only caller, and it calls this only after both nested bindings are built.
   */
  private FragmentSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAccountDelete, @NonNull MaterialButton buttonRegisterOrSign,
      @NonNull MaterialButton buttonSignOut, @NonNull SettingsItemsListBinding settingsItems,
      @NonNull Toolbar toolbar, @NonNull VersionItemBinding versionItem) {
    this.rootView = rootView;
    this.buttonAccountDelete = buttonAccountDelete;
    this.buttonRegisterOrSign = buttonRegisterOrSign;
    this.buttonSignOut = buttonSignOut;
    this.settingsItems = settingsItems;
    this.toolbar = toolbar;
    this.versionItem = versionItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams here. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonAccountDelete;
      AppCompatTextView buttonAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountDelete == null) {
        break missingId;
      }

      id = R.id.buttonRegisterOrSign;
      MaterialButton buttonRegisterOrSign = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterOrSign == null) {
        break missingId;
      }

      id = R.id.buttonSignOut;
      MaterialButton buttonSignOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignOut == null) {
        break missingId;
      }

      id = R.id.settingsItems;
      // Found as a plain View because its contents are described by SettingsItemsListBinding,
      // which then binds the views inside it.
      View settingsItems = ViewBindings.findChildViewById(rootView, id);
      if (settingsItems == null) {
        break missingId;
      }
      // Only the null check above breaks to the labeled block, so any exception thrown by the
      // nested bind propagates straight out.
      SettingsItemsListBinding binding_settingsItems = SettingsItemsListBinding.bind(settingsItems);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionItem;
      View versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }
      VersionItemBinding binding_versionItem = VersionItemBinding.bind(versionItem);

      // The root is cast unchecked, so the layout's top view must be a LinearLayoutCompat.
      return new FragmentSettingsBinding((LinearLayoutCompat) rootView, buttonAccountDelete,
          buttonRegisterOrSign, buttonSignOut, binding_settingsItems, toolbar,
          binding_versionItem);
    }
    // For example, if settingsItems and toolbar resolve but versionItem does not, id holds
    // R.id.versionItem and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
