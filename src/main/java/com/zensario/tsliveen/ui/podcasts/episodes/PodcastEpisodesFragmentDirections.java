/*
 * Supplies the navigation actions that start from the episodes list. There is a local action to an
 * episode's details, which needs both an episode id and a podcast id, plus global actions that
 * forward to MainGraphDirections. The details action rejects null ids in its constructor and in
 * both setters, so its map always holds both keys with non-null values. As a result, getArguments
 * always writes both strings. A caller builds the action from the static method, may replace
 * either id, and passes it to navigation, which reads the action id and the Bundle.
 */
package com.zensario.tsliveen.ui.podcasts.episodes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

import java.util.HashMap;

/**
 * Only static factories are exposed; the private constructor prevents instances.
 */
public class PodcastEpisodesFragmentDirections {
  private PodcastEpisodesFragmentDirections() {
  }

  /**
   * Both ids are required, and a null one throws IllegalArgumentException, with episodeId checked
   * first.
   */
  @NonNull
  public static ActionPodcastEpisodesIdToPodcastEpisodeDetailsId actionPodcastEpisodesIdToPodcastEpisodeDetailsId(
      @NonNull String episodeId, @NonNull String podcastId) {
    return new ActionPodcastEpisodesIdToPodcastEpisodeDetailsId(episodeId, podcastId);
  }

  /**
   * Each global action from here on forwards to MainGraphDirections unchanged, so its destination
   * and arguments are defined there.
   */
  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  /**
   * The video and both article strings are passed through as given, null included.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo video, @Nullable String articleId, @Nullable String articleSlug) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, articleId, articleSlug);
  }

  /**
   * The id is handed on as is; any null check happens in MainGraphDirections.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeid) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeid);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo video, @Nullable String articleId, @Nullable String articleSlug) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, articleId, articleSlug);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  /**
   * Unlike the podcasts-to-episodes action, there are no defaults here: both arguments are fixed
   * at construction and can only be replaced, never removed.
   */
  public static class ActionPodcastEpisodesIdToPodcastEpisodeDetailsId implements NavDirections {
    /**
     * The constructor puts both keys in, and no method removes them, so the map always holds
     * exactly episodeId and podcastId.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Validates each id just before storing it. If podcastId is null, the exception comes after
     * episodeId is stored, but the half-built object is never returned.
     */
    private ActionPodcastEpisodesIdToPodcastEpisodeDetailsId(@NonNull String episodeId,
        @NonNull String podcastId) {
      if (episodeId == null) {
        throw new IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeId", episodeId);
      if (podcastId == null) {
        throw new IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("podcastId", podcastId);
    }

    /**
     * Replaces the stored id and returns this for chaining. A null throws and leaves the previous
     * value in place.
     */
    @NonNull
    public ActionPodcastEpisodesIdToPodcastEpisodeDetailsId setEpisodeId(
        @NonNull String episodeId) {
      if (episodeId == null) {
        throw new IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeId", episodeId);
      return this;
    }

    @NonNull
    public ActionPodcastEpisodesIdToPodcastEpisodeDetailsId setPodcastId(
        @NonNull String podcastId) {
      if (podcastId == null) {
        throw new IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("podcastId", podcastId);
      return this;
    }

    /**
     * Both presence checks always pass because of the constructor, so the Bundle always holds two
     * strings. For example, ids "e1" and "p9" give episodeId "e1" and podcastId "p9".
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("episodeId")) {
        __result.putString("episodeId", (String) arguments.get("episodeId"));
      }
      if (arguments.containsKey("podcastId")) {
        __result.putString("podcastId", (String) arguments.get("podcastId"));
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_podcastEpisodesId_to_podcastEpisodeDetailsId;
    }

    /**
     * Never returns null, because every write path rejects null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getEpisodeId() {
      return (String) arguments.get("episodeId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPodcastId() {
      return (String) arguments.get("podcastId");
    }

    /**
     * The presence checks always match between two instances of this class, so equality reduces to
     * the two ids and the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPodcastEpisodesIdToPodcastEpisodeDetailsId that = (ActionPodcastEpisodesIdToPodcastEpisodeDetailsId) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Works out to 29791 + 961e + 31p + a with int wraparound, where e and p are the id hashes and
     * a is the action id. The null branches never apply here.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEpisodeId() != null ? getEpisodeId().hashCode() : 0);
      result = 31 * result + (getPodcastId() != null ? getPodcastId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and both ids, for logging and debugging.
     */
    @Override
    public String toString() {
      return "ActionPodcastEpisodesIdToPodcastEpisodeDetailsId(actionId=" + getActionId() + "){"
          + "episodeId=" + getEpisodeId()
          + ", podcastId=" + getPodcastId()
          + "}";
    }
  }
}
