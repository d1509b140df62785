package app.data.db

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase
import entity.MercuryEvent

class MercuryEventDao(private val __db: MercuryEventDatabase) {

    private val __insertionAdapterOfMercuryEvent = EventInsertionAdapter(__db)

    private val __deletionAdapterOfMercuryEvent = EventDeletionAdapter(__db)

    /**
     * Each event gets its own statement and transaction, matched by its id (the entity's key); the
     * result is the total rows deleted, 0 for an empty list.
     */
    fun deleteEvents(events: ArrayList<MercuryEvent>) = events.map { event ->
        val _tmpId = event.id
        __db.assertNotSuspendingTransaction()
        val _stmt = __deletionAdapterOfMercuryEvent.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, _tmpId.toLong())

        __db.beginTransaction()
        try {
            val _result = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return@map _result
        } finally {
            __db.endTransaction()
            // Released in finally so the statement goes back to the adapter even when the delete
            // throws.
            __deletionAdapterOfMercuryEvent.release(_stmt)
        }
    }.sum()

}
