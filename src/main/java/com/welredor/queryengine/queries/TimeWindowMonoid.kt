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
    val b1 = b as TimeWindowMonoidState
    val a1 = a as TimeWindowMonoidState
    // The cutoff is the larger of the two lowest-bucket indices. If neither side has one,
    // Long.MIN_VALUE keeps every bucket.
    val l =
      if ((a1.n != null) || (b1.n != null)) {
        if ((a1.n == null) && (b1.n != null)) {
          b1.n
        } else {
          if ((a1.n != null) && (b1.n == null)) {
            a1.n
          } else {
            if ((a1.n != null) && (b1.n != null)) {
              maxOf(a1.n, b1.n)
            } else {
              Long.MIN_VALUE
            }
          }
        }
      } else {
        Long.MIN_VALUE
      }
    // Keys below the cutoff are discarded from both sides before merging. For example, cutoff 90
    // drops bucket 89.
    val map = (a1.m.keys.asSequence().filter { (it as Number).toLong() >= l }.toSet() union
      b1.m.keys.asSequence().filter { (it as Number).toLong() >= l }
      .toSet()).map {
      it as Long to
      query.queryMonoid.append(a1.m[it] ?: query.queryMonoid.identity,
        b1.m[it] ?: query.queryMonoid.identity)
    }.filter {
      // Buckets equal to the identity are dropped so that empty buckets do not accumulate.
      it.second != query.queryMonoid.identity
    }
    return TimeWindowMonoidState(l, map.toMap())
  }
}
