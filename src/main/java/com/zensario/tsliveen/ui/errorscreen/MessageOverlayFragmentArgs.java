/*
 * Holds the navigation arguments of the message overlay screen, a single overlayType value kept in
 * an untyped map under the key "overlayType". Instances come from fromBundle, fromSavedStateHandle
 * or the Builder, and are written back out through toBundle and toSavedStateHandle. When the key
 * is absent, on the way in or on the way out, OverlayType.IDFA is used. A present but null value
 * is rejected on both read paths. Equality and hashing depend only on the stored overlayType.
 */
package com.zensario.tsliveen.ui.errorscreen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MessageOverlayFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MessageOverlayFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MessageOverlayFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later changes to a Builder do not alter an
    // args object that has already been built.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Throws IllegalArgumentException for a null value and falls back to IDFA when the key is
   * missing, so an empty Bundle yields IDFA.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static MessageOverlayFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MessageOverlayFragmentArgs __result = new MessageOverlayFragmentArgs();
    // Points the Bundle at the app's class loader so that app-defined Parcelable or Serializable
    // values can be unmarshalled.
    bundle.setClassLoader(MessageOverlayFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("overlayType")) {
      // Every Java enum is Serializable, so an enum OverlayType passes this check. A type that is
      // neither Parcelable nor Serializable gets UnsupportedOperationException whenever the key is
      // present.
      if (Parcelable.class.isAssignableFrom(OverlayType.class) || Serializable.class.isAssignableFrom(OverlayType.class)) {
        OverlayType overlayType = (OverlayType) bundle.get("overlayType");
        if (overlayType == null) {
          throw new IllegalArgumentException("Argument \"overlayType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("overlayType", overlayType);
      } else {
        throw new UnsupportedOperationException(OverlayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("overlayType", OverlayType.IDFA);
    }
    return __result;
  }

  /**
   * Applies the same rules as fromBundle, rejecting null and defaulting to IDFA on a missing key,
   * but skips the Parcelable or Serializable type check.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static MessageOverlayFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MessageOverlayFragmentArgs __result = new MessageOverlayFragmentArgs();
    if (savedStateHandle.contains("overlayType")) {
      OverlayType overlayType = (OverlayType) savedStateHandle.get("overlayType");
      if (overlayType == null) {
        throw new IllegalArgumentException("Argument \"overlayType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("overlayType", overlayType);
    } else {
      __result.arguments.put("overlayType", OverlayType.IDFA);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OverlayType getOverlayType() {
    return (OverlayType) arguments.get("overlayType");
  }

  /**
   * Uses putParcelable when OverlayType is Parcelable and putSerializable otherwise. With no key
   * in the map, IDFA is written, so the reading side receives the default explicitly.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("overlayType")) {
      OverlayType overlayType = (OverlayType) arguments.get("overlayType");
      // A null value takes the Parcelable branch because Class.cast accepts null, so no type check
      // runs for it.
      if (Parcelable.class.isAssignableFrom(OverlayType.class) || overlayType == null) {
        __result.putParcelable("overlayType", (Parcelable) Parcelable.class.cast(overlayType));
      } else if (Serializable.class.isAssignableFrom(OverlayType.class)) {
        __result.putSerializable("overlayType", (Serializable) Serializable.class.cast(overlayType));
      } else {
        throw new UnsupportedOperationException(OverlayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("overlayType", OverlayType.IDFA);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("overlayType")) {
      OverlayType overlayType = (OverlayType) arguments.get("overlayType");
      if (Parcelable.class.isAssignableFrom(OverlayType.class) || overlayType == null) {
        __result.set("overlayType", (Parcelable) Parcelable.class.cast(overlayType));
      } else if (Serializable.class.isAssignableFrom(OverlayType.class)) {
        __result.set("overlayType", (Serializable) Serializable.class.cast(overlayType));
      } else {
        throw new UnsupportedOperationException(OverlayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("overlayType", OverlayType.IDFA);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MessageOverlayFragmentArgs that = (MessageOverlayFragmentArgs) object;
    // Key presence is compared first, so an object without the key differs from one holding a
    // value, while two objects without the key compare equal.
    if (arguments.containsKey("overlayType") != that.arguments.containsKey("overlayType")) {
      return false;
    }
    if (getOverlayType() != null ? !getOverlayType().equals(that.getOverlayType()) : that.getOverlayType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the value's hash into a start of 1: a value with hash 5 gives 31 * 1 + 5 = 36, and a
    // missing or null value gives 31.
    int result = 1;
    result = 31 * result + (getOverlayType() != null ? getOverlayType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageOverlayFragmentArgs{"
        + "overlayType=" + getOverlayType()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MessageOverlayFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MessageOverlayFragmentArgs build() {
      // The private constructor copies this map, so the builder can keep being changed and reused
      // after build.
      MessageOverlayFragmentArgs result = new MessageOverlayFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setOverlayType(@NonNull OverlayType overlayType) {
      if (overlayType == null) {
        throw new IllegalArgumentException("Argument \"overlayType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("overlayType", overlayType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OverlayType getOverlayType() {
      // Returns null when setOverlayType was never called on a builder created empty. An args
      // object built from that builder has no key, and its write methods then fall back to IDFA.
      return (OverlayType) arguments.get("overlayType");
    }
  }
}
