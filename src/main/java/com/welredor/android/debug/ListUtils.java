/*
 * Inserts an element at the front of a list, shifting the existing elements back by one.
 */
package com.welredor.android.debug;

import java.util.List;

public abstract class ListUtils {

    public static final <T> void addFirst(List<T> list, T element) {
        list.add(0, element);
    }

}
