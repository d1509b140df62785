/*
 * Searches a list forward or backward with a predicate, returning -1 when nothing matches, and
 * repeats a list n times.
 */
package com.zensario.tsliveen.utils

inline fun <reified T> List<T>.findNextIndexOf(
        searchStartPosition: Int,
        block: (T) -> Boolean
): Int {
    for (i in searchStartPosition until this.size) {
        if (block(this[i])) {
            return i
        }
    }
    return -1
}

inline fun <reified T> List<T>.findPreviousIndexOf(
        startingPosition: Int,
        block: (T) -> Boolean
): Int {
    // The start position must be a valid index; a position at or past size fails on the first
    // read.
    for (i in startingPosition downTo 0) {
        if (block(this[i])) {
            return i
        }
    }
    return -1
}

//This will multiply a list. If list is [1,2,3], times(3) will be [1,2,3,1,2,3,1,2,3]
inline fun <reified T> List<T>.times(n: Int): List<T> {
    val newList = arrayListOf<T>()
    repeat(n) {
        newList.addAll(this)
    }
    return newList
}
