/*
 * Lists the navigation actions available from the podcast episodes screen. The global actions
 * forward to MainGraphDirections. The one local action leads to the episode details screen: it is
 * a mutable object that collects an optional episodeScreenId. It turns that id into a Bundle in
 * getArguments and reports its target through getActionId.
 * PodcastEpisodeDetailsFragmentArgs.fromBundle reads the same key back on the destination.
 */
package com.zensario.tsliveen.ui.podcasts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;

import java.util.HashMap;

public class PodcastEpisodesFragmentDirections {
  private PodcastEpisodesFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalRecentlyPlayedId actionGlobalRecentlyPlayedId(
      @NonNull String caller, @NonNull String avTechJson) {
    // Forwards both strings unchanged; this screen adds nothing to the shared global action.
    return MainGraphDirections.actionGlobalRecentlyPlayedId(caller, avTechJson);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsId actionGlobalPodcastsId() {
    return MainGraphDirections.actionGlobalPodcastsId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalFullscreenPlayerId actionGlobalFullscreenPlayerId(
      ) {
    return MainGraphDirections.actionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static NavDirections actionGlobalSleepTimerId() {
    return MainGraphDirections.actionGlobalSleepTimerId();
  }

  @NonNull
  public static ActionPodcastEpisodesIdToPodcastEpisodeDetailsId actionPodcastEpisodesIdToPodcastEpisodeDetailsId(
      ) {
    // Returns a fresh action with no id set. Call setEpisodeScreenId on it before navigating to
    // pass one.
    return new ActionPodcastEpisodesIdToPodcastEpisodeDetailsId();
  }

  public static class ActionPodcastEpisodesIdToPodcastEpisodeDetailsId implements NavDirections {
    /**
     * Holds only the values set through setEpisodeScreenId; the key is absent until that is
     * called.
     */
    private final HashMap arguments = new HashMap();

    private ActionPodcastEpisodesIdToPodcastEpisodeDetailsId() {
    }

    @NonNull
    public ActionPodcastEpisodesIdToPodcastEpisodeDetailsId setEpisodeScreenId(
        @Nullable String episodeScreenId) {
      this.arguments.put("episodeScreenId", episodeScreenId);
      // Returns this so the call can be chained onto the factory method.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("episodeScreenId")) {
        String episodeScreenId = (String) arguments.get("episodeScreenId");
        __result.putString("episodeScreenId", episodeScreenId);
      } else {
        // An unset id is written as null, so the bundle always carries the key and the
        // destination's fromBundle finds it present.
        __result.putString("episodeScreenId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph's resource id for this action, the same for every instance.
      return R.id.action_podcastEpisodesId_to_podcastEpisodeDetailsId;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getEpisodeScreenId() {
      return (String) arguments.get("episodeScreenId");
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
      ActionPodcastEpisodesIdToPodcastEpisodeDetailsId that = (ActionPodcastEpisodesIdToPodcastEpisodeDetailsId) object;
      // As in the args classes, an action whose id was never set differs from one given an
      // explicit null.
      if (arguments.containsKey("episodeScreenId") != that.arguments.containsKey("episodeScreenId")) {
        return false;
      }
      if (getEpisodeScreenId() != null ? !getEpisodeScreenId().equals(that.getEpisodeScreenId()) : that.getEpisodeScreenId() != null) {
        return false;
      }
      // The action id is part of equality along with the argument, so a match needs both the same
      // id value and the same action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEpisodeScreenId() != null ? getEpisodeScreenId().hashCode() : 0);
      // Example: with no id set, the result is 31*(31*1+0)+actionId = 961+actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPodcastEpisodesIdToPodcastEpisodeDetailsId(actionId=" + getActionId() + "){"
          + "episodeScreenId=" + getEpisodeScreenId()
          + "}";
    }
  }
}
