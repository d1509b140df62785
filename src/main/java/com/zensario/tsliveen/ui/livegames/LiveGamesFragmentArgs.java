/*
 * Holds the navigation arguments for the live games screen, which are one required, non-null
 * station id string. Instances come from a Bundle or a SavedStateHandle through the from methods,
 * or from the Builder. The to methods turn an instance back into either container. Every path
 * stores the value in one untyped map under the key "stationId".
 */
package com.zensario.tsliveen.ui.livegames;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LiveGamesFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; the getters cast the stored value back to String.
   */
  private final HashMap arguments = new HashMap();

  private LiveGamesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LiveGamesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LiveGamesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LiveGamesFragmentArgs __result = new LiveGamesFragmentArgs();
    // Sets this class's loader on the bundle before any read, so the bundle can unmarshal its
    // contents with that loader.
    bundle.setClassLoader(LiveGamesFragmentArgs.class.getClassLoader());
    // A missing key and a present but null value both throw IllegalArgumentException, so a
    // returned instance always holds a non-null station id.
    if (bundle.containsKey("stationId")) {
      String stationId;
      stationId = bundle.getString("stationId");
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("stationId", stationId);
    } else {
      throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LiveGamesFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    LiveGamesFragmentArgs __result = new LiveGamesFragmentArgs();
    // Applies the same two checks as fromBundle, but a SavedStateHandle needs no class loader
    // step.
    if (savedStateHandle.contains("stationId")) {
      String stationId;
      stationId = savedStateHandle.get("stationId");
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("stationId", stationId);
    } else {
      throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStationId() {
    // Never null in practice, because each way of building an instance rejects a null station id:
    // either container or either Builder constructor.
    return (String) arguments.get("stationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check keeps a null entry out of the output. Because every instance carries the key,
    // the result round-trips through fromBundle.
    if (arguments.containsKey("stationId")) {
      String stationId = (String) arguments.get("stationId");
      __result.putString("stationId", stationId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("stationId")) {
      String stationId = (String) arguments.get("stationId");
      __result.set("stationId", stationId);
    }
    return __result;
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
    LiveGamesFragmentArgs that = (LiveGamesFragmentArgs) object;
    // Compares key presence first, then compares the values with a null-aware equals.
    if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
      return false;
    }
    if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the id's hash. For the id "a", whose hash is 97, the result is 31
    // * 1 + 97 = 128.
    result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LiveGamesFragmentArgs{"
        + "stationId=" + getStationId()
        + "}";
  }

  /**
   * Builds new argument sets, either from scratch with a station id or as a modified copy of
   * existing arguments.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull LiveGamesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LiveGamesFragmentArgs build() {
      LiveGamesFragmentArgs result = new LiveGamesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStationId(@NonNull String stationId) {
      // Rejects null just as the constructors do, and returns the builder so calls can be chained.
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }
  }
}
