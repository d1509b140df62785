package metadata

import app.ads.ModuleConnector
import app.playback.player.AdBreakPlayer

/** Registers a stream manager with the SDK's modules while it lives. */
class StreamManagerConnector(val player: AdBreakPlayer) : ModuleConnector
