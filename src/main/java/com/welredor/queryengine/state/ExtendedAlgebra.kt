/*
 * Models a result that is a Value, an Absent marker or a Failure carrying a message, with rules to
 * combine and order the three cases. Combination's list operations rely on map2 and comparator to
 * merge and rank entries.
 */
package com.welredor.queryengine.state

import java.util.Comparator

sealed interface ExtendedAlgebra<out A> {
  /**
   * Absent and Failure carry no payload of type A, so they are returned as is and f never runs.
   */
  fun <B : Any> map(f: (A) -> B): ExtendedAlgebra<B> = when (this) {
    is Absent -> this
    is Failure -> this
    is Value -> Value(f(v))
  }

  fun value(): A? = when (this) {
    is Value -> v
    else -> null
  }

  data class Value<out A : Any>(val v: A) : ExtendedAlgebra<A>

  data class Failure(val error: String) : ExtendedAlgebra<Nothing> {
    override fun toString(): String = "Error(error=$error)"
  }

  object Absent : ExtendedAlgebra<Nothing>

  companion object {

    fun <A : Any> create(o: A?): ExtendedAlgebra<A> = if(o == null)  Absent else Value(o)

    fun <A : Any> flatMap2(taskKey: Combination, e1: ExtendedAlgebra<A>, e2: ExtendedAlgebra<A>, exists: (A, A) -> ExtendedAlgebra<A>): ExtendedAlgebra<A> = when {
      // Under Compare, two Failures keep e1 only when its message sorts higher and give Absent
      // when it sorts lower; equal messages fall through to the general rules.
      taskKey == Combination.Compare && e1 is Failure && e2 is Failure && e1.error > e2.error -> e1
      taskKey == Combination.Compare && e1 is Failure && e2 is Failure && e1.error < e2.error -> Absent
      taskKey == Combination.Compare && e2 is Absent -> e1
      taskKey == Combination.Compare && e1 is Absent -> Absent
      else -> when (e1) {
        is Value -> when (e2) {
          is Value -> exists(e1.v, e2.v)
          is Absent -> e1
          is Failure -> e2
        }
        is Absent -> e2
        is Failure -> if (e2 is Failure) Failure(maxOf(e1.error, e2.error)) else e1
      }
    }

    fun <A : Any> map2(taskKey: Combination, e1: ExtendedAlgebra<A>, e2: ExtendedAlgebra<A>, f: (A, A) -> A): ExtendedAlgebra<A> {
      return flatMap2<A>(taskKey, e1, e2) { e1: A, e2: A ->
        Value(f(e1, e2))
      }
    }

    fun <A : Comparable<A>> comparator(): Comparator<ExtendedAlgebra<A>> {
      // Orders Absent before Value before Failure, comparing Values by natural order and Failures
      // by message.
      return Comparator<ExtendedAlgebra<A>> { aa, bb ->  when(aa){
        is Absent -> when(bb){
          is Absent -> 0
          is Failure -> -1
          is Value -> -1
        }
        is Failure -> when(bb){
          is Absent -> 1
          is Failure -> compareValues(aa.error, bb.error)
          is Value -> 1
        }
        is Value -> when(bb){
          is Absent -> 1
          is Failure -> -1
          is Value -> compareValues(aa.v, bb.v)
        }
      }
      }
    }
  }

}
