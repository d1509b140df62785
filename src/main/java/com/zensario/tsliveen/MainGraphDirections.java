package com.zensario.tsliveen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wd.mobile.core.domain.video_section.BrightCoveVideo;
import com.zensario.tsliveen.R;
import com.zensario.tsliveen.ui.errorscreen.OverlayType;
import java.io.Serializable;
import java.util.HashMap;

public class MainGraphDirections {
  private MainGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return new ActionOnlyNavDirections(R.id.action_global_listenLiveId);
  }

  @NonNull
  public static ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return new ActionGlobalMessageOverlayId();
  }

  @NonNull
  public static ActionGlobalVideoId actionGlobalVideoId() {
    return new ActionGlobalVideoId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return new ActionOnlyNavDirections(R.id.action_global_settingsId);
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return new ActionOnlyNavDirections(R.id.action_global_schedules_id);
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return new ActionOnlyNavDirections(R.id.action_global_pushNotificationsId);
  }

  @NonNull
  public static ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
    return new ActionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return new ActionOnlyNavDirections(R.id.action_global_landing_id);
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_sponsorFragment);
  }

  @NonNull
  public static ActionGlobalBrightcoveId actionGlobalBrightcoveId(@Nullable BrightCoveVideo video, @Nullable String title, @Nullable String stationId) {
    return new ActionGlobalBrightcoveId(video, title, stationId);
  }

  @NonNull
  public static ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(@Nullable BrightCoveVideo video, @Nullable String title, @Nullable String stationId) {
    return new ActionGlobalBrightcoveUrlId(video, title, stationId);
  }

  @NonNull
  public static ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(@NonNull String videoId) {
    return new ActionGlobalYoutubePlayerId(videoId);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return new ActionOnlyNavDirections(R.id.native_action_global_fullscreen_player_id);
  }

  public static class ActionGlobalMessageOverlayId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalMessageOverlayId() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalMessageOverlayId setOverlayType(@NonNull OverlayType overlayType) {
      if (overlayType == null) {
        throw new IllegalArgumentException("Argument \"overlayType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("overlayType", overlayType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("overlayType")) {
        OverlayType overlayType = (OverlayType) arguments.get("overlayType");
        if (Parcelable.class.isAssignableFrom(OverlayType.class) || overlayType == null) {
        __result.putParcelable("overlayType", Parcelable.class.cast(overlayType));
      } else if (Serializable.class.isAssignableFrom(OverlayType.class)) {
        __result.putSerializable("overlayType", Serializable.class.cast(overlayType));
      } else {
        throw new UnsupportedOperationException(OverlayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      } else {
        if (Parcelable.class.isAssignableFrom(OverlayType.class) || OverlayType.IDFA == null) {
        __result.putParcelable("overlayType", Parcelable.class.cast(OverlayType.IDFA));
      } else if (Serializable.class.isAssignableFrom(OverlayType.class)) {
        __result.putSerializable("overlayType", Serializable.class.cast(OverlayType.IDFA));
      } else {
        throw new UnsupportedOperationException(OverlayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_message_overlay_id;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OverlayType getOverlayType() {
      return (OverlayType) arguments.get("overlayType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalMessageOverlayId that = (ActionGlobalMessageOverlayId) object;
      if (arguments.containsKey("overlayType") != that.arguments.containsKey("overlayType")) {
        return false;
      }
      if (getOverlayType() != null ? !getOverlayType().equals(that.getOverlayType()) : that.getOverlayType() != null) {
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
      result = 31 * result + (getOverlayType() != null ? getOverlayType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalMessageOverlayId(actionId=" + getActionId() + "){"
          + "overlayType=" + getOverlayType()
          + "}";
    }
  }

  public static class ActionGlobalVideoId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalVideoId() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalVideoId setPlayableVideoId(@Nullable String playableVideoId) {
      this.arguments.put("playableVideoId", playableVideoId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("playableVideoId")) {
        String playableVideoId = (String) arguments.get("playableVideoId");
        __result.putString("playableVideoId", playableVideoId);
      } else {
        __result.putString("playableVideoId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_videoId;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPlayableVideoId() {
      return (String) arguments.get("playableVideoId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalVideoId that = (ActionGlobalVideoId) object;
      if (arguments.containsKey("playableVideoId") != that.arguments.containsKey("playableVideoId")) {
        return false;
      }
      if (getPlayableVideoId() != null ? !getPlayableVideoId().equals(that.getPlayableVideoId()) : that.getPlayableVideoId() != null) {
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
      result = 31 * result + (getPlayableVideoId() != null ? getPlayableVideoId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalVideoId(actionId=" + getActionId() + "){"
          + "playableVideoId=" + getPlayableVideoId()
          + "}";
    }
  }

  public static class ActionGlobalPodcastsDiscoveryId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalPodcastsDiscoveryId() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_podcasts_discovery_id;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPodcastsDiscoveryId that = (ActionGlobalPodcastsDiscoveryId) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPodcastsDiscoveryId(actionId=" + getActionId() + "){"
          + "}";
    }
  }

  public static class ActionGlobalBrightcoveId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalBrightcoveId(@Nullable BrightCoveVideo video, @Nullable String title, @Nullable String stationId) {
      this.arguments.put("video", video);
      this.arguments.put("title", title);
      this.arguments.put("stationId", stationId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBrightcoveId setVideo(@Nullable BrightCoveVideo video) {
      this.arguments.put("video", video);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBrightcoveId setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBrightcoveId setStationId(@Nullable String stationId) {
      this.arguments.put("stationId", stationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("video")) {
        BrightCoveVideo video = (BrightCoveVideo) arguments.get("video");
        if (Parcelable.class.isAssignableFrom(BrightCoveVideo.class) || video == null) {
        __result.putParcelable("video", Parcelable.class.cast(video));
      } else if (Serializable.class.isAssignableFrom(BrightCoveVideo.class)) {
        __result.putSerializable("video", Serializable.class.cast(video));
      } else {
        throw new UnsupportedOperationException(BrightCoveVideo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("stationId")) {
        String stationId = (String) arguments.get("stationId");
        __result.putString("stationId", stationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_brightcove_id;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BrightCoveVideo getVideo() {
      return (BrightCoveVideo) arguments.get("video");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalBrightcoveId that = (ActionGlobalBrightcoveId) object;
      if (arguments.containsKey("video") != that.arguments.containsKey("video")) {
        return false;
      }
      if (getVideo() != null ? !getVideo().equals(that.getVideo()) : that.getVideo() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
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
      result = 31 * result + (getVideo() != null ? getVideo().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalBrightcoveId(actionId=" + getActionId() + "){"
          + "video=" + getVideo()
          + ", title=" + getTitle()
          + ", stationId=" + getStationId()
          + "}";
    }
  }

  public static class ActionGlobalBrightcoveUrlId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalBrightcoveUrlId(@Nullable BrightCoveVideo video, @Nullable String title, @Nullable String stationId) {
      this.arguments.put("video", video);
      this.arguments.put("title", title);
      this.arguments.put("stationId", stationId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBrightcoveUrlId setVideo(@Nullable BrightCoveVideo video) {
      this.arguments.put("video", video);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBrightcoveUrlId setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalBrightcoveUrlId setStationId(@Nullable String stationId) {
      this.arguments.put("stationId", stationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("video")) {
        BrightCoveVideo video = (BrightCoveVideo) arguments.get("video");
        if (Parcelable.class.isAssignableFrom(BrightCoveVideo.class) || video == null) {
        __result.putParcelable("video", Parcelable.class.cast(video));
      } else if (Serializable.class.isAssignableFrom(BrightCoveVideo.class)) {
        __result.putSerializable("video", Serializable.class.cast(video));
      } else {
        throw new UnsupportedOperationException(BrightCoveVideo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("stationId")) {
        String stationId = (String) arguments.get("stationId");
        __result.putString("stationId", stationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_brightcove_url_id;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BrightCoveVideo getVideo() {
      return (BrightCoveVideo) arguments.get("video");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalBrightcoveUrlId that = (ActionGlobalBrightcoveUrlId) object;
      if (arguments.containsKey("video") != that.arguments.containsKey("video")) {
        return false;
      }
      if (getVideo() != null ? !getVideo().equals(that.getVideo()) : that.getVideo() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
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
      result = 31 * result + (getVideo() != null ? getVideo().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalBrightcoveUrlId(actionId=" + getActionId() + "){"
          + "video=" + getVideo()
          + ", title=" + getTitle()
          + ", stationId=" + getStationId()
          + "}";
    }
  }

  public static class ActionGlobalYoutubePlayerId implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalYoutubePlayerId(@NonNull String videoId) {
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoId", videoId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalYoutubePlayerId setVideoId(@NonNull String videoId) {
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoId", videoId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("videoId")) {
        String videoId = (String) arguments.get("videoId");
        __result.putString("videoId", videoId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_youtube_player_id;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoId() {
      return (String) arguments.get("videoId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalYoutubePlayerId that = (ActionGlobalYoutubePlayerId) object;
      if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
        return false;
      }
      if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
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
      result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalYoutubePlayerId(actionId=" + getActionId() + "){"
          + "videoId=" + getVideoId()
          + "}";
    }
  }
}
