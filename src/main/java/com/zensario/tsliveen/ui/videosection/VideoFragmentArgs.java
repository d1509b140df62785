/*
 * Carries the single optional playableVideoId navigation argument for the video screen, converting
 * it between a Bundle, a SavedStateHandle and a HashMap held inside the object. fromBundle and
 * fromSavedStateHandle always put the key into the map and store null when the source lacks it. As
 * a result, getPlayableVideoId returns null both for an absent id and for an explicitly null one.
 * toBundle and toSavedStateHandle write the key back the same way, and equals, hashCode and
 * toString all read through the getter. Builder starts from an empty map or a copy, and build
 * hands it to the private constructor, which copies it again.
 */
package com.zensario.tsliveen.ui.videosection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Reads cast the value back to String, so only a String or null
   * may be stored under playableVideoId.
   */
  private final HashMap arguments = new HashMap();

  private VideoFragmentArgs() {
  }

  private VideoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoFragmentArgs __result = new VideoFragmentArgs();
    // Sets the class loader before reading so any parcelled values in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(VideoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("playableVideoId")) {
      String playableVideoId;
      playableVideoId = bundle.getString("playableVideoId");
      __result.arguments.put("playableVideoId", playableVideoId);
    } else {
      // A missing key still gets an entry, so containsKey is true afterwards and the id reads as
      // null.
      __result.arguments.put("playableVideoId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VideoFragmentArgs __result = new VideoFragmentArgs();
    if (savedStateHandle.contains("playableVideoId")) {
      String playableVideoId;
      // The value is taken as a String without a type check; a non-String stored under this key
      // would fail with ClassCastException.
      playableVideoId = savedStateHandle.get("playableVideoId");
      __result.arguments.put("playableVideoId", playableVideoId);
    } else {
      __result.arguments.put("playableVideoId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPlayableVideoId() {
    return (String) arguments.get("playableVideoId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A map from the no-argument Builder with no setter call lacks the key, yet this branch still
    // writes null. The bundle therefore always contains playableVideoId.
    if (arguments.containsKey("playableVideoId")) {
      String playableVideoId = (String) arguments.get("playableVideoId");
      __result.putString("playableVideoId", playableVideoId);
    } else {
      __result.putString("playableVideoId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("playableVideoId")) {
      String playableVideoId = (String) arguments.get("playableVideoId");
      __result.set("playableVideoId", playableVideoId);
    } else {
      __result.set("playableVideoId", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    VideoFragmentArgs that = (VideoFragmentArgs) object;
    // Key presence counts toward equality. Args from fromBundle always hold the key, while an
    // empty Builder's do not, so the two compare unequal even though both getters return null.
    if (arguments.containsKey("playableVideoId") != that.arguments.containsKey("playableVideoId")) {
      return false;
    }
    if (getPlayableVideoId() != null ? !getPlayableVideoId().equals(that.getPlayableVideoId()) : that.getPlayableVideoId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses only the id, never key presence, so equal objects still hash alike. A null id
    // gives 31 * 1 + 0 = 31.
    result = 31 * result + (getPlayableVideoId() != null ? getPlayableVideoId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoFragmentArgs{"
        + "playableVideoId=" + getPlayableVideoId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so later setter calls on this builder leave the original args unchanged.
     */
    public Builder(@NonNull VideoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public VideoFragmentArgs build() {
      // The constructor copies the map, so changing the builder after build does not affect the
      // returned args.
      VideoFragmentArgs result = new VideoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPlayableVideoId(@Nullable String playableVideoId) {
      this.arguments.put("playableVideoId", playableVideoId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPlayableVideoId() {
      return (String) arguments.get("playableVideoId");
    }
  }
}
