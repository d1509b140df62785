/*
 * Concatenates two lists and keeps only the last number elements; for example, [1,2] plus [3] with
 * number 2 gives [2,3].
 */
package com.welredor.queryengine.queries

internal class LastNMonoid(
  override val identity: Any,
  private val number: Number
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Any =
    (a as List<*> + b as List<*>).takeLast(number.toInt())
}
