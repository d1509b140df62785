package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.countLimitGroup
import com.welredor.queryengine.state.NumberValue
import com.welredor.queryengine.state.Payload
import com.welredor.queryengine.state.Versioned
import expression.PropertySource

/**
 * countLimit is the count limit. window multiplies the time to form the ordering key.
 */
internal class LastNDelta(
  private val query: Query,
  private val queries: Queries,
  private val countLimit: Number,
  private val window: Number,
  private val query2: Query
): QueryDelta {

  override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? {
    if (state != null) {
      val group = state.asCountLimitedGroup()?.group
      // Newest entries first
      val list = group?.keys?.sortedDescending()?.map {
        query2.delta.interpret(
          group[it]?.withPrimitiveCommands((state.state.value() as Versioned?)?.commands),
          effect)
      }
      if (list != null) {
        return list
      }
    }
    return emptyList<Any?>()
  }

  override fun lift(
    source: PropertySource,
    effect: QueryEffect
  ): CRDTState? {
    val state = query.delta.lift(source, effect)
    // Computed before the state check, so every event, matched or not, must carry a numeric time.
    // For example, time 1000 gives key 1000 with window 1 and -1000 with -1.
    val counter = queries.requireNumber(source.getProperty(queries.timeProperty))
        .toLong() * window.toInt()
    return if (state != null) {
      CRDTState(
        Versioned(
          (state.state.value() as Versioned?)?.commands,
          Payload.NumericGroup(
            countLimitGroup(
              countLimit.toInt(), null,
              mapOf(NumberValue.LongValue(counter) to state.dropPrimitiveCommands())))))
    } else {
      null
    }
  }
}
