/*
 * Carries the two required String navigation arguments for the episode details screen, an episode
 * id and a podcast id, in one HashMap keyed by argument name. Instances come from a Bundle via
 * fromBundle, from a SavedStateHandle via fromSavedStateHandle, or from the nested Builder.
 * toBundle and toSavedStateHandle write the same keys back out, so a round trip preserves both
 * values. Each creation path either stores both keys with non-null values or throws
 * IllegalArgumentException, which is why the getters can be marked non-null. Equality and hashing
 * compare only these two entries.
 */
package com.zensario.tsliveen.ui.podcasts.episodes.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PodcastEpisodeDetailsFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PodcastEpisodeDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PodcastEpisodeDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the map so that a Builder changed after build() does not alter arguments it has
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PodcastEpisodeDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PodcastEpisodeDetailsFragmentArgs __result = new PodcastEpisodeDetailsFragmentArgs();
    // Sets this class's loader on the bundle before any value is read, so unparceling resolves app
    // classes rather than relying on the default loader.
    bundle.setClassLoader(PodcastEpisodeDetailsFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order, episodeId first, so if both are missing the exception
    // names episodeId only. A key that is present but holds null fails just like a missing key.
    if (bundle.containsKey("episodeId")) {
      String episodeId;
      episodeId = bundle.getString("episodeId");
      if (episodeId == null) {
        throw new IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("episodeId", episodeId);
    } else {
      throw new IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("podcastId")) {
      String podcastId;
      podcastId = bundle.getString("podcastId");
      if (podcastId == null) {
        throw new IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("podcastId", podcastId);
    } else {
      throw new IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PodcastEpisodeDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same rules and messages as fromBundle, but read from a SavedStateHandle and with no class
    // loader set.
    PodcastEpisodeDetailsFragmentArgs __result = new PodcastEpisodeDetailsFragmentArgs();
    if (savedStateHandle.contains("episodeId")) {
      String episodeId;
      episodeId = savedStateHandle.get("episodeId");
      if (episodeId == null) {
        throw new IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("episodeId", episodeId);
    } else {
      throw new IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("podcastId")) {
      String podcastId;
      podcastId = savedStateHandle.get("podcastId");
      if (podcastId == null) {
        throw new IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("podcastId", podcastId);
    } else {
      throw new IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEpisodeId() {
    // Unchecked cast from the raw map; non-null because every creation path stores a non-null
    // String here.
    return (String) arguments.get("episodeId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPodcastId() {
    return (String) arguments.get("podcastId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards skip absent keys rather than writing nulls; since every creation path
    // stores both keys, both are written in practice.
    if (arguments.containsKey("episodeId")) {
      String episodeId = (String) arguments.get("episodeId");
      __result.putString("episodeId", episodeId);
    }
    if (arguments.containsKey("podcastId")) {
      String podcastId = (String) arguments.get("podcastId");
      __result.putString("podcastId", podcastId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle holding the same two keys as toBundle, in the form fromSavedStateHandle
    // reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("episodeId")) {
      String episodeId = (String) arguments.get("episodeId");
      __result.set("episodeId", episodeId);
    }
    if (arguments.containsKey("podcastId")) {
      String podcastId = (String) arguments.get("podcastId");
      __result.set("podcastId", podcastId);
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
    PodcastEpisodeDetailsFragmentArgs that = (PodcastEpisodeDetailsFragmentArgs) object;
    // Presence of each key is compared first, then its value via String.equals, with null treated
    // as equal only to null.
    if (arguments.containsKey("episodeId") != that.arguments.containsKey("episodeId")) {
      return false;
    }
    if (getEpisodeId() != null ? !getEpisodeId().equals(that.getEpisodeId()) : that.getEpisodeId() != null) {
      return false;
    }
    if (arguments.containsKey("podcastId") != that.arguments.containsKey("podcastId")) {
      return false;
    }
    if (getPodcastId() != null ? !getPodcastId().equals(that.getPodcastId()) : that.getPodcastId() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // A 31-based fold over both ids. If episodeId hashes to 5 and podcastId to 7, the result is 31
    // * (31 * 1 + 5) + 7 = 1123, and equal arguments always hash alike.
    result = 31 * result + (getEpisodeId() != null ? getEpisodeId().hashCode() : 0);
    result = 31 * result + (getPodcastId() != null ? getPodcastId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // For example, ids "e1" and "p1" give PodcastEpisodeDetailsFragmentArgs{episodeId=e1,
    // podcastId=p1}.
    return "PodcastEpisodeDetailsFragmentArgs{"
        + "episodeId=" + getEpisodeId()
        + ", podcastId=" + getPodcastId()
        + "}";
  }

  /**
   * Mutable builder over its own map. build() copies that map, so the builder can be reused and
   * changed after building without affecting earlier results.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PodcastEpisodeDetailsFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setters called here never change the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String episodeId, @NonNull String podcastId) {
      // Null checks run in order, so a null episodeId throws before podcastId is examined.
      if (episodeId == null) {
        throw new IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeId", episodeId);
      if (podcastId == null) {
        throw new IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("podcastId", podcastId);
    }

    @NonNull
    public PodcastEpisodeDetailsFragmentArgs build() {
      PodcastEpisodeDetailsFragmentArgs result = new PodcastEpisodeDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEpisodeId(@NonNull String episodeId) {
      // Rejects null at runtime as well, since the NonNull annotation alone does not stop a caller
      // from passing null.
      if (episodeId == null) {
        throw new IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeId", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPodcastId(@NonNull String podcastId) {
      if (podcastId == null) {
        throw new IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("podcastId", podcastId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getEpisodeId() {
      return (String) arguments.get("episodeId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getPodcastId() {
      return (String) arguments.get("podcastId");
    }
  }
}
