/*
 * Holds the two optional navigation arguments for the fullscreen player, a theater id and a screen
 * id, in a string-keyed map, and converts them between Bundle, SavedStateHandle and this form.
 * fromBundle and fromSavedStateHandle always store both keys and put null for a missing one, while
 * Builder stores only the keys whose setters were called. toBundle and toSavedStateHandle always
 * write both keys, so a round trip turns an absent key into a key that is present with a null
 * value. Equality compares whether each key is present as well as its value.
 */
package com.zensario.tsliveen.ui.baseactivity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FullscreenPlayerFragmentArgs
  implements NavArgs
{
  /**
   * Keys are the literal strings used in bundles; a key may be absent or present with a null
   * value, and equals treats these two cases as different.
   */
  private final HashMap arguments = new HashMap();
  
  private FullscreenPlayerFragmentArgs() {}
  
  private FullscreenPlayerFragmentArgs(HashMap argumentsMap)
  {
    // Copies the entries, so later Builder setter calls do not change an instance that was already
    // built.
    arguments.putAll(argumentsMap);
  }
  
  @NonNull
  public static FullscreenPlayerFragmentArgs fromBundle(@NonNull Bundle bundle)
  {
    FullscreenPlayerFragmentArgs args = new FullscreenPlayerFragmentArgs();
    // Set before any read so that unparcelling the bundle uses this class's loader.
    bundle.setClassLoader(FullscreenPlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("theaterId"))
    {
      String theaterId = bundle.getString("theaterId");
      args.arguments.put("theaterId", theaterId);
    }
    else
    {
      // A missing key is stored as null rather than left out, so args built from a bundle without
      // theaterId still report the key as present.
      args.arguments.put("theaterId", null);
    }
    if (bundle.containsKey("screenId"))
    {
      String screenId = bundle.getString("screenId");
      args.arguments.put("screenId", screenId);
      return args;
    }
    args.arguments.put("screenId", null);
    return args;
  }
  
  @NonNull
  public static FullscreenPlayerFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle)
  {
    FullscreenPlayerFragmentArgs args = new FullscreenPlayerFragmentArgs();
    if (handle.contains("theaterId"))
    {
      // The cast throws ClassCastException if the handle holds something other than a String under
      // this key.
      String theaterId = (String)handle.get("theaterId");
      args.arguments.put("theaterId", theaterId);
    }
    else
    {
      args.arguments.put("theaterId", null);
    }
    if (handle.contains("screenId"))
    {
      String screenId = (String)handle.get("screenId");
      args.arguments.put("screenId", screenId);
      return args;
    }
    args.arguments.put("screenId", null);
    return args;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if ((object != null) && (getClass() == object.getClass()))
    {
      FullscreenPlayerFragmentArgs other = (FullscreenPlayerFragmentArgs)object;
      // Builder-made args can lack a key that bundle-made args hold as null; this check makes
      // those two unequal even though both getters return null.
      if (arguments.containsKey("theaterId") != other.arguments.containsKey("theaterId")) {
        return false;
      }
      if (getTheaterId() != null ? !getTheaterId().equals(other.getTheaterId()) : other.getTheaterId() != null) {
        return false;
      }
      if (arguments.containsKey("screenId") != other.arguments.containsKey("screenId")) {
        return false;
      }
      if (getScreenId() != null ? !getScreenId().equals(other.getScreenId()) : other.getScreenId() != null) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  @Nullable
  public String getScreenId()
  {
    return (String)arguments.get("screenId");
  }
  
  @Nullable
  public String getTheaterId()
  {
    return (String)arguments.get("theaterId");
  }
  
  @Override
  public int hashCode()
  {
    int defaultHash = 0;
    int theaterHash;
    if (getTheaterId() != null) {
      theaterHash = getTheaterId().hashCode();
    } else {
      theaterHash = 0;
    }
    int screenHash = defaultHash;
    if (getScreenId() != null) {
      screenHash = getScreenId().hashCode();
    }
    // Key presence is ignored here, which keeps the hashes of equal objects equal. With both ids
    // null the result is (0 + 31) * 31 + 0 = 961.
    return (theaterHash + 31) * 31 + screenHash;
  }
  
  @NonNull
  public Bundle toBundle()
  {
    Bundle bundle = new Bundle();
    if (arguments.containsKey("theaterId"))
    {
      bundle.putString("theaterId", (String)arguments.get("theaterId"));
    }
    else
    {
      // Writing null for an absent key means the returned bundle always contains both keys.
      bundle.putString("theaterId", null);
    }
    if (arguments.containsKey("screenId"))
    {
      bundle.putString("screenId", (String)arguments.get("screenId"));
    }
    else
    {
      bundle.putString("screenId", null);
    }
    return bundle;
  }
  
  @NonNull
  public SavedStateHandle toSavedStateHandle()
  {
    SavedStateHandle handle = new SavedStateHandle();
    if (arguments.containsKey("theaterId"))
    {
      handle.set("theaterId", (String)arguments.get("theaterId"));
    }
    else
    {
      handle.set("theaterId", null);
    }
    if (arguments.containsKey("screenId"))
    {
      handle.set("screenId", (String)arguments.get("screenId"));
    }
    else
    {
      handle.set("screenId", null);
    }
    return handle;
  }
  
  @Override
  public String toString()
  {
    return "FullscreenPlayerFragmentArgs{theaterId=" + getTheaterId() + ", screenId=" + getScreenId() + "}";
  }
  
  public static final class Builder
  {
    private final HashMap arguments = new HashMap();
    
    /**
     * Starts from a copy of the original's entries, including keys mapped to null, so changes made
     * here leave the original untouched.
     */
    public Builder(@NonNull FullscreenPlayerFragmentArgs original)
    {
      arguments.putAll(original.arguments);
    }
    
    public Builder() {}
    
    @NonNull
    public FullscreenPlayerFragmentArgs build()
    {
      return new FullscreenPlayerFragmentArgs(arguments);
    }
    
    @Nullable
    public String getScreenId()
    {
      return (String)arguments.get("screenId");
    }
    
    @Nullable
    public String getTheaterId()
    {
      return (String)arguments.get("theaterId");
    }
    
    @NonNull
    public Builder setScreenId(@Nullable String screenId)
    {
      arguments.put("screenId", screenId);
      return this;
    }
    
    @NonNull
    public Builder setTheaterId(@Nullable String theaterId)
    {
      arguments.put("theaterId", theaterId);
      return this;
    }
  }
}
