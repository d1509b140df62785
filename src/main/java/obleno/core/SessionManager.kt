/*
 * Keeps one session id in memory and in the "session.pref" preferences, and reuses it while it is
 * within a lifetime measured in seconds. The init block loads the id, time and lifetime;
 * sessionId() decides whether to reuse the id or mint a new one; updateSessionRefreshInterval
 * stores a new lifetime and drops the current id. The lifetime is written only by
 * updateSessionRefreshInterval, while saveSession writes only the id and time.
 */
package obleno.core

import android.content.Context
import sdk.ApplicationContextHolder
import com.obleno.common.Utils
import kotlin.math.absoluteValue
import kotlin.random.Random
import logging.AppLogger

object SessionManager {
    private var sessionId:String? = null
    private var sessionTime:Long? = null
    /**
     * Seconds: 0 gives an id kept in memory only, -1 an id saved with no expiry, and a positive
     * value an expiry window; values below -1 become 0.
     */
    private var sessionIdLifetime:Long = 0
    const val prefFilename: String = "session.pref"
    init {
        val localContext = ApplicationContextHolder.applicationContext
        val pref = localContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
        pref?.let { localSharedPref  ->
            localSharedPref.getString("sessionId",null)?.let {
                sessionId = it
            }
            localSharedPref.getString("sessionIdLifetime",null)?.let { lifetime ->
                sessionIdLifetime = try {
                    // An unparsable stored lifetime is treated as 0.
                    lifetime.toLong()
                } catch (e:Exception){
                    0
                }
            }
            localSharedPref.getString("sessionTime",null)?.let {

                try {
                    sessionTime = it.toLong()
                } catch (e: Exception) {
                    println("sessionTime exception...")
                }
            }

            if(sessionIdLifetime < -1) {
                sessionIdLifetime = 0
            }

            // With lifetime 0 any stored id is discarded, so the id never outlives the process.
            if (sessionIdLifetime == 0L) {
                sessionId = null
                sessionTime = null
            }

        } ?: AppLogger.logCritical("Adwizz SDK should be initialized when creating session id")
    }

    private fun saveSession(id:String?, time:String){
        val jContext = ApplicationContextHolder.applicationContext
        val sharedPreferences = jContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.let { localGroupSharedPref ->
            localGroupSharedPref.putString("sessionId", id)
            localGroupSharedPref.putString("sessionTime", time)
            // commit writes synchronously before returning.
            localGroupSharedPref.commit()
        } ?: AppLogger.logCritical("Adwizz SDK should be initialized when creating session id")
    }

    fun clearSessionId(){
        sessionTime = null
        sessionId = null
        sessionIdLifetime = 0
    }

    fun sessionId():String {
        val acctualTime = Utils.currentTimeMillis
        // Candidate id: current millis, a dot, then a random remainder made non-negative (0 to
        // 999998), e.g. "5000.42".
        var newId: String =  acctualTime.toString() +"."+ Random.nextLong().rem(999999).absoluteValue

        if (sessionIdLifetime != 0L && sessionIdLifetime != -1L) {
            // Age is counted from when the id was created, since reuse never updates sessionTime.
            // Example: lifetime 1800 and age 1000 ms, so 1000 <= 1800000 and the id is reused. A
            // negative age forces a new id.
            val difference: Long = sessionTime?.let { time -> acctualTime - time } ?: acctualTime
            sessionId?.let { id ->
                if (difference <= sessionIdLifetime*1000 && difference >= 0) {
                    newId = id
                } else {
                    sessionId = newId
                    sessionTime = acctualTime
                    saveSession(newId, acctualTime.toString())
                }
            } ?: run {
                sessionId = newId
                sessionTime = acctualTime
                saveSession(newId,acctualTime.toString())
            }

        }  else {
            sessionId?.let {
                return it
            } ?: run {
                // Lifetime -1 persists the new id with no expiry; lifetime 0 keeps it in memory
                // only.
                if (sessionIdLifetime == -1L) {
                    saveSession(newId, acctualTime.toString())
                }
                sessionId = newId
                sessionTime = acctualTime
            }
        }
        return newId
    }

    fun updateSessionRefreshInterval(time: Double) {
        // The fraction is truncated, so 1.9 becomes 1.
        val integerTime = time.toLong()

        // An unchanged value keeps the current id; any change drops it below.
        if (integerTime == sessionIdLifetime) {
            return
        }

        sessionIdLifetime = integerTime
        if (sessionIdLifetime < -1) {
            sessionIdLifetime = 0
        }

        var jContext: Context? = null

        ApplicationContextHolder.applicationContext?.let {
            jContext = it
        }

        val sharedPreferences = jContext?.getSharedPreferences(prefFilename, Context.MODE_PRIVATE)

        sharedPreferences?.edit()?.let { localGroupSharedPref   ->
            localGroupSharedPref.putString("sessionIdLifetime", integerTime.toString())
            localGroupSharedPref.commit()
        }

        // Only memory is cleared; the stored id remains in the file until the next save or the
        // next load with lifetime 0.
        sessionId = null
        sessionTime = null
    }
}
