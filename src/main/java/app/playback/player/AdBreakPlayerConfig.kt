package app.playback.player

/** How an AdBreakPlayer plays: with DVR sessions, and with ad URLs moved to https. */
data class AdBreakPlayerConfig(
    val dvrEnabled: Boolean = false,
    val automaticallySecureConnectionForAdURL: Boolean = false
)
