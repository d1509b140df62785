/*
 * Carries the episodes screen's two arguments, title and podcastId, and converts them between a
 * Bundle, a SavedStateHandle and typed getters. Both readers fill a missing title with "Podcast"
 * and a missing podcastId with null, so an instance they create always holds both keys. The
 * writers apply the same defaults when a key is absent, which happens only for instances from a
 * Builder that never set it. Builder starts empty or from a copy of an existing instance's map and
 * produces a new instance.
 */
package com.zensario.tsliveen.ui.podcasts.episodes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PodcastEpisodesFragmentArgs implements NavArgs {
  /**
   * Key presence matters here: equals compares it, and the writers use it to choose between the
   * stored value and the default.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Instances come only from fromBundle, fromSavedStateHandle or Builder.build.
   */
  private PodcastEpisodesFragmentArgs() {
  }

  /**
   * Copies the entries, so later setter calls on the Builder do not change an instance that was
   * already built.
   */
  private PodcastEpisodesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastEpisodesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PodcastEpisodesFragmentArgs __result = new PodcastEpisodesFragmentArgs();
    bundle.setClassLoader(PodcastEpisodesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Podcast");
    }
    if (bundle.containsKey("podcastId")) {
      String podcastId;
      podcastId = bundle.getString("podcastId");
      __result.arguments.put("podcastId", podcastId);
    } else {
      __result.arguments.put("podcastId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastEpisodesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PodcastEpisodesFragmentArgs __result = new PodcastEpisodesFragmentArgs();
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Podcast");
    }
    if (savedStateHandle.contains("podcastId")) {
      String podcastId;
      podcastId = savedStateHandle.get("podcastId");
      __result.arguments.put("podcastId", podcastId);
    } else {
      __result.arguments.put("podcastId", null);
    }
    return __result;
  }

  /**
   * Returns null for a Builder-made instance that never set a title, even though toBundle would
   * write "Podcast" for it.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPodcastId() {
    return (String) arguments.get("podcastId");
  }

  /**
   * Writes both keys even when they are absent from the map, so fromBundle(toBundle()) yields an
   * instance that holds both keys with the same values.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      __result.putString("title", (String) arguments.get("title"));
    } else {
      __result.putString("title", "Podcast");
    }
    if (arguments.containsKey("podcastId")) {
      __result.putString("podcastId", (String) arguments.get("podcastId"));
    } else {
      __result.putString("podcastId", null);
    }
    return __result;
  }

  /**
   * Returns a new handle on each call and applies the same defaults as toBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      __result.set("title", (String) arguments.get("title"));
    } else {
      __result.set("title", "Podcast");
    }
    if (arguments.containsKey("podcastId")) {
      __result.set("podcastId", (String) arguments.get("podcastId"));
    } else {
      __result.set("podcastId", null);
    }
    return __result;
  }

  /**
   * Checks presence before value for each key, so an unset title and a title set to null are not
   * equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PodcastEpisodesFragmentArgs that = (PodcastEpisodesFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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

  /**
   * Uses the values only and ignores key presence, which keeps it consistent with equals: objects
   * that are equal always have the same hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPodcastId() != null ? getPodcastId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PodcastEpisodesFragmentArgs{"
        + "title=" + getTitle()
        + ", podcastId=" + getPodcastId()
        + "}";
  }

  /**
   * Either copies an existing instance's arguments or starts empty, and any key left unset is
   * later filled with its default only by the writers.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PodcastEpisodesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Each call makes a separate instance from a copy of the current map, so one builder can be
     * changed and built again.
     */
    @NonNull
    public PodcastEpisodesFragmentArgs build() {
      PodcastEpisodesFragmentArgs result = new PodcastEpisodesFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites any earlier value, and a null is stored rather than dropped.
     */
    @NonNull
    public Builder setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setPodcastId(@Nullable String podcastId) {
      this.arguments.put("podcastId", podcastId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPodcastId() {
      return (String) arguments.get("podcastId");
    }
  }
}
