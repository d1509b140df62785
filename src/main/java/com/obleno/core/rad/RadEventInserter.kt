/*
 * Serializes one RadEvent's params and topParams to JSON with Moshi. It inserts them as a new
 * RadEventEntity row through the database DAO, along with the event type, name, event time and the
 * shared timestamp.
 */
package com.obleno.core.rad

import app.rad.RadEvent
import entity.RadEventEntity
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RadEventInserter(
  private val eventData: RadEvent,
  private val database: RadEventDatabase,
  private val eventType: String,
  private val eventName: String,
  private val timestamp: kotlin.jvm.internal.Ref.LongRef
) {
  operator fun invoke() {
    val stringMapType = Types.newParameterizedType(
      Map::class.java,
      String::class.java,
      String::class.java
    )
    val stringMapJsonAdapter = Moshi.Builder().build().adapter<Map<String, Any>>(stringMapType)
    val eventParamsJson = stringMapJsonAdapter.toJson(eventData.params)
    val mixedMapType = Types.newParameterizedType(
      Map::class.java,
      String::class.java,
      Any::class.java
    )
    val mixedMapJsonAdapter = Moshi.Builder().build().adapter<Map<String, Any>>(mixedMapType)
    val eventTopParamsJson = mixedMapJsonAdapter.toJson(eventData.topParams)
    // timestamp.element is read when invoke runs, so the row gets whatever value the shared
    // LongRef holds at that moment, not the value it held at construction.
    val radEventEntity = RadEventEntity(
      0,
      eventType,
      eventName,
      eventData.szEventTime,
      timestamp.element,
      eventTopParamsJson,
      eventParamsJson,
      0L
    )
    database.radEventDao().insert(radEventEntity)
  }
}
