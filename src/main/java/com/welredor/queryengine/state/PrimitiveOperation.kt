/*
 * Models four immutable operations, each a data class holding an integer n that defaults to 1 and
 * exposing a fixed Op tag for its kind. Callers can branch on the sealed type or on op, and can
 * change n only through withValue.
 */
package com.welredor.queryengine.state

sealed interface PrimitiveOperation {
  val n: Int

  /**
   * Returns a new instance of the same subclass with n replaced and leaves the receiver unchanged,
   * because every implementation uses the data class copy.
   */
  fun withValue(
    n: Int,
  ): PrimitiveOperation

  val op: Op

  enum class Op {
    ADD,
    MUL,
    MAX,
    MIN,
  }

  data class AddOperation(override val n: Int = 1) : PrimitiveOperation {
    override fun withValue(n: Int): PrimitiveOperation = copy(n = n)

    override val op: Op
      get() = Op.ADD

    override fun toString(): String = "Add(n=$n)"
  }

  data class MulOperation(override val n: Int = 1) : PrimitiveOperation {
    override fun withValue(n: Int): PrimitiveOperation = copy(n = n)

    override val op: Op
      get() = Op.MUL

    override fun toString(): String = "Mul(n=$n)"
  }

  data class MaxOperation(override val n: Int = 1) : PrimitiveOperation {
    override fun withValue(n: Int): PrimitiveOperation = copy(n = n)

    override val op: Op
      get() = Op.MAX

    override fun toString(): String = "Max(n=$n)"
  }

  data class MinOperation(override val n: Int = 1) : PrimitiveOperation {
    override fun withValue(n: Int): PrimitiveOperation = copy(n = n)

    override val op: Op
      get() = Op.MIN

    override fun toString(): String = "Min(n=$n)"
  }
}
