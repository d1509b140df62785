package eventbus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Events between the SDK's parts: a sender names the receivers (by their registered name). */
object EventBus {
    interface EventListener {
        fun onEventReceived(senderName: String, event: String, payload: Map<String, Any>)
    }

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<EventListener>>()

    fun register(name: String, listener: EventListener) {
        listeners.getOrPut(name) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    fun unregister(name: String, listener: EventListener) {
        listeners[name]?.remove(listener)
    }

    fun sendEvent(receivers: List<String>, senderName: String, event: String, payload: Map<String, Any>) {
        receivers.forEach { name -> listeners[name]?.forEach { it.onEventReceived(senderName, event, payload) } }
    }
}
