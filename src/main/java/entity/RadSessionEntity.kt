package entity

/** A RAD listening session of a podcast (table sessions); times in seconds. */
class RadSessionEntity(
    @JvmField var podcastUrl: String,
    @JvmField var sessionId: String,
    @JvmField var timestamp: Long,
    @JvmField var lastread: Long
)
