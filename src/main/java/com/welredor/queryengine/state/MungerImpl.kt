/*
 * Merges two CRDT states under one of three combination modes by walking both value trees in step.
 * Each entry point hands the states to combineImpl, whose pairing callback goes through
 * combineNodes; that checks that the primitive commands match and passes the payloads to
 * combinePayloads. Keyed groups are merged by sorting each side's entries by key and zipping them
 * in one ordered pass, recursing into the nested state under each key. Numeric tuples are combined
 * layer by layer as the commands direct, with trailing absent layers trimmed. Mismatched payload
 * kinds, group kinds, counts or commands yield a Failure value, and an empty node merge comes back
 * as null, which combineImpl turns into Absent.
 */
package com.welredor.queryengine.state

import kotlin.math.max

/**
 * Holds no state: join, append and delta differ only in the Combination they pass to combineImpl
 * and combineNodes, and each starts with no commands, so a node falls back on its own.
 */
object MungerImpl : CRDTMerger {

  /**
   * Merge two algebraic data types.
   */
  override fun join(x: CRDTState, y: CRDTState): CRDTState =
    combineImpl(Combination.Join, x, y) { j1, j2 ->
      combineNodes(Combination.Join, ExtendedAlgebra.Value(j1), ExtendedAlgebra.Value(j2), null)
    }

  /**
   * Merge two algebraic data types.
   */
  override fun append(x: CRDTState, y: CRDTState): CRDTState =
    combineImpl(Combination.Append, x, y) { j1, j2 ->
      combineNodes(Combination.Append, ExtendedAlgebra.Value(j1), ExtendedAlgebra.Value(j2), null)
    }

  /**
   * Combine two algebraic data types with the delta combination.
   */
  override fun delta(x: CRDTState, y: CRDTState): CRDTState =
    combineImpl(Combination.Compare, x, y) { j1, j2 ->
      combineNodes(Combination.Compare, ExtendedAlgebra.Value(j1), ExtendedAlgebra.Value(j2), null)
    }

  /**
   * A node whose payload is an empty Tuple and which carries no commands collapses to Absent;
   * otherwise each held value is passed through Versioned.clean() via map.
   */
  private fun clean(s: ExtendedAlgebra<Versioned>): ExtendedAlgebra<Versioned> {
    val value = s.value()
    val payload = value?.payload
    val commands = value?.commands

    return when {
      payload is Payload.Tuple && payload.isEmpty() && commands == null -> ExtendedAlgebra.Absent
      else -> s.map { it.clean() }
    }
  }

  /**
   * True iff a state is empty.
   */
  fun isEmptyAlgebra(x: ExtendedAlgebra<Versioned>): Boolean =
    x == ExtendedAlgebra.Absent || x.value()?.payload?.isEmpty() ?: false

  /**
   * Both sides must carry equal commands, and the payload merge uses the node's own commands, or
   * the inherited ones when it has none. An empty merge returns null so callers can drop the
   * entry; anything else is cleaned.
   */
  private fun combineNodes(
    combination: Combination,
    a: ExtendedAlgebra<Versioned>,
    b: ExtendedAlgebra<Versioned>,
    commands: PrimitiveCommands?
  ): ExtendedAlgebra<Versioned>? {
    val s =
      ExtendedAlgebra.flatMap2(
        combination,
        a,
        b
      ) { first: Versioned, second: Versioned ->
        if (first.commands == second.commands) {
          // The same Combination is passed twice: once for recursion into groups and once as t for
          // the tuple layers.
          combinePayloads(
            combination,
            combination,
            first.commands ?: commands,
            first.payload,
            second.payload
          )
            .map {
              // The merged node keeps first.commands, equal to second.commands here, even when the
              // payload was merged with the inherited commands.
              Versioned(
                first.commands,
                it
              )
            }
        } else {
          ExtendedAlgebra.Failure("Non matching primitive strings")
        }
      }

    return when {
      // isEmptyAlgebra is true for Absent or an empty payload; a node whose value() or payload is
      // null counts as not empty, so it goes on to clean.
      isEmptyAlgebra(s) -> null
      else -> clean(s)
    }
  }

