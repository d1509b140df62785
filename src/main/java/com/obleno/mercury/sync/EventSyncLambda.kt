/*
 * Reads every stored event row, packs the usable ones into one protobuf frame with a fresh random
 * frame uuid, and POSTs the serialized frame to the configured url. If no response comes back, the
 * run asks to be retried until the worker's attempt count reaches 3, and fails after that. Once
 * any response comes back, every row read at the start is deleted in one transaction. An empty
 * table returns success without a request.
 */
package com.obleno.mercury.sync

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.work.ListenableWorker.Result
import com.obleno.common.Utils
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.events.proto.EventPacketV2
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.google.protobuf.ByteString
import dependencies.SyncDependencies
import entity.MercuryEvent
import logging.Logger
import java.util.UUID

class EventSyncLambda(
    private val worker: MercuryEventSyncWorker,
    private val url: String,
    private val dependencies: SyncDependencies,
) {
    fun run(): Result {
        val dao = dependencies.database.value.mercuryEventDao()

        // Read every stored event
        val query = RoomSQLiteQuery.acquire("SELECT * FROM mercury_event", 0)
        // Room check that this blocking read is not running inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.database, query, false, null)
        val events = try {
            // Each lookup throws if the column is missing, so a schema mismatch fails the run
            // before any row is read.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event")
            val clientFieldsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_fields")
            // Sized to the row count; each nullable column maps to null rather than a default.
            val list = ArrayList<MercuryEvent>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idIndex)
                val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                val event = if (cursor.isNull(eventIndex)) null else cursor.getBlob(eventIndex)
                val clientFields = if (cursor.isNull(clientFieldsIndex)) null else cursor.getBlob(clientFieldsIndex)
                list.add(MercuryEvent(id, uuid, type, event, clientFields))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }

        // No rows means nothing to send, so no network call is made.
        if (events.isEmpty()) {
            return Result.success()
        }

        val encoder = dependencies.encoder.value
        // A new UUID is made on every run, so a retried upload carries a different frame uuid.
        val requestBuilder = EventFrameV2.newBuilder()
            .setFrameUuid(UUID.randomUUID().toString())

        for (mercuryEvent in events) {
            // Events whose payload encodes to null, or that lack a uuid, type or client fields, are
            // left out of the frame but still deleted below along with the rest.
            val uuid = mercuryEvent.uuid ?: continue
            val type = mercuryEvent.type ?: continue
            val clientFields = mercuryEvent.clientFields ?: continue
            val payloadBytes = encoder.encodePayload(mercuryEvent.event) ?: continue
            val event = EventPacketV2.newBuilder()
                .setEventUuid(uuid)
                .setClientFields(ByteString.copyFrom(clientFields))
                .setPayloadMessageType(type)
                .setPayload(payloadBytes)
            requestBuilder.addEvents(event)
        }

        // The frame can hold zero events if every row was skipped, and it is still sent.
        val requestBytes = requestBuilder.build().toByteArray()

        // Resolves the lazily created HTTP client
        dependencies.httpClient.value
        val headers = mapOf(
            "Content-Type" to "application/octet-stream"
        )

        val response = try {
            Utils.synchronousApiCall(url, Utils.HttpMethodEnum.POST, headers, requestBytes, 10000)
        } catch (e: Exception) {
            Logger.e("MercurySimpleHttp", "unable to submit POST request", e)
            null
        }

        if (response == null) {
            // WorkManager counts from 0, so counts 0, 1 and 2 retry and count 3 fails, giving four
            // runs in all.
            val numAttempts = worker.runAttemptCount
            return if (numAttempts >= 3) {
                Result.failure()
            } else {
                Result.retry()
            }
        }

        // Deletes exactly the list read above, so rows stored after the read stay for the next
        // run; the transaction makes the delete all or nothing.
        dao.database.beginTransaction()
        try {
            // The response body is never inspected; any non-null response counts as delivered.
            dao.deleteEvents(events)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }

        return Result.success()
    }
}
