/*
 * Carries the optional episodeScreenId argument of the podcast episodes screen between a Bundle, a
 * SavedStateHandle and a Builder, all through one private map. Reading from either source always
 * leaves the key in the map, as null if the source lacked it. Writing to either target always
 * emits the key, so a round trip keeps it present.
 */
package com.zensario.tsliveen.ui.podcasts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PodcastEpisodesFragmentArgs implements NavArgs {
  /**
   * Both key presence and value count for equals, so a missing key is not the same as a key mapped
   * to null.
   */
  private final HashMap arguments = new HashMap();

  private PodcastEpisodesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PodcastEpisodesFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's entries, so the built args stay fixed if the builder is
    // changed afterwards.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastEpisodesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PodcastEpisodesFragmentArgs __result = new PodcastEpisodesFragmentArgs();
    // Runs before the first lookup, so any parcelled values are read with this app's class loader.
    bundle.setClassLoader(PodcastEpisodesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("episodeScreenId")) {
      String episodeScreenId;
      // A non-String stored under this key reads back as null rather than failing.
      episodeScreenId = bundle.getString("episodeScreenId");
      __result.arguments.put("episodeScreenId", episodeScreenId);
    } else {
      // After this branch the map always has the key, whichever branch ran.
      __result.arguments.put("episodeScreenId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastEpisodesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PodcastEpisodesFragmentArgs __result = new PodcastEpisodesFragmentArgs();
    if (savedStateHandle.contains("episodeScreenId")) {
      String episodeScreenId;
      // A value of another type under this key makes the cast throw ClassCastException.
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
      // An unset id still writes the key with a null value, so the bundle and a later fromBundle
      // agree on its presence.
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
    PodcastEpisodesFragmentArgs that = (PodcastEpisodesFragmentArgs) object;
    // An instance from a Builder that never set the id lacks the key, so it compares unequal to
    // one holding an explicit null. Both share the hash 31.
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
    // Example: a null id hashes to 31; the id "ab" hashes to 31+3105 = 3136.
    result = 31 * result + (getEpisodeScreenId() != null ? getEpisodeScreenId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PodcastEpisodesFragmentArgs{"
        + "episodeScreenId=" + getEpisodeScreenId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PodcastEpisodesFragmentArgs original) {
      // Starts from a copy of the original's entries, so edits here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PodcastEpisodesFragmentArgs build() {
      PodcastEpisodesFragmentArgs result = new PodcastEpisodesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEpisodeScreenId(@Nullable String episodeScreenId) {
      // Stores the key even for null, which makes it differ in equals from a builder that was
      // never set.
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
