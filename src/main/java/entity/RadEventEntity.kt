package entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** A stored RAD event (table events); lockedTimestamp > 0 while its batch is being uploaded. */
class RadEventEntity(
    @JvmField var id: Int,
    @JvmField var sessionId: String,
    @JvmField var trackingUrl: String,
    @JvmField var eventTime: String?,
    @JvmField var triggerTimestamp: Long,
    @JvmField var topLevelParams: String?,
    @JvmField var customParams: String?,
    @JvmField var lockedTimestamp: Long
) {
    private fun jsonMap(json: String?): Map<String, Any> {
        if (json.isNullOrEmpty()) return emptyMap()
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        return Moshi.Builder().build().adapter<Map<String, Any>>(type).fromJson(json) ?: emptyMap()
    }

    /** The session-level parameters the event was stored with. */
    fun topLevelParamsToMap(): Map<String, Any> = jsonMap(topLevelParams)

    /** The event as uploaded: its time, trigger time and own parameters. */
    fun toMap(): Map<String, Any> = LinkedHashMap<String, Any>().also { map ->
        eventTime?.let { map["eventTime"] = it }
        map["triggerTimestamp"] = triggerTimestamp
        map.putAll(jsonMap(customParams))
    }
}