  /**
   * Dispatches on the payload kinds, which must match: groups recurse per key through maybeRecurse
   * and are trimmed, tuples are combined layer by layer, and any other pairing, including a null
   * payload, gives Failure.
   */
  private fun combinePayloads(
    combination: Combination,
    t: Combination,
    commands: PrimitiveCommands?,
    one: Payload?,
    two: Payload?
  ): ExtendedAlgebra<Payload> =
    when {
      one is Payload.Group && two is Payload.Group -> combineGroups(
        one.value,
        two.value
      ) { s1, s2 ->
        maybeRecurse(combination, commands, s1?.state, s2?.state)?.let { CRDTState(it) }
      }.map { Payload.Group(it.trim()) as Payload }
      one is Payload.NumericGroup && two is Payload.NumericGroup -> combineGroups(one.value, two.value) { s1, s2 ->
        maybeRecurse(combination, commands, s1?.state, s2?.state)?.let { CRDTState(it) }
      }.map { Payload.NumericGroup(it.trim()) as Payload }
      // With no commands in scope the list is empty, so operateLayers applies MAX to every layer.
      one is Payload.Tuple && two is Payload.Tuple ->
        ExtendedAlgebra.Value(
          Payload.Tuple(
            takeUntilEmpty(
              combination = t,
              commands = commands?.value.orEmpty(),
              xs = one.value,
              ys = two.value
            )
          )
        )
      else -> ExtendedAlgebra.Failure("non matching payloads")
    }

  /**
   * The callback dereferences both sides with !!, so it throws NullPointerException if
   * maybeTraverse calls it with a missing side.
   */
  private fun maybeRecurse(
    combination: Combination,
    commands: PrimitiveCommands?,
    x: ExtendedAlgebra<Versioned>?,
    y: ExtendedAlgebra<Versioned>?
  ) = combination.maybeTraverse<ExtendedAlgebra<Versioned>?>(x, y) { a1, a2 ->
    combineNodes(combination, a1!!, a2!!, commands)
  }

  /**
   * Drops only trailing Absent layers; Absent entries before the last present one stay. For [V1,
   * Absent, V2, Absent, Absent] the backward scan stops at index 2 and keeps three entries, and an
   * all-Absent result becomes empty.
   */
  private fun takeUntilEmpty(
    combination: Combination,
    commands: List<PrimitiveOperation>,
    xs: List<ExtendedAlgebra<NumberValue>>,
    ys: List<ExtendedAlgebra<NumberValue>>
  ): List<ExtendedAlgebra<NumberValue>> {
    val result = operateLayers(combination, commands, xs, ys)

    return if (result.isNotEmpty()) {
      val iterator = result.listIterator(result.size)

      while (iterator.hasPrevious()) {
        val a = iterator.previous()

        // After previous(), nextIndex() is the index of the element just returned, so take keeps
        // that element and everything before it.
        if (a !is ExtendedAlgebra.Absent) return result.take(iterator.nextIndex() + 1)
      }

      emptyList()
    } else {
      emptyList()
    }
  }

  /**
   * Applies each command's operation to its layers; the layers left after the last command are combined with MAX.
   */
  private fun operateLayers(
    combination: Combination,
    commands: List<PrimitiveOperation>,
    xs: List<ExtendedAlgebra<NumberValue>>,
    ys: List<ExtendedAlgebra<NumberValue>>
  ): List<ExtendedAlgebra<NumberValue>> {
    // Recursion depth equals the number of commands, and each command consumes n layers from both
    // sides. With one command of n = 2, three layers in xs and one in ys, its op gets [x0, x1] and
    // [y0, Absent], then MAX gets [x2] and [].
    return when {
      commands.isEmpty() -> combination.operation(PrimitiveOperation.Op.MAX, xs, ys)
      else -> {
        val command = commands.first()
        val split1 = splitAt(command.n, xs)
        val split2 = splitAt(command.n, ys)
        val operation = combination.operation(command.op, split1.first, split2.first)

        // Each command's output precedes the output of the remaining commands, so the layer order
        // follows the command order.
        val result = operation.toMutableList()
        result.addAll(
          operateLayers(
            combination,
            commands.subList(1, commands.size),
            split1.second,
            split2.second
          )
        )

        result
      }
    }
  }

