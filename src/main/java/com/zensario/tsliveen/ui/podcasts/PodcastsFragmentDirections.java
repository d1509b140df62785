/*
 * Supplies the navigation actions that start from the podcasts screen. There is one local action
 * to the episodes list, which carries a title and a podcast id, and a set of global actions that
 * forward to MainGraphDirections. A caller gets an action from a static method, may set arguments
 * on it, and passes it to navigation, which reads getActionId and getArguments. The episodes
 * action's defaults match the ones PodcastEpisodesFragmentArgs applies when reading, so an unset
 * title arrives as "Podcast" on both sides.
 */
package com.zensario.tsliveen.ui.podcasts;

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
public class PodcastsFragmentDirections {
  private PodcastsFragmentDirections() {
  }

  /**
   * Returns a fresh action with no arguments stored, so getArguments will supply the defaults
   * until a setter is called.
   */
  @NonNull
  public static ActionPodcastsIdToPodcastEpisodesId actionPodcastsIdToPodcastEpisodesId() {
    return new ActionPodcastsIdToPodcastEpisodesId();
  }

  /**
   * Each global action from here on forwards to MainGraphDirections unchanged, so its destination
   * and arguments are defined there rather than in this class.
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
   * The id is handed on as is; any null check happens in MainGraphDirections, not here.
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
   * Holds its arguments in a raw map where a key's presence records whether its setter was called,
   * which decides between the stored value and the default.
   */
  public static class ActionPodcastsIdToPodcastEpisodesId implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPodcastsIdToPodcastEpisodesId() {
    }

    /**
     * Returns this for chaining, and an explicit null is stored as a value, so setTitle(null)
     * sends a null title instead of the "Podcast" default.
     */
    @NonNull
    public ActionPodcastsIdToPodcastEpisodesId setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionPodcastsIdToPodcastEpisodesId setPodcastId(@Nullable String podcastId) {
      this.arguments.put("podcastId", podcastId);
      return this;
    }

    /**
     * Builds a new Bundle on every call, with both keys always present: a fresh action gives title
     * "Podcast" and podcastId null, and after setPodcastId("7") gives title "Podcast" and
     * podcastId "7".
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_podcastsId_to_podcastEpisodesId;
    }

    /**
     * Reads the map directly, so an unset title returns null here even though getArguments would
     * send "Podcast".
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPodcastId() {
      return (String) arguments.get("podcastId");
    }

    /**
     * Compares key presence before values, so an action whose title was never set is not equal to
     * one whose title was set to null, although both hash alike.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPodcastsIdToPodcastEpisodesId that = (ActionPodcastsIdToPodcastEpisodesId) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the fields as 31 * (31 * (31 + t) + p) + a, that is 29791 + 961t + 31p + a with int
     * wraparound, where t and p are the string hashes or 0 for null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getPodcastId() != null ? getPodcastId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the stored values, so an unset title prints as null rather than as its default.
     */
    @Override
    public String toString() {
      return "ActionPodcastsIdToPodcastEpisodesId(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", podcastId=" + getPodcastId()
          + "}";
    }
  }
}
