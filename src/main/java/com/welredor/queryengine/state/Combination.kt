/*
 * Defines three ways, Append, Join and Compare, to merge nullable accumulators and to combine two
 * lists of ExtendedAlgebra numbers under a PrimitiveOperation.Op. Each object passes itself to
 * ExtendedAlgebra.map2 as the task key, so the special Failure and Absent rules in flatMap2 apply
 * only to Compare.
 */
package com.welredor.queryengine.state

sealed interface Combination {
  /**
   * Merges one nullable item into a nullable running result, and combine runs only when both are
   * non-null.
   */
  fun <A> maybeTraverse(acc: A?, item: A?, combine: (A, A) -> A): A?

  fun operation(op: PrimitiveOperation.Op, left: List<ExtendedAlgebra<NumberValue>>, right: List<ExtendedAlgebra<NumberValue>>): List<ExtendedAlgebra<NumberValue>>

  object Append: Combination {
    override fun <A> maybeTraverse(acc: A?, item: A?, combine: (A, A) -> A): A? =
      when {
        // A missing item leaves the result unchanged and a missing accumulator adopts the item, so
        // null acts as an identity.
        item == null -> acc
        acc == null -> item
        else -> combine(acc, item)
      }

    override fun operation(op: PrimitiveOperation.Op, left: List<ExtendedAlgebra<NumberValue>>, right: List<ExtendedAlgebra<NumberValue>>): List<ExtendedAlgebra<NumberValue>> =
      when (op) {
        PrimitiveOperation.Op.ADD -> {
          // zip pairs entries by index and drops the extra entries of the longer list, so lists of
          // sizes 3 and 2 give 2 results.
          left.zip(right) { i, j -> ExtendedAlgebra.map2(this, i, j) { a: NumberValue, b: NumberValue -> a.plus(b) } }
        }
        PrimitiveOperation.Op.MUL -> {
          left.zip(right) { i, j -> ExtendedAlgebra.map2(this, i, j) { a: NumberValue, b: NumberValue -> a.times(b) } }
        }
        PrimitiveOperation.Op.MAX -> {
          // Whole lists are ranked by listComparator, not entry by entry; on a tie maxOf returns
          // left.
          maxOf(left, right, listComparator(ExtendedAlgebra.comparator<NumberValue>()))
        }
        PrimitiveOperation.Op.MIN -> {
          minOf(left, right, listComparator(ExtendedAlgebra.comparator<NumberValue>()))
        }
      }

  }

  object Join: Combination {
    override fun <A> maybeTraverse(acc: A?, item: A?, combine: (A, A) -> A): A? =
      when {
        item == null -> acc
        acc == null -> item
        else -> combine(acc, item)
      }

    override fun operation(op: PrimitiveOperation.Op, left: List<ExtendedAlgebra<NumberValue>>, right: List<ExtendedAlgebra<NumberValue>>): List<ExtendedAlgebra<NumberValue>> =
      when (op) {
        PrimitiveOperation.Op.ADD -> {
          // Join turns both ADD and MUL into an entrywise maximum, so Value(2) and Value(5) give
          // Value(5).
          left.zip(right) { i, j -> ExtendedAlgebra.map2(this, i, j) { a: NumberValue, b: NumberValue -> maxOf(a, b) } }
        }
        PrimitiveOperation.Op.MUL -> {
          left.zip(right) { i, j -> ExtendedAlgebra.map2(this, i, j) { a: NumberValue, b: NumberValue -> maxOf(a, b) } }
        }
        PrimitiveOperation.Op.MAX -> {
          maxOf(left, right, listComparator(ExtendedAlgebra.comparator<NumberValue>()))
        }
        PrimitiveOperation.Op.MIN -> {
          minOf(left, right, listComparator(ExtendedAlgebra.comparator<NumberValue>()))
        }
      }
  }

  object Compare: Combination {
    override fun <A> maybeTraverse(acc: A?, item: A?, combine: (A, A) -> A): A? =
      when {
        item == null -> acc
        // Unlike Append and Join, a null accumulator stays null, so once the fold is empty no
        // later item revives it.
        acc == null -> null
        else -> combine(acc, item)
      }

    override fun operation(op: PrimitiveOperation.Op, left: List<ExtendedAlgebra<NumberValue>>, right: List<ExtendedAlgebra<NumberValue>>): List<ExtendedAlgebra<NumberValue>> =
      when (op) {
        PrimitiveOperation.Op.MIN -> {
          // left survives only when it sorts strictly before right
          if (listComparator(ExtendedAlgebra.comparator<NumberValue>()).compare(left, right) < 0) {
            left
          } else {
            // A losing or tied left is replaced by Absent entries, one for each entry of right.
            right.map { ExtendedAlgebra.Absent }
          }
        }
        PrimitiveOperation.Op.MAX -> {
          // left survives only when it sorts strictly after right
          if (listComparator(ExtendedAlgebra.comparator<NumberValue>()).compare(left, right) > 0) {
            left
          } else {
            right.map { ExtendedAlgebra.Absent }
          }
        }
        else -> {
          // keeps each left entry that is greater than its right counterpart
          left.zip(right) { a, b -> if (ExtendedAlgebra.comparator<NumberValue>().compare(a, b) <= 0) ExtendedAlgebra.Absent else a }
        }

      }
  }

}
