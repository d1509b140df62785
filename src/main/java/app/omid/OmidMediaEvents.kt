package app.omid

import com.iab.omid.library.obleno.adsession.media.MediaEvents

/** Wraps the OM media events; the event listener hears each one sent. */
class OmidMediaEvents(val mediaEvents: MediaEvents) {

    fun interface EventListener {
        fun onMediaEvent(name: String)
    }

    var eventListener: EventListener? = null

    fun start(duration: Float, volume: Float) = send("start") { mediaEvents.start(duration, volume) }
    fun firstQuartile() = send("firstQuartile") { mediaEvents.firstQuartile() }
    fun midpoint() = send("midpoint") { mediaEvents.midpoint() }
    fun thirdQuartile() = send("thirdQuartile") { mediaEvents.thirdQuartile() }
    fun complete() = send("complete") { mediaEvents.complete() }
    fun pause() = send("pause") { mediaEvents.pause() }
    fun resume() = send("resume") { mediaEvents.resume() }
    fun skipped() = send("skipped") { mediaEvents.skipped() }
    fun volumeChange(volume: Float) = send("volumeChange") { mediaEvents.volumeChange(volume) }

    private fun send(name: String, event: () -> Unit) {
        event()
        eventListener?.onMediaEvent(name)
    }
}
