/*
 * Holds the two required string navigation arguments, theaterId and screenId, for the recently
 * played screen in one map keyed by argument name. Instances come from three places: fromBundle
 * and fromSavedStateHandle, which reject a missing or null value for either key, and the Builder,
 * which demands both values up front. toBundle and toSavedStateHandle write the same keys back
 * out. equals, hashCode and toString read through the getters, so two instances with equal strings
 * under both keys compare equal.
 */
package com.zensario.tsliveen.ui.recentlyplayed;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RecentlyPlayedFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; each getter casts its entry back to String, so only
   * strings belong under these keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty for the two static factories, which fill it key by key after their
   * checks.
   */
  private RecentlyPlayedFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later setter calls on that Builder do not change an instance
   * already built.
   */
  private RecentlyPlayedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint({ "UnsafeOptInUsageError", "RestrictedApi" })
  public static RecentlyPlayedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecentlyPlayedFragmentArgs __result = new RecentlyPlayedFragmentArgs();
    // Set before reading so values in the bundle are unmarshalled with this app's class loader.
    bundle.setClassLoader(RecentlyPlayedFragmentArgs.class.getClassLoader());
    // theaterId is checked before screenId, so a bundle lacking both reports the missing
    // theaterId.
    if (bundle.containsKey("theaterId")) {
      String theaterId;
      theaterId = bundle.getString("theaterId");
      // A key that is present with a null value is rejected separately from an absent key, and
      // each case has its own message.
      if (theaterId == null) {
        throw new IllegalArgumentException("Argument \"theaterId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("theaterId", theaterId);
    } else {
      throw new IllegalArgumentException("Required argument \"theaterId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("screenId")) {
      String screenId;
      screenId = bundle.getString("screenId");
      if (screenId == null) {
        throw new IllegalArgumentException("Argument \"screenId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenId", screenId);
    } else {
      throw new IllegalArgumentException("Required argument \"screenId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecentlyPlayedFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RecentlyPlayedFragmentArgs __result = new RecentlyPlayedFragmentArgs();
    // Same checks and order as fromBundle, without the class loader step.
    if (savedStateHandle.contains("theaterId")) {
      String theaterId;
      theaterId = savedStateHandle.get("theaterId");
      if (theaterId == null) {
        throw new IllegalArgumentException("Argument \"theaterId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("theaterId", theaterId);
    } else {
      throw new IllegalArgumentException("Required argument \"theaterId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("screenId")) {
      String screenId;
      screenId = savedStateHandle.get("screenId");
      if (screenId == null) {
        throw new IllegalArgumentException("Argument \"screenId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenId", screenId);
    } else {
      throw new IllegalArgumentException("Required argument \"screenId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getScreenId() {
    return (String) arguments.get("screenId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTheaterId() {
    return (String) arguments.get("theaterId");
  }

  @SuppressLint("RestrictedApi")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RecentlyPlayedFragmentArgs that = (RecentlyPlayedFragmentArgs) object;
    // Key presence is compared before the values, so an instance missing a key never equals one
    // holding it.
    if (arguments.containsKey("theaterId") != that.arguments.containsKey("theaterId")) {
      return false;
    }
    if (getTheaterId() != null ? !getTheaterId().equals(that.getTheaterId()) : that.getTheaterId() != null) {
      return false;
    }
    if (arguments.containsKey("screenId") != that.arguments.containsKey("screenId")) {
      return false;
    }
    if (getScreenId() != null ? !getScreenId().equals(that.getScreenId()) : that.getScreenId() != null) {
      return false;
    }
    return true;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier hash over both values, with 0 for a null. With hashes t and s, result
    // goes from 1 to 31 + t, then to 31*(31 + t) + s = 961 + 31*t + s, and wraps on int overflow.
    result = 31 * result + (getTheaterId() != null ? getTheaterId().hashCode() : 0);
    result = 31 * result + (getScreenId() != null ? getScreenId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so the output mirrors exactly what this instance
    // holds.
    if (arguments.containsKey("theaterId")) {
      String theaterId = (String) arguments.get("theaterId");
      __result.putString("theaterId", theaterId);
    }
    if (arguments.containsKey("screenId")) {
      String screenId = (String) arguments.get("screenId");
      __result.putString("screenId", screenId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("theaterId")) {
      String theaterId = (String) arguments.get("theaterId");
      __result.set("theaterId", theaterId);
    }
    if (arguments.containsKey("screenId")) {
      String screenId = (String) arguments.get("screenId");
      __result.set("screenId", screenId);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "RecentlyPlayedFragmentArgs{"
        + "theaterId=" + getTheaterId()
        + ", screenId=" + getScreenId()
        + "}";
  }

  /**
   * Mutable counterpart used to create or edit arguments before build; its own map is copied into
   * each built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String theaterId, @NonNull String screenId) {
      // theaterId is stored before screenId is checked, but a throw here discards the half-filled
      // Builder together with the constructor call.
      if (theaterId == null) {
        throw new IllegalArgumentException("Argument \"theaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("theaterId", theaterId);
      if (screenId == null) {
        throw new IllegalArgumentException("Argument \"screenId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenId", screenId);
    }

    /**
     * Copies the original's entries without re-checking them, so the new Builder starts with the
     * same values.
     */
    public Builder(@NonNull RecentlyPlayedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RecentlyPlayedFragmentArgs build() {
      RecentlyPlayedFragmentArgs result = new RecentlyPlayedFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setScreenId(@NonNull String screenId) {
      // Setters reject null just as the constructor does, and return this so that calls can be
      // chained.
      if (screenId == null) {
        throw new IllegalArgumentException("Argument \"screenId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenId", screenId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTheaterId(@NonNull String theaterId) {
      if (theaterId == null) {
        throw new IllegalArgumentException("Argument \"theaterId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("theaterId", theaterId);
      return this;
    }

    @SuppressWarnings({ "unchecked", "GetterOnBuilder" })
    @NonNull
    public String getScreenId() {
      return (String) arguments.get("screenId");
    }

    @SuppressWarnings({ "unchecked", "GetterOnBuilder" })
    @NonNull
    public String getTheaterId() {
      return (String) arguments.get("theaterId");
    }
  }
}
