/*
 * Trivial monoid whose append ignores both arguments and returns Unit.
 */
package com.welredor.queryengine.queries

internal class UnitLookalikeMonoid(
  override val identity: Any
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Unit {
  }
}
