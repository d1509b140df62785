// Stand-in for the Brightcove Player SDK's event bus (com.brightcove.player.event), which no served registry has:
// components register listeners by event type and emit events to them, with the members the app calls.
package com.brightcove.player.event

fun interface EventListener {
    fun processEvent(event: Event)
}

class Event(val type: String, @JvmField val properties: MutableMap<String, Any?> = mutableMapOf())

/** Delivers each emitted event to the listeners of its type and to those of "*", until it is disabled. */
open class EventEmitter {
    private val listeners = mutableMapOf<String, MutableList<EventListener>>()
    private var enabled = true

    fun on(type: String, listener: EventListener): Int {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
        return listener.hashCode()
    }

    @JvmOverloads
    fun emit(type: String, properties: Map<String, Any?> = emptyMap()) = dispatch(Event(type, properties.toMutableMap()))

    /** Answers a request event: its listeners see the properties that the responder filled in. */
    fun respond(event: Event) = dispatch(Event(event.type + RESPONSE_SUFFIX, event.properties))

    fun disable() {
        enabled = false
    }

    private fun dispatch(event: Event) {
        if (!enabled) return
        listeners[event.type]?.toList()?.forEach { it.processEvent(event) }
        if (event.type != ALL) listeners[ALL]?.toList()?.forEach { it.processEvent(event) }
    }

    companion object {
        const val RESPONSE_SUFFIX = "Response"
        private const val ALL = "*"
    }
}

class EventEmitterImpl : EventEmitter()

object EventType {
    const val PLAY = "play"
    const val PAUSE = "pause"
    const val DID_SET_SOURCE = "didSetSource"
    const val READY_TO_PLAY = "readyToPlay"
    const val BUFFERING_COMPLETED = "bufferingCompleted"
    const val ENTER_FULL_SCREEN = "enterFullScreen"
    const val EXIT_FULL_SCREEN = "exitFullScreen"
    const val AD_BREAK_COMPLETED = "adBreakCompleted"
    const val AD_ERROR = "adError"
    const val COMPLETED = "completed"
}

@Target(AnnotationTarget.CLASS)
annotation class Emits(val events: Array<String>)

@Target(AnnotationTarget.CLASS)
annotation class ListensFor(val events: Array<String>)
