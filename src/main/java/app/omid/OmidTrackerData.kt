package app.omid

/** What an OM session is told of its ad: its id, duration (seconds) and the player's volume. */
data class OmidTrackerData(val adId: String?, val duration: Double, val volume: Float)
