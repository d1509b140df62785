/*
 * Carries the player screen's single required navigation argument, a String videoId, and converts
 * it to and from a Bundle or a SavedStateHandle. The value sits in a raw HashMap under the key
 * "videoId". fromBundle, fromSavedStateHandle and both Builder constructors throw
 * IllegalArgumentException when the id is missing or null, so every instance holds a non-null id.
 * Because both constructors are private, new or changed arguments come from the static readers or
 * from Builder.
 */
package com.zensario.tsliveen.ui.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class PlayerActivityArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. getVideoId, equals, hashCode and the two conversion methods
   * all read the value back from here with a cast to String.
   */
  private final HashMap arguments = new HashMap();

  private PlayerActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlayerActivityArgs(HashMap argumentsMap) {
    // Copies the entries, so later setVideoId calls on the Builder that supplied the map do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerActivityArgs fromBundle(@NonNull Bundle bundle) {
    PlayerActivityArgs __result = new PlayerActivityArgs();
    // Sets this class's loader on the bundle before reading from it, so any values it holds are
    // unparcelled with the app's classes.
    bundle.setClassLoader(PlayerActivityArgs.class.getClassLoader());
    // A missing key and a key mapped to null both end in IllegalArgumentException, each with its
    // own message. Nothing is ever defaulted.
    if (bundle.containsKey("videoId")) {
      String videoId;
      videoId = bundle.getString("videoId");
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("videoId", videoId);
    } else {
      throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerActivityArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PlayerActivityArgs __result = new PlayerActivityArgs();
    if (savedStateHandle.contains("videoId")) {
      String videoId;
      // The generic get is inferred as String here, so a value of another type stored under this
      // key fails with ClassCastException on this line.
      videoId = savedStateHandle.get("videoId");
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("videoId", videoId);
    } else {
      throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoId() {
    return (String) arguments.get("videoId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every way of building an instance stores videoId, so this check always passes.
    // toSavedStateHandle below relies on the same fact.
    if (arguments.containsKey("videoId")) {
      String videoId = (String) arguments.get("videoId");
      __result.putString("videoId", videoId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("videoId")) {
      String videoId = (String) arguments.get("videoId");
      __result.set("videoId", videoId);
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
    PlayerActivityArgs that = (PlayerActivityArgs) object;
    // Two instances are equal only when both hold equal id strings, for example both "abc".
    if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
      return false;
    }
    if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only videoId feeds the hash, matching equals: the result is 31 * 1 plus the id's hash, or 31
    // for a null id.
    result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayerActivityArgs{"
        + "videoId=" + getVideoId()
        + "}";
  }

  /**
   * Starts either from an existing instance, whose map it copies, or from a fresh id. setVideoId
   * then replaces the value and returns the same Builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PlayerActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String videoId) {
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoId", videoId);
    }

    @NonNull
    public PlayerActivityArgs build() {
      PlayerActivityArgs result = new PlayerActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVideoId(@NonNull String videoId) {
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoId", videoId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoId() {
      return (String) arguments.get("videoId");
    }
  }
}
