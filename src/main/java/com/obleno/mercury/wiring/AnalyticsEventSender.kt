/*
 * Turns one analytics event into stored Mercury events. The sender's mapper turns the event into
 * records. Each record becomes a MercuryEvent with its own random UUID, the fixed event type and
 * client-field bytes shared by the whole batch. The whole list then goes to the sender's sink in
 * one store call.
 */
package com.obleno.mercury.wiring

import com.obleno.common.analytics.AnalyticsEvent
import logging.Logger
import mercurydata.MercuryEvent
import mercuryevents.AnalyticsRecord
import mercuryevents.MercuryEventMapper
import mercuryplugin.MercuryEventSender
import java.util.UUID

class AnalyticsEventSender(
    private val sender: MercuryEventSender,
    private val event: AnalyticsEvent
) {
    suspend fun send() {
        // The try also covers sendAll, so any Exception from mapping, proto conversion or storing
        // is logged and not rethrown.
        try {
            sendAll(sender.mapper.map(event))
        } catch (ex: Exception) {
            Logger.e("MercuryAnalyticsConnect", "error while mapping analytics event", ex)
        }
    }

    private suspend fun sendAll(records: List<AnalyticsRecord>) {
        // An event that maps to no records stores nothing and never computes client fields.
        if (records.isEmpty()) {
            return
        }

        // Client fields come from the event and the first record only, and every event in the
        // batch reuses those same bytes.
        val clientFields = sender.mapper.clientFields(event, records.first())
        val groupedEvents = records.map { record ->
            val mercuryEvent = MercuryEventMapper.toProto(record)
            MercuryEvent(
                0,
                UUID.randomUUID().toString(),
                EVENT_TYPE,
                mercuryEvent.toByteArray(),
                clientFields.toByteArray()
            )
        }
        sender.sink.store(groupedEvents)
    }

    companion object {
        private const val EVENT_TYPE: String = "sxmp_pax_beta1_media_ad_lifecycle"
    }
}
