/*
 * Groups of CRDTState values by key, in four variants: a plain map and three maps cut off below a
 * limit key. The map and collect methods rebuild the same variant with each value transformed or
 * dropped, keeping its key, limit or n. Only trim enforces a cutoff: Windowed uses its fixed key,
 * while CountLimit and UniqueLimit first work out a limit from the current entries. All cutoffs go
 * through the shared trimMap, and the limit is stored in the result.
 */
package com.welredor.queryengine.state

sealed interface CRDTGroup {
    fun trim(): CRDTGroup

    /**
     * Drops every entry whose key is below [limit]; a null limit keeps the map as it is.
     */
    fun <Key : Comparable<Key>, V> trimMap(limit: Key?, map: Map<Key, V>): Map<Key, V> =
        when (limit) {
            null -> map
            else -> {
                // The copy is sized for the whole input. Equal keys survive, so limit 3 over keys
                // 1, 3 and 5 keeps 3 and 5.
                val slice = HashMap<Key, V>(map.size, 1f)
                for (element in map.entries) {
                    if (element.key >= limit) slice[element.key] = element.value
                }
                slice
            }
        }

    /**
     * Only Unbounded overrides this default, which returns the group unchanged.
     */
    fun clean(): CRDTGroup = this

    fun map(f: (CRDTState) -> CRDTState): CRDTGroup

    /**
     * Keep the original key but filter some values in the group which will return a new group.
     * If a value is filtered out, it is removed from the group and no trims are applied.
     */
    fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup

    fun <K> Map<K, CRDTState>.collect(f: (CRDTState) -> CRDTState?): Map<K, CRDTState> {
        // Keys whose transformed value is null are left out rather than stored as null entries.
        val collection = HashMap<K, CRDTState>(size, 1f)
        forEach { k, v ->
            val value = f(v)
            if (value != null) collection[k] = value
        }
        return collection
    }

    fun isEmpty(): Boolean

    data class Unbounded(
        val value: Map<Any?, CRDTState>,
    ) : CRDTGroup {
        override fun clean(): CRDTGroup =
            collect {
                // States that report isNull are removed from the group, and every remaining state
                // is cleaned in turn.
                if (it.isNull()) null else it.clean()
            }

        override fun isEmpty(): Boolean = value.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup = Unbounded(value.mapValues { (_, v) -> f(v) })

        override fun trim(): CRDTGroup = this

        override fun collect(f: (CRDTState) -> CRDTState?): Unbounded = Unbounded(value.collect(f))
    }

    /**
     * Keeps only the entries whose key is not below [key].
     */
    data class Windowed(
        val key: Comparable<Any>?,
        val group: Map<Comparable<Any>, CRDTState>,
    ) : CRDTGroup {
        /**
         * A set key still counts as non-empty even when the map holds no entries.
         */
        override fun isEmpty(): Boolean = key == null && group.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup = Windowed(key, group.mapValues { (_, v) -> f(v) })

        /**
         * Without a key there is nothing to cut, so the same instance is returned.
         */
        override fun trim(): CRDTGroup = if (key == null) this else Windowed(key, trimMap(this.key, group))

        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup = Windowed(key, group.collect(f))
    }

    /**
     * Keeps the [n] greatest keys once the group holds at least [n] entries.
     */
    data class CountLimit(
        val n: Int,
        val limit: Comparable<Any>?,
        val group: Map<Comparable<Any>, CRDTState>,
    ) : CRDTGroup {
        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup = CountLimit(n, limit, group.mapValues { (_, v) -> f(v) })

        override fun trim(): CRDTGroup {
            val newLimit =
                if (group.size >= n) {
                    // Picks the n-th greatest key. For keys 1 to 5 and n = 3, index 5 - 3 = 2
                    // gives key 3, so keys 3, 4 and 5 are kept.
                    group.asSequence().map { it.key }.sortedBy { it }.elementAt(if (group.size >= n) group.size - n else 0)
                } else {
                    null
                }
            // The computed key is merged with the stored limit through getMax, and the result is
            // both stored and used for trimming.
            val trimmedLimit = getMax(newLimit, limit)
            return CountLimit(n, trimmedLimit, trimMap(trimmedLimit, group))
        }

        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup = CountLimit(n, limit, group.collect(f))
    }

    /**
     * Keeps the greatest keys until their unbounded groups cover [n] unique ids.
     */
    data class UniqueLimit(
        val n: Int,
        val limit: Comparable<Any>?,
        val group: Map<Comparable<Any>, CRDTState>,
    ) : CRDTGroup {
        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup = UniqueLimit(n, limit, group.mapValues { (_, v) -> f(v) })

        override fun trim(): CRDTGroup {
            var limitReached = false
            val uniqueIds = mutableSetOf<Any?>()
            // Walks the keys from greatest to smallest, collecting ids until n distinct ones are
            // seen.
            val sortedGroup = group.toList().sortedByDescending { it.first }
            // Starts from the greatest key, so an empty group yields null.
            val newLimit =
                sortedGroup.fold(sortedGroup.firstOrNull()?.first) { storedLimit, current ->
                    if (limitReached) {
                        // Once n ids are reached, smaller keys no longer move the limit.
                        return@fold storedLimit
                    }

                    // Entries whose state is not an Unbounded group add no ids and leave the limit
                    // where it is.
                    when (val unbounded = current.second.asUnboundedGroup()) {
                        is Unbounded -> {
                            unbounded.value.keys.let { key ->
                                uniqueIds.addAll(key)
                                // For n = 3 and keys 9 {a, b}, 7 {b, c}, 5 {d}, the count reaches
                                // 3 at key 7. The limit becomes 7 and key 5 is trimmed.
                                limitReached = uniqueIds.size >= n
                            }
                            current.first
                        }
                        else -> storedLimit
                    }
                }
            val trimmedLimit = getMax(newLimit, limit)
            return UniqueLimit(n, trimmedLimit, trimMap(trimmedLimit, group))
        }

        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup = UniqueLimit(n, limit, group.collect(f))
    }
}
