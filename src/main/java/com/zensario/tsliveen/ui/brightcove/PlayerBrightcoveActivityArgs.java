package com.zensario.tsliveen.ui.brightcove;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.wd.mobile.core.domain.video_section.BrightCoveVideo;
import java.io.Serializable;
import java.util.HashMap;

public class PlayerBrightcoveActivityArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlayerBrightcoveActivityArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerBrightcoveActivityArgs fromBundle(@NonNull Bundle bundle) {
    PlayerBrightcoveActivityArgs __result = new PlayerBrightcoveActivityArgs();
    bundle.setClassLoader(PlayerBrightcoveActivityArgs.class.getClassLoader());
    if (bundle.containsKey("stationId")) {
      String stationId;
      stationId = bundle.getString("stationId");
      __result.arguments.put("stationId", stationId);
    } else {
      __result.arguments.put("stationId", null);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("video")) {
      BrightCoveVideo video;
      video = (BrightCoveVideo) bundle.get("video");
      __result.arguments.put("video", video);
    } else {
      __result.arguments.put("video", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerBrightcoveActivityArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PlayerBrightcoveActivityArgs __result = new PlayerBrightcoveActivityArgs();
    if (savedStateHandle.contains("stationId")) {
      String stationId;
      stationId = savedStateHandle.get("stationId");
      __result.arguments.put("stationId", stationId);
    } else {
      __result.arguments.put("stationId", null);
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (savedStateHandle.contains("video")) {
      BrightCoveVideo video;
      video = savedStateHandle.get("video");
      __result.arguments.put("video", video);
    } else {
      __result.arguments.put("video", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getStationId() {
    return (String) arguments.get("stationId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BrightCoveVideo getVideo() {
    return (BrightCoveVideo) arguments.get("video");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("stationId")) {
      String stationId = (String) arguments.get("stationId");
      __result.putString("stationId", stationId);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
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
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlayerBrightcoveActivityArgs that = (PlayerBrightcoveActivityArgs) object;
    if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
      return false;
    }
    if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("video") != that.arguments.containsKey("video")) {
      return false;
    }
    if (getVideo() != null ? !getVideo().equals(that.getVideo()) : that.getVideo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getVideo() != null ? getVideo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayerBrightcoveActivityArgs(){"
        + "stationId=" + getStationId()
        + ", title=" + getTitle()
        + ", video=" + getVideo()
        + "}";
  }
}
