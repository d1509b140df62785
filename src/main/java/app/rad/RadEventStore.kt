package app.rad

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obleno.common.Utils
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.obleno.core.rad.RadDatabaseOpener
import com.obleno.core.rad.RadEventCleanup
import com.obleno.core.rad.RadEventInserter
import entity.RadEventEntity
import entity.RadSessionEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 RAD event store keeps events in a local database until they are uploaded.
 Set it up with the setup method before storing or fetching events.
 Events and sessions older than expireEventsTime (in seconds) are deleted before each batch fetch.
*/

object RadEventStore {
    internal var db: RadEventDatabase? = null
    /**
     * Default of 1209600 seconds is 14 days (14 × 86400).
     */
    internal var expireEventsTime = 1209600L

    fun setup(context: Context?, expireEventsTime: Long) {
        RadEventStore.expireEventsTime = expireEventsTime
        // The database is built only once, so later calls only change expireEventsTime. A null
        // context leaves the store unusable.
        if (db == null && context != null) {
            db = Room.databaseBuilder(context, RadEventDatabase::class.java, "obleno-rad-database.db")
                .enableMultiInstanceInvalidation()
                .fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .build()
            // The cleanup starts only when the database is first created.
            CoroutineScope(Dispatchers.IO).launch { RadEventCleanup()() }
        }
    }

    // stores the event in the background; returns false when the store is not set up
    fun storeEvent(trackingUrl: String, sessionId: String, event: RadEvent): Boolean {
        if (db != null) {
            // LongRef starts at 0, so an event without triggerTimeStamp keeps 0.
            val ts = Ref . LongRef ()
            event.triggerTimeStamp?.let {
                ts.element = it.time
            }
            // Returns true once the insert is launched, before it runs, so insert failures are not
            // reported to the caller.
            CoroutineScope(Dispatchers.IO).launch { RadEventInserter(
                event,
                database = db as RadEventDatabase,
                sessionId,
                trackingUrl,
                ts
            )() }
            return true
        } else {
            return false
        }
    }

    // fetch events grouped by tracking url and mark them as locked
    fun fetchBatchEvents(limit: Int): MutableMap<String, List<RadEventEntity>> {
        var batchedEvents = mutableMapOf<String, List<RadEventEntity>>()
        // In seconds, the same unit as expireEventsTime.
        val currentTime = Utils.currentTimeMillis / 1000
        // Expired sessions and events are removed first, so they are never returned or locked.
        if (db != null) {
            //delete old events before querying
           (db as RadEventDatabase).radEventDao()
               .deleteOlderSessions(expireEventsTime, currentTime)
            (db as RadEventDatabase).radEventDao().deleteOlderEvents(expireEventsTime, currentTime)


            val urls = (db as RadEventDatabase).radEventDao().getTrackingUrls()
            // Each URL's batch holds at most limit rows. Every returned row gets lockedAt and is
            // written back with one update per row.
            urls?.forEach { url ->
                (db as RadEventDatabase).radEventDao().fetchEventsByTrackingUrl(url, limit)?.let {
                    batchedEvents[url] = it
                    // Taken once per URL, so all rows of one batch share the same lock time.
                    val lockedAt = Utils.currentTimeMillis / 1000
                    it.forEach { event ->
                        event.lockedTimestamp = lockedAt
                        (db as RadEventDatabase).radEventDao().update(event)
                    }
                }
            }
        }

        return batchedEvents
    }

    // fetch session for a podcast given a url
    fun getSession(podcastUrl: String): RadSessionEntity? {
        if (db != null) {
            val session = (db as RadEventDatabase).radEventDao().findSession(podcastUrl)
            return session ?: null
        }
        return null
    }

    // insert session
    fun insertSession(session: RadSessionEntity): Boolean {
        if (db != null) {
            (db as RadEventDatabase).radEventDao()?.insert(session)
        }
        // Returns true even when the store is not set up and nothing is written.
        return true
    }

    // update session
    fun updateSession(session: RadSessionEntity): Boolean {
        if (db != null) {
            (db as RadEventDatabase).radEventDao()?.update(session)
        }
        return true
    }

    // remove events from list of ints
    fun removeEventsList(eventList: List<Int>) {
        if (db != null) {
            (db as RadEventDatabase).radEventDao()?.deleteEventsFromList(eventList)
        }
    }

    // clean up older events in the background
    fun cleanup(appContext: Context) {
        // Returns immediately; the opener runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch { RadDatabaseOpener(appContext)() }
    }

    // delete sessions and events older than expireEventsTime
    internal fun deleteExpiredEvents() {
        if (db != null) {
            // Uses the same expiry rule as fetchBatchEvents but fetches and locks nothing.
            val currentTime = Utils.currentTimeMillis / 1000
            (db as RadEventDatabase).radEventDao().deleteOlderSessions(expireEventsTime, currentTime)
            (db as RadEventDatabase).radEventDao().deleteOlderEvents(expireEventsTime, currentTime)
        }
    }

    // release the lock on stored events
    internal fun unlockEvents() {
        if (db != null) {
            (db as RadEventDatabase).radEventDao()?.unlockEvents()
        }
    }
}
