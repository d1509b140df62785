/*
 * append discards both inputs and yields Unit; only identity comes from the caller.
 */
package com.welredor.queryengine.queries

internal class UnitMonoid(
  override val identity: Any
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Unit {
  }
}
