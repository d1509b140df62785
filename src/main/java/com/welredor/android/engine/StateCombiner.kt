/*
 * Joins five stream values and a script fixed at construction into one Tuple7 for an RxJava
 * combine step.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.functions.Function5

@Suppress("LongParameterList")
class StateCombiner(
    private val script: String
) : Function5<
        Pair<UserIdAndSessionId, List<Event>>,
        Map<String, List<String>>,
        LookalikeData,
        Boolean,
        Int?,
        Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int?>
        > {
    /**
     * The first pair is split so the ids and the events take separate slots: script, two parts of
     * the pair, then the four other inputs make seven elements, in argument order.
     */
    override fun apply(
        pair: Pair<UserIdAndSessionId, List<Event>>,
        map: Map<String, List<String>>,
        data: LookalikeData,
        b: Boolean,
        integer: Int
    ) = Tuple7(
        script,
        pair.first,
        pair.second,
        map,
        data,
        b,
        integer
    )
}
