package com.zensario.tsliveen.ui.podcasts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wd.mobile.core.domain.video_section.BrightCoveVideo;
import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import java.io.Serializable;
import java.util.HashMap;

public class PodcastsDiscoveryFragmentDirections {
  private PodcastsDiscoveryFragmentDirections() {
  }

  @NonNull
  public static ActionPodcastsDiscoveryIdToPodcastsId actionPodcastsDiscoveryIdToPodcastsId() {
    return new ActionPodcastsDiscoveryIdToPodcastsId();
  }

  @NonNull
  public static ActionPodcastsDiscoveryIdToPodcastEpisodesId actionPodcastsDiscoveryIdToPodcastEpisodesId() {
    return new ActionPodcastsDiscoveryIdToPodcastEpisodesId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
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
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(@Nullable BrightCoveVideo video, @Nullable String title, @Nullable String stationId) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, title, stationId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(@Nullable BrightCoveVideo video, @Nullable String title, @Nullable String stationId) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(video, title, stationId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(@NonNull String videoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  public static class ActionPodcastsDiscoveryIdToPodcastsId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPodcastsDiscoveryIdToPodcastsId() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPodcastsDiscoveryIdToPodcastsId setBrandId(@Nullable String brandId) {
      this.arguments.put("brandId", brandId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("brandId")) {
        String brandId = (String) arguments.get("brandId");
        __result.putString("brandId", brandId);
      } else {
        __result.putString("brandId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_podcasts_discovery_id_to_podcasts_id;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBrandId() {
      return (String) arguments.get("brandId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPodcastsDiscoveryIdToPodcastsId that = (ActionPodcastsDiscoveryIdToPodcastsId) object;
      if (arguments.containsKey("brandId") != that.arguments.containsKey("brandId")) {
        return false;
      }
      if (getBrandId() != null ? !getBrandId().equals(that.getBrandId()) : that.getBrandId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPodcastsDiscoveryIdToPodcastsId(actionId=" + getActionId() + "){"
          + "brandId=" + getBrandId()
          + "}";
    }
  }

  public static class ActionPodcastsDiscoveryIdToPodcastEpisodesId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPodcastsDiscoveryIdToPodcastEpisodesId() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPodcastsDiscoveryIdToPodcastEpisodesId setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPodcastsDiscoveryIdToPodcastEpisodesId setPodcastId(@Nullable String podcastId) {
      this.arguments.put("podcastId", podcastId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      if (arguments.containsKey("podcastId")) {
        String podcastId = (String) arguments.get("podcastId");
        __result.putString("podcastId", podcastId);
      } else {
        __result.putString("podcastId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_podcasts_discovery_id_to_podcast_episodes_id;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPodcastsDiscoveryIdToPodcastEpisodesId that = (ActionPodcastsDiscoveryIdToPodcastEpisodesId) object;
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getPodcastId() != null ? getPodcastId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPodcastsDiscoveryIdToPodcastEpisodesId(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", podcastId=" + getPodcastId()
          + "}";
    }
  }
}
