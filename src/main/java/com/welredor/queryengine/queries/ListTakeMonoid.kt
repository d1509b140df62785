package com.welredor.queryengine.queries

internal class ListTakeMonoid(
  override val identity: Any,
  private val number: Number
): QueryMonoid {

  // Keeps the first elements seen, up to the limit.
  override fun append(
    a: Any?,
    b: Any?
  ): Any {
    val list = a as List<*>
    val next = b as List<*>
    val limit = number.toInt()
    // For example, limit 3 with a [1, 2] and b [3, 4] gives [1, 2, 3]. A limit of 0 or less
    // returns a unchanged.
    return if (limit > list.size) list + next.take(limit - list.size) else list
  }
}
