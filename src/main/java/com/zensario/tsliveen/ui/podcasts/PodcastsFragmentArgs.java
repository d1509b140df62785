package com.zensario.tsliveen.ui.podcasts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PodcastsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PodcastsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PodcastsFragmentArgs __result = new PodcastsFragmentArgs();
    bundle.setClassLoader(PodcastsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("brandId")) {
      String brandId;
      brandId = bundle.getString("brandId");
      __result.arguments.put("brandId", brandId);
    } else {
      __result.arguments.put("brandId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PodcastsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PodcastsFragmentArgs __result = new PodcastsFragmentArgs();
    if (savedStateHandle.contains("brandId")) {
      String brandId;
      brandId = savedStateHandle.get("brandId");
      __result.arguments.put("brandId", brandId);
    } else {
      __result.arguments.put("brandId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBrandId() {
    return (String) arguments.get("brandId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("brandId")) {
      String brandId = (String) arguments.get("brandId");
      __result.putString("brandId", brandId);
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
    PodcastsFragmentArgs that = (PodcastsFragmentArgs) object;
    if (arguments.containsKey("brandId") != that.arguments.containsKey("brandId")) {
      return false;
    }
    if (getBrandId() != null ? !getBrandId().equals(that.getBrandId()) : that.getBrandId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getBrandId() != null ? getBrandId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PodcastsFragmentArgs(){"
        + "brandId=" + getBrandId()
        + "}";
  }
}
