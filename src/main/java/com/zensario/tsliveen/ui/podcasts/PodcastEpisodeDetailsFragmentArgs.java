/*
 * Carries the one optional string argument, episodeScreenId, for the podcast episode details
 * screen, and converts it between a Bundle, a SavedStateHandle and a Builder. Every method reads
 * or writes a single private map keyed by the argument name. The two from-methods always store the
 * key, as null when the source lacks it. The two to-methods always write it back out.
 */
package com.zensario.tsliveen.ui.podcasts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PodcastEpisodeDetailsFragmentArgs implements NavArgs {
  /**
   * Whether the key is present matters to equals, even when its value is null.
   */
  private final HashMap arguments = new HashMap();

  private PodcastEpisodeDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PodcastEpisodeDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastEpisodeDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PodcastEpisodeDetailsFragmentArgs __result = new PodcastEpisodeDetailsFragmentArgs();
    // Set before any read, so the bundle's values are unparcelled with this app's class loader.
    bundle.setClassLoader(PodcastEpisodeDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("episodeScreenId")) {
      String episodeScreenId;
      // Bundle.getString yields null when the stored value is not a String.
      episodeScreenId = bundle.getString("episodeScreenId");
      __result.arguments.put("episodeScreenId", episodeScreenId);
    } else {
      // Storing an explicit null means that args read from any bundle always contain the key.
      __result.arguments.put("episodeScreenId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastEpisodeDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PodcastEpisodeDetailsFragmentArgs __result = new PodcastEpisodeDetailsFragmentArgs();
    if (savedStateHandle.contains("episodeScreenId")) {
      String episodeScreenId;
      // The cast throws ClassCastException if the handle holds a non-String under this key.
      episodeScreenId = (String) savedStateHandle.get("episodeScreenId");
      __result.arguments.put("episodeScreenId", episodeScreenId);
    } else {
      __result.arguments.put("episodeScreenId", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getEpisodeScreenId() {
    return (String) arguments.get("episodeScreenId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("episodeScreenId")) {
      String episodeScreenId = (String) arguments.get("episodeScreenId");
      __result.putString("episodeScreenId", episodeScreenId);
    } else {
      // Writing null when the id is unset keeps the key in the bundle, so fromBundle on that
      // bundle restores an instance that contains the key.
      __result.putString("episodeScreenId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("episodeScreenId")) {
      String episodeScreenId = (String) arguments.get("episodeScreenId");
      __result.set("episodeScreenId", episodeScreenId);
    } else {
      __result.set("episodeScreenId", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PodcastEpisodeDetailsFragmentArgs that = (PodcastEpisodeDetailsFragmentArgs) object;
    // Presence is checked before value. Args built by a Builder whose setter was never called lack
    // the key, so they are unequal to args read from an empty bundle. Both still hash to 31.
    if (arguments.containsKey("episodeScreenId") != that.arguments.containsKey("episodeScreenId")) {
      return false;
    }
    if (getEpisodeScreenId() != null ? !getEpisodeScreenId().equals(that.getEpisodeScreenId()) : that.getEpisodeScreenId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: a null id gives 31*1+0 = 31, and the id "a" gives 31+97 = 128.
    result = 31 * result + (getEpisodeScreenId() != null ? getEpisodeScreenId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PodcastEpisodeDetailsFragmentArgs{"
        + "episodeScreenId=" + getEpisodeScreenId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PodcastEpisodeDetailsFragmentArgs original) {
      // Copies the original's entries, so setting values here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PodcastEpisodeDetailsFragmentArgs build() {
      PodcastEpisodeDetailsFragmentArgs result = new PodcastEpisodeDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEpisodeScreenId(@Nullable String episodeScreenId) {
      // A null argument is stored as a present key, which differs from never calling this setter.
      this.arguments.put("episodeScreenId", episodeScreenId);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getEpisodeScreenId() {
      return (String) arguments.get("episodeScreenId");
    }
  }
}
