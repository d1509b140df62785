/*
 * Orders key and state pairs by key alone, ignoring the attached state.
 */
package com.welredor.queryengine.state

class KeyComparator : Comparator<Pair<Comparable<Any>, CRDTState?>> {
  override fun compare(a: Pair<Comparable<Any>, CRDTState?>, b: Pair<Comparable<Any>, CRDTState?>) =
    compareValues(a.first, b.first)
}
