package com.welredor.queryengine.queries

interface QueryEffect {
    /**
     * Represents segments for each user.
     */
    var segments: Map<UserId, Map<SegmentId, Boolean>>

    /**
     * Represents segments in the form of arrays for each user.
     */
    var segmentsArray: Map<UserId, List<SegmentId>>

    /**
     * Represents lookalike for each user.
     */
    var lookalikeModels: Map<UserId, Map<LookalikeId, Map<SegmentId, Score>>>

    /**
     * Returns the current time.
     */
    fun currentTime(): Long

    /**
     * Represents current session ID or null if no session exists.
     */
    var currentSession: String?

    /**
     * Represents current view ID or null if no view exists.
     */
    var currentView: String?

    /**
     * Callback that updates the activation state of a segment.
     */
    var setSegmentActivation: (String, String, String) -> Unit

    companion object {
        @JvmStatic
        fun createDefault(timeSupplier: () -> Long) = object : QueryEffect {
            override var segments = emptyMap<UserId, Map<SegmentId, Boolean>>()
            override var segmentsArray = emptyMap<UserId, List<SegmentId>>()
            override var lookalikeModels = emptyMap<UserId, Map<LookalikeId, Map<SegmentId, Score>>>()
            override var currentSession = null as String?
            override var currentView = null as String?
            override var setSegmentActivation: (String, String, String) -> Unit = { _, _, _ ->
            }

            // The supplier is called on every request rather than captured once, so the reported
            // time moves with it.
            override fun currentTime(): Long = timeSupplier()
        }
    }
}
