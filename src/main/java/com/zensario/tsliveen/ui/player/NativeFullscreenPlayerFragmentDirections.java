/*
 * Navigation actions available from the native fullscreen player. Two actions are local to this
 * screen: one to now playing carrying an array of NowPlayingItem, and an argument-free one to the
 * sleep timer. The global actions are forwarded unchanged to MainGraphDirections. The now-playing
 * action keeps its array in an untyped map and rejects null in both its constructor and its
 * setter. It copies the array into a Bundle under the key nowPlayingItems when getArguments is
 * called, and its equality and hash combine the stored array with the action id.
 */
package com.zensario.tsliveen.ui.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zensario.tsliveen.MainGraphDirections;
import com.zensario.tsliveen.R;
import com.wd.mobile.core.data.model.NowPlayingItem;
import com.wd.mobile.core.domain.video_section.BrightCoveVideo;

import java.util.Arrays;
import java.util.HashMap;

public class NativeFullscreenPlayerFragmentDirections {
  /**
   * Private, so the class is never instantiated; every member is static.
   */
  private NativeFullscreenPlayerFragmentDirections() {
  }

  /**
   * The only way to create the now-playing action from outside, since its constructor is private.
   * A null array throws IllegalArgumentException there.
   */
  @NonNull
  public static ActionNativeFullscreenPlayerIdToNowPlayingId actionNativeFullscreenPlayerIdToNowPlayingId(
      @NonNull NowPlayingItem[] nowPlayingItems) {
    return new ActionNativeFullscreenPlayerIdToNowPlayingId(nowPlayingItems);
  }

  /**
   * Takes no arguments, so the library's ActionOnlyNavDirections is enough: its arguments Bundle
   * is empty and only the resource id identifies the action.
   */
  @NonNull
  public static NavDirections actionNativeFullscreenPlayerIdToSleepTimerId() {
    return new ActionOnlyNavDirections(R.id.action_native_fullscreen_player_id_to_sleep_timer_id);
  }

  /**
   * From here down, every method forwards to the MainGraphDirections method of the same name and
   * returns its result unchanged.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveUrlId actionGlobalBrightcoveUrlId(
      @Nullable BrightCoveVideo brightCoveVideo, @Nullable String hlsUrl,
      @Nullable String videoTitle) {
    return MainGraphDirections.actionGlobalBrightcoveUrlId(brightCoveVideo, hlsUrl, videoTitle);
  }

  @NonNull
  public static NavDirections nativeActionGlobalFullscreenPlayerId() {
    return MainGraphDirections.nativeActionGlobalFullscreenPlayerId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalBrightcoveId actionGlobalBrightcoveId(@Nullable BrightCoveVideo video,
      @Nullable String source, @Nullable String title) {
    return MainGraphDirections.actionGlobalBrightcoveId(video, source, title);
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalVideoId actionGlobalVideoId() {
    return MainGraphDirections.actionGlobalVideoId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalPodcastsDiscoveryId actionGlobalPodcastsDiscoveryId() {
    return MainGraphDirections.actionGlobalPodcastsDiscoveryId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalMessageOverlayId actionGlobalMessageOverlayId() {
    return MainGraphDirections.actionGlobalMessageOverlayId();
  }

  @NonNull
  public static MainGraphDirections.ActionGlobalYoutubePlayerId actionGlobalYoutubePlayerId(@NonNull String videoId) {
    return MainGraphDirections.actionGlobalYoutubePlayerId(videoId);
  }

  @NonNull
  public static NavDirections actionGlobalLandingId() {
    return MainGraphDirections.actionGlobalLandingId();
  }

  @NonNull
  public static NavDirections actionGlobalSchedulesId() {
    return MainGraphDirections.actionGlobalSchedulesId();
  }

  @NonNull
  public static NavDirections actionGlobalListenLiveId() {
    return MainGraphDirections.actionGlobalListenLiveId();
  }

  @NonNull
  public static NavDirections actionGlobalPushNotificationsId() {
    return MainGraphDirections.actionGlobalPushNotificationsId();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsId() {
    return MainGraphDirections.actionGlobalSettingsId();
  }

  @NonNull
  public static NavDirections actionGlobalSponsorFragment() {
    return MainGraphDirections.actionGlobalSponsorFragment();
  }

  /**
   * Carries the now-playing array to the destination; it is only built through the enclosing
   * class's factory method.
   */
  public static class ActionNativeFullscreenPlayerIdToNowPlayingId implements NavDirections {
    /**
     * Raw map keyed by argument name. The key nowPlayingItems is always present, because the
     * constructor puts it and the setter can only replace it with another non-null array.
     */
    private final HashMap arguments = new HashMap();

    private ActionNativeFullscreenPlayerIdToNowPlayingId(@NonNull NowPlayingItem[] nowPlayingItems) {
      if (nowPlayingItems == null) {
        throw new IllegalArgumentException("Argument \"nowPlayingItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nowPlayingItems", nowPlayingItems);
    }

    /**
     * Replaces the stored array and returns this so calls can be chained, rejecting null as the
     * constructor does. The array reference itself is stored, so later changes to its elements
     * show up in the next getArguments call.
     */
    @NonNull
    public ActionNativeFullscreenPlayerIdToNowPlayingId setNowPlayingItems(
        @NonNull NowPlayingItem[] nowPlayingItems) {
      if (nowPlayingItems == null) {
        throw new IllegalArgumentException("Argument \"nowPlayingItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nowPlayingItems", nowPlayingItems);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call. putParcelableArray accepts the array only because
     * NowPlayingItem is a Parcelable, otherwise this would not compile. The containsKey guard
     * always passes, given the constructor.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nowPlayingItems")) {
        NowPlayingItem[] nowPlayingItems = (NowPlayingItem[]) arguments.get("nowPlayingItems");
        __result.putParcelableArray("nowPlayingItems", nowPlayingItems);
      }
      return __result;
    }

    /**
     * The resource id of this action in the navigation graph; equals and hashCode both include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_native_fullscreen_player_id_to_now_playing_id;
    }

    /**
     * Returns the stored array itself, not a copy, cast back from the raw map.
     */
    @NonNull
    public NowPlayingItem[] getNowPlayingItems() {
      return (NowPlayingItem[]) arguments.get("nowPlayingItems");
    }

    /**
     * Two actions are equal when they are the same class, both hold the key, both arrays match and
     * the action ids agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNativeFullscreenPlayerIdToNowPlayingId that = (ActionNativeFullscreenPlayerIdToNowPlayingId) object;
      if (arguments.containsKey("nowPlayingItems") != that.arguments.containsKey("nowPlayingItems")) {
        return false;
      }
      // Arrays are compared with Object.equals, which for arrays means identity, so only the very
      // same array instance matches, even when two arrays hold equal items.
      if (getNowPlayingItems() != null ? !getNowPlayingItems().equals(that.getNowPlayingItems()) : that.getNowPlayingItems() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the array contents, via Arrays.hashCode, with the action id, starting from 1 and
     * multiplying by 31 at each step. With an empty array, Arrays.hashCode gives 1, so result
     * becomes 31 * 1 + 1 = 32, then 31 * 32 + actionId = 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (Arrays.hashCode(getNowPlayingItems()));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The array is concatenated using its default toString, which shows its type and identity hash
     * rather than the items.
     */
    @Override
    public String toString() {
      return "ActionNativeFullscreenPlayerIdToNowPlayingId(actionId=" + getActionId() + "){"
          + "nowPlayingItems=" + getNowPlayingItems()
          + "}";
    }
  }
}