  /**
   * Returns the first n layers and the rest; a shorter list is padded with Absent to exactly n, so
   * both sides reach a command's operation with equal lengths. With n = 3 and one element the
   * result is [e, Absent, Absent] and an empty rest. A negative n reaches ArrayList(n), which
   * throws IllegalArgumentException.
   */
  private fun splitAt(n: Int, list: List<ExtendedAlgebra<NumberValue>>): Pair<List<ExtendedAlgebra<NumberValue>>, List<ExtendedAlgebra<NumberValue>>> {
    if (list.size == n) {
      return Pair(list, EMPTY)
    } else if (list.size < n) {
      val rt = ArrayList<ExtendedAlgebra<NumberValue>>(n)
      val diff = n - list.size

      for (e in list) {
        rt.add(e)
      }

      for (i in 0 until diff) {
        rt.add(ExtendedAlgebra.Absent)
      }

      return Pair(rt, EMPTY)
    } else {
      val first = ArrayList<ExtendedAlgebra<NumberValue>>(n)
      val second = ArrayList<ExtendedAlgebra<NumberValue>>(max(0, list.size - n))
      // invariant: list.size > n
      // first ++ second == list
      for (i in 0 until n) {
        first.add(list[i])
      }

      for (i in n until list.size) {
        second.add(list[i])
      }

      return Pair(first, second)
    }
  }

  /**
   * Both groups must be the same kind, and limited kinds must share n; a null or mismatched group
   * gives Failure. Windowed and limited groups keep the getMax of the two keys or limits, and
   * combineMaps gives null when every entry was dropped.
   */
  private fun combineGroups(
    a: CRDTGroup?,
    b: CRDTGroup?,
    m: (CRDTState?, CRDTState?) -> CRDTState?
  ): ExtendedAlgebra<CRDTGroup> {
    return when {
      a is CRDTGroup.Unbounded && b is CRDTGroup.Unbounded -> combineMaps(m, a.value.keyed(), b.value.keyed())
        .let { maybeConstructor -> ExtendedAlgebra.create(maybeConstructor?.toUnboundedGroup()) }
      a is CRDTGroup.Windowed && b is CRDTGroup.Windowed -> combineMaps(m, a.group, b.group)
        .let { maybeConstructor ->
          ExtendedAlgebra.create(
            maybeConstructor?.toWindowedGroup(
              getMax(
                a.key,
                b.key
              )
            )
          )
        }
      a is CRDTGroup.CountLimit && b is CRDTGroup.CountLimit -> if (a.n == b.n) {
        // A null or empty merge becomes Absent here instead of going to create.
        combineMaps(m, a.group, b.group)
          .let { maybeConstructor ->
            if (maybeConstructor?.isEmpty() != false) {
              ExtendedAlgebra.Absent
            } else {
              ExtendedAlgebra.create(
                maybeConstructor.toCountLimitGroup(
                  a.n,
                  getMax(
                    a.limit,
                    b.limit
                  )
                )
              )
            }
          }
      } else {
        ExtendedAlgebra.Failure("non matching counts")
      }
      a is CRDTGroup.UniqueLimit && b is CRDTGroup.UniqueLimit -> if (a.n == b.n) {
        combineMaps(m, a.group, b.group)
          .let { maybeConstructor ->
            if (maybeConstructor?.isEmpty() != false) {
              ExtendedAlgebra.Absent
            } else {
              ExtendedAlgebra.create(
                maybeConstructor.toUniqueLimitGroup(
                  a.n,
                  getMax(
                    a.limit,
                    b.limit
                  )
                )
              )
            }
          }
      } else {
        ExtendedAlgebra.Failure("non matching counts")
      }
      else -> ExtendedAlgebra.Failure("non matching group types")
    }
  }

  /**
   * Shared empty rest that splitAt returns when nothing remains past n.
   */
  private val EMPTY = listOf<ExtendedAlgebra<NumberValue>>()

  /**
   * Keys whose merge function returns null are dropped, and a merge with no surviving keys is
   * reported as null rather than as an empty map.
   */
  private fun combineMaps(
    m: (CRDTState?, CRDTState?) -> CRDTState?,
    x: Map<Comparable<Any>, CRDTState>,
    y: Map<Comparable<Any>, CRDTState>
  ): Map<Comparable<Any>, CRDTState>? {
    val sortedxs = sortedPairs(x)
    val sortedys = sortedPairs(y)
    val combinedMap = mergeSortedPairs(m, sortedxs, sortedys)
    // Capacity equals the merged pair count with load factor 1, so the map never resizes while it
    // is filled.
    val hashMap = HashMap<Comparable<Any>, CRDTState>(combinedMap.size, 1f)

    combinedMap.forEach { (first, second) ->
      if (second != null) hashMap[first] = second
    }

    return if (hashMap.isEmpty()) null else hashMap
  }

