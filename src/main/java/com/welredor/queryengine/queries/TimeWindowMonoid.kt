/*
 * Merges two time-window states. The new cutoff is the larger non-null lower bound. Buckets below
 * the cutoff are discarded, and values sharing a bucket are combined with the inner monoid.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState

internal class TimeWindowMonoid(
  override val identity: Any,
  private val query: Query
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Any {
    val right = b as TimeWindowMonoidState
    val left = a as TimeWindowMonoidState
    // When both bounds are null the cutoff is Long.MIN_VALUE, which keeps every bucket; when one
    // is null, the other is used.
    val l =
      if ((left.n != null) || (right.n != null)) {
        if ((left.n == null) && (right.n != null)) {
          right.n
        } else {
          if ((left.n != null) && (right.n == null)) {
            left.n
          } else {
            if ((left.n != null) && (right.n != null)) {
              maxOf(left.n, right.n)
            } else {
              Long.MIN_VALUE
            }
          }
        }
      } else {
        Long.MIN_VALUE
      }
    // Keys are taken from both sides, so a bucket present on only one side is appended to the
    // inner identity.
    val map = (left.m.keys.asSequence().filter { (it as Number).toLong() >= l }.toSet() union
      right.m.keys.asSequence().filter { (it as Number).toLong() >= l }
      .toSet()).map {
      it as Long to
      query.queryMonoid.append(left.m[it] ?: query.queryMonoid.identity,
        right.m[it] ?: query.queryMonoid.identity)
    }.filter {
      // Buckets whose merged value equals the inner identity are removed; for example, a count of
      // 0L under LongSumMonoid(0L).
      it.second != query.queryMonoid.identity
    }
    return TimeWindowMonoidState(l, map.toMap())
  }
}
