/*
 * Carries the single required argument of the now-playing screen, an array of NowPlayingItem
 * stored under the key "nowPlayingItems". Instances come from fromBundle or fromSavedStateHandle,
 * or from Builder, and are written back with toBundle or toSavedStateHandle. Every path keeps the
 * value in one raw HashMap. The read paths and Builder reject a missing or null array with
 * IllegalArgumentException, so getNowPlayingItems returns non-null for instances they produce.
 */
package com.zensario.tsliveen.ui.player.now_playing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.wd.mobile.core.data.model.NowPlayingItem;

import java.util.Arrays;
import java.util.HashMap;

public class NowPlayingFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name. The only key used is "nowPlayingItems", and its value is
     * cast back to NowPlayingItem[] whenever it is read.
     */
    private final HashMap arguments = new HashMap();

    private NowPlayingFragmentArgs() {
    }

    /**
     * Copies the builder's map entries, so later Builder changes do not affect this instance. The
     * array itself is shared, not copied.
     */
    private NowPlayingFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NowPlayingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NowPlayingFragmentArgs __result = new NowPlayingFragmentArgs();
        // Setting the class loader lets the Bundle unparcel NowPlayingItem objects, which the
        // default loader may not resolve.
        bundle.setClassLoader(NowPlayingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("nowPlayingItems")) {
            NowPlayingItem[] nowPlayingItems;
            // getParcelableArray yields a Parcelable[], which cannot be cast to NowPlayingItem[],
            // so the elements are copied into a new typed array instead. System.arraycopy throws
            // ArrayStoreException if any element is not a NowPlayingItem.
            Parcelable[] __array = bundle.getParcelableArray("nowPlayingItems");
            if (__array != null) {
                nowPlayingItems = new NowPlayingItem[__array.length];
                System.arraycopy(__array, 0, nowPlayingItems, 0, __array.length);
            } else {
                nowPlayingItems = null;
            }
            // Reached when the key is present but holds null. An array of length zero passes this
            // check.
            if (nowPlayingItems == null) {
                throw new IllegalArgumentException("Argument \"nowPlayingItems\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("nowPlayingItems", nowPlayingItems);
        } else {
            throw new IllegalArgumentException("Required argument \"nowPlayingItems\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NowPlayingFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        NowPlayingFragmentArgs __result = new NowPlayingFragmentArgs();
        // Unlike fromBundle, no copy is made here: the stored value must already be a
        // NowPlayingItem[], and any other array type fails with ClassCastException at the
        // assignment.
        if (savedStateHandle.contains("nowPlayingItems")) {
            NowPlayingItem[] nowPlayingItems;
            nowPlayingItems = savedStateHandle.get("nowPlayingItems");
            if (nowPlayingItems == null) {
                throw new IllegalArgumentException("Argument \"nowPlayingItems\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("nowPlayingItems", nowPlayingItems);
        } else {
            throw new IllegalArgumentException("Required argument \"nowPlayingItems\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NowPlayingItem[] getNowPlayingItems() {
        return (NowPlayingItem[]) arguments.get("nowPlayingItems");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only if it is present, so an args object without it yields an empty
        // Bundle.
        if (arguments.containsKey("nowPlayingItems")) {
            NowPlayingItem[] nowPlayingItems = (NowPlayingItem[]) arguments.get("nowPlayingItems");
            __result.putParcelableArray("nowPlayingItems", nowPlayingItems);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("nowPlayingItems")) {
            NowPlayingItem[] nowPlayingItems = (NowPlayingItem[]) arguments.get("nowPlayingItems");
            __result.set("nowPlayingItems", nowPlayingItems);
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
        NowPlayingFragmentArgs that = (NowPlayingFragmentArgs) object;
        if (arguments.containsKey("nowPlayingItems") != that.arguments.containsKey(
                "nowPlayingItems")) {
            return false;
        }
        // Compares the arrays with equals, which for Java arrays means reference identity.
        // hashCode, however, uses Arrays.hashCode over the contents, so two instances holding
        // separate arrays of equal items are unequal yet hash the same.
        if (getNowPlayingItems() != null ? !getNowPlayingItems().equals(
                that.getNowPlayingItems()) : that.getNowPlayingItems() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 31 and adds the array's content hash. A null array
        // contributes 0, giving 31.
        int result = 1;
        result =
                31 * result + (Arrays.hashCode(getNowPlayingItems()));
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // The array is concatenated directly, so the output shows the array's type and identity
        // hash rather than its items.
        return
                "NowPlayingFragmentArgs{"
                        +
                        "nowPlayingItems="
                        + getNowPlayingItems()
                        +
                        "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull NowPlayingItem[] nowPlayingItems) {
            if (nowPlayingItems == null) {
                throw new IllegalArgumentException("Argument \"nowPlayingItems\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("nowPlayingItems", nowPlayingItems);
        }

        /**
         * Copies the entries of an existing args object, including the same array reference, so
         * the values can be replaced with setNowPlayingItems and rebuilt.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull NowPlayingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public NowPlayingFragmentArgs build() {
            // build can be called repeatedly, and each result takes its own copy of the map.
            NowPlayingFragmentArgs result = new NowPlayingFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setNowPlayingItems(@NonNull NowPlayingItem[] nowPlayingItems) {
            if (nowPlayingItems == null) {
                throw new IllegalArgumentException("Argument \"nowPlayingItems\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("nowPlayingItems", nowPlayingItems);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public NowPlayingItem[] getNowPlayingItems() {
            return (NowPlayingItem[]) arguments.get("nowPlayingItems");
        }
    }
}
