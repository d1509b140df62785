package util;

import java.util.ArrayList;
import java.util.Collection;

/** Collection checks used across the Serendipity SDK. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasItems(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }
}
