/*
 * Builds the navigation actions the listen-live screen can start. Two of the screen's own actions
 * carry no arguments and are made from bare resource IDs. The move to the live-games screen needs
 * a station ID, so it uses the nested ActionListenLiveIdToLiveGamesId, which keeps the ID in a map
 * and turns it into a Bundle when asked. The remaining methods forward to the shared global
 * actions in MainGraphDirections.
 */
package com.zensario.tsliveen.ui.listenlive;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

import java.util.HashMap;

public class ListenLiveFragmentDirections {
  private ListenLiveFragmentDirections() {
  }

  @NonNull
  public static ActionListenLiveIdToLiveGamesId actionListenLiveIdToLiveGamesId(
      @NonNull String stationId) {
    // The action's constructor checks the station ID for null, so a null here throws
    // IllegalArgumentException at once rather than at navigation time.
    return new ActionListenLiveIdToLiveGamesId(stationId);
  }

  @NonNull
  public static NavDirections actionListenLiveIdToSettingsId() {
    return new ActionOnlyNavDirections(R.id.action_listenLiveId_to_settingsId);
  }

  @NonNull
  public static NavDirections actionListenLiveIdToPushNotificationsPopupId() {
    return new ActionOnlyNavDirections(R.id.action_listenLiveId_to_pushNotificationsPopupId);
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
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String title,
      @Nullable String description) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightCoveVideo, title, description);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String title,
      @Nullable String description) {
    return MainGraphDirections.actionGlobalBrightcoveId(brightCoveVideo, title, description);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(
      @NonNull String youtubeVideoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(youtubeVideoId);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId(
      ) {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  /**
   * A mutable action: setStationId can replace the station ID after creation, and equals and
   * hashCode follow the current value. Changing it while the object sits in a hash-based
   * collection would therefore leave it under the wrong hash.
   */
  public static class ActionListenLiveIdToLiveGamesId implements NavDirections {
    /**
     * Raw map from argument name to value. The only key ever stored is "stationId", and the
     * constructor always sets it, so every instance has it.
     */
    private final HashMap arguments = new HashMap();

    private ActionListenLiveIdToLiveGamesId(@NonNull String stationId) {
      // @NonNull is only an annotation and is not enforced at run time, so this explicit check is
      // what rejects null.
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
    }

    @NonNull
    public ActionListenLiveIdToLiveGamesId setStationId(@NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned bundle leaves the action
      // untouched. Because the key is always set, the bundle always holds the station ID under
      // "stationId".
      Bundle __result = new Bundle();
      if (arguments.containsKey("stationId")) {
        String stationId = (String) arguments.get("stationId");
        __result.putString("stationId", stationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_listenLiveId_to_liveGamesId;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
      // The cast holds because every write to this key stores a String.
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
      ActionListenLiveIdToLiveGamesId that = (ActionListenLiveIdToLiveGamesId) object;
      // Two actions are equal only if both have or both lack the key, their station IDs are equal
      // (two nulls count as equal), and their action IDs match.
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
      // 31-multiplier hash over the station ID, then the action ID. For a station ID of "a" (hash
      // 97), the first step gives 31 * 1 + 97 = 128, and the result is 31 * 128 + actionId = 3968
      // + actionId.
      result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListenLiveIdToLiveGamesId(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + "}";
    }
  }
}