  /**
   * Both lists must be sorted ascending by key with no repeats on either side; each key then
   * appears once in rt, merged with null for the side that lacks it. For keys [1, 3] and [2, 3],
   * rt gets (1, m(x1, null)), (2, m(null, y2)) and (3, m(x3, y3)).
   */
  private tailrec fun mergeSortedPairs(
    m: (CRDTState?, CRDTState?) -> CRDTState?,
    xs: List<Pair<Comparable<Any>, CRDTState?>>,
    ys: List<Pair<Comparable<Any>, CRDTState?>>,
    rt: MutableList<Pair<Comparable<Any>, CRDTState?>> = ArrayList(xs.size + ys.size)
  ): MutableList<Pair<Comparable<Any>, CRDTState?>> {
    // Once one side is used up, the other side's remaining entries are merged against null in a
    // loop, which ends the recursion.
    return if (xs.isEmpty()) {
      for (pairs in ys) {
        val k = pairs.first
        val v = pairs.second
        val mergedV = m(null, v)
        rt.add(Pair(k, mergedV))
      }

      return rt
    } else if (ys.isEmpty()) {
      for (pairs in xs) {
        val k = pairs.first
        val v = pairs.second
        val mergedV = m(v, null)
        rt.add(Pair(k, mergedV))
      }

      return rt
    } else {
      val (xKey, xValue) = xs.first()
      val (yKey, yValue) = ys.first()

      when {
        xKey < yKey -> {
          // The head is added first and the tail merged last, as a tail call, so the stack stays
          // flat however many keys there are.
          val partial = m(xValue, null)
          val value = Pair(xKey, partial)
          rt.add(value)

          mergeSortedPairs(
            m,
            xs.subList(1, xs.size),
            ys,
            rt
          )
        }
        xKey > yKey -> {
          val partial = m(null, yValue)
          val value = Pair(yKey, partial)
          rt.add(value)

          mergeSortedPairs(
            m,
            xs,
            ys.subList(1, ys.size),
            rt
          )
        }
        else -> {
          // Equal keys are merged together and stored under yKey, which compares equal to xKey.
          val partial = m(xValue, yValue)
          val value = Pair(yKey, partial)
          rt.add(value)

          // subList returns a view, so dropping the heads copies no entries.
          mergeSortedPairs(
            m,
            xs.subList(1, xs.size),
            ys.subList(1, ys.size),
            rt
          )
        }
      }
    }
  }

  private fun addPair(
    list: ArrayList<Pair<Comparable<Any>, CRDTState?>>,
    k: Comparable<Any>,
    v: CRDTState?
  ) {
    list.add(Pair(k, v))
  }

  /**
   * Copies the map's entries into a list sorted ascending by key with KeyComparator, the order
   * mergeSortedPairs needs; zero or one entry is left unsorted.
   */
  private fun sortedPairs(x: Map<Comparable<Any>, CRDTState?>): List<Pair<Comparable<Any>, CRDTState?>> {
    val map = x
    val list = ArrayList<Pair<Comparable<Any>, CRDTState?>>(map.size)

    map.forEach { k, v -> addPair(list, k, v) }

    if (list.size > 1) list.sortWith(KeyComparator())

    return list
  }

  /**
   * Pairs the two top-level states with flatMap2 under ct and turns a null callback result,
   * meaning an empty merge from combineNodes, into Absent before wrapping the result in a new
   * CRDTState.
   */
  private fun combineImpl(
    ct: Combination,
    x: CRDTState,
    y: CRDTState,
    f: (Versioned, Versioned) -> ExtendedAlgebra<Versioned>?
  ): CRDTState =
    CRDTState(
      ExtendedAlgebra.flatMap2(ct, x.state, y.state) { s1, s2 ->
        f(s1, s2) ?: ExtendedAlgebra.Absent
      }
    )
}
