package app.omid

/** What an OM session is told of its ad: its id, duration (seconds) and the player's volume. */
data class CylalixTrackerData(val adId: String?, val duration: Double, val volume: Float)
