/*
 * Connects the app to the Serendipity SDK by passing on consent, reading ad metadata and reporting
 * play and stop events for media. Every SDK call goes through the lazy serendipity provider, so
 * the SDK object is first obtained on first use. Consent and both consumption reports depend on
 * isNorrilorEnabled, which needs the enabled and consent-accepted flags together. Play and stop
 * reports run on an IO coroutine, and their outcome is only logged by NorrilorConsumptionListener.
 */
package com.wd.mobile.marketing.data.norrilor

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.norrilor.serendipity.api.Serendipity
import com.norrilor.serendipity.api.consumption.Consumption
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.marketing.domain.norrilor.mapper.NorrilorInitMapper
import com.wd.mobile.marketing.domain.norrilor.repository.NorrilorRepository

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class NorrilorRepositoryImpl @Inject constructor(
    private val serendipity: dagger.Lazy<Serendipity>,
    private val norrilorInitMapper: NorrilorInitMapper,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val context: Context
) : NorrilorRepository {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The IAB TCF standard keeps IABTCF_ keys in the default shared preferences, so the writes
     * below change the value that any other reader of that key sees.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Suppress("LongLine")
    override suspend fun enableNorrilorSdk() {
        // Consent is granted only when both flags are true, and false is sent otherwise, so
        // withdrawn consent is passed on as well.
        if (isNorrilorEnabled()) serendipity.get().consentsGranted(true) else serendipity.get().consentsGranted(false)
    }

    // The ad metadata is read with IABTCF_PolicyVersion set to 2, which is then set to 4 again.
    override fun getMetadata(): Map<String, String> {
        // apply changes the in-memory preferences at once and writes to disk later, so the value
        // is already 2 when adMeta is read.
        preferences.edit()
            .putInt("IABTCF_PolicyVersion", 2).apply()
        return serendipity.get().adMeta.also {
            logDebug("Norrilor_MetaData: ${it.keys}")
            // Only the key names are saved, as a single string, without their values.
            userPreferencesRepository.norrilorMetaData = it.keys.toString()
        }.also { setPolicyVersionFour() }
    }

    override fun playMediaConsumption(media: WDMedia) {
        // launch returns at once, so the caller gets no result or error, and the enabled check and
        // SDK call run off the calling thread.
        scope.launch {
            if (isNorrilorEnabled()) {
                logDebug(
                    "NorrilorMediaConsumption",
                    "Sending Action.PLAY"
                )
                sendConsumption(
                    media = media,
                    action = Consumption.Action.PLAY
                )
            }
        }
    }

    override fun stopMediaConsumption(media: WDMedia) {
        scope.launch {
            if (isNorrilorEnabled()) {
                logDebug(
                    "NorrilorMediaConsumption",
                    "Sending Action.STOP"
                )
                sendConsumption(
                    media = media,
                    action = Consumption.Action.STOP
                )
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun sendConsumption(
        media: WDMedia,
        action: Consumption.Action
    ) {
        // The timestamp is the moment the launched coroutine runs, not the moment
        // playMediaConsumption or stopMediaConsumption was called.
        val calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()).apply {
            timeInMillis = System.currentTimeMillis()
        }
        val consumption = Consumption(
            media.id,
            action,
            Consumption.Delivery.STREAMED,
            calendar.time,
            0L,
            0L,
            JSONObject().apply {
                try {
                    // JSONObject.put with a null value removes the key, so media_description is
                    // left out when there is no description; if a put throws, the later fields are
                    // skipped but the consumption is still sent.
                    put("media_description", media.description?.text)
                    put("media_title", media.title.text)
                    put("media_content_url", media.contentUrl)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        )
        // A new listener is made for each report, and success or failure is only logged.
        serendipity.get().notifyConsumption(consumption, NorrilorConsumptionListener())
    }

    private fun setPolicyVersionFour() {
        preferences.edit()
            .putInt("IABTCF_PolicyVersion", 4).apply()
    }

    private suspend fun isNorrilorEnabled(): Boolean {
        // The mapper runs on every check, so each report and consent call uses the current enabled
        // and consent state.
        val entity = norrilorInitMapper.map()
        return entity.isNorrilorEnabled && entity.isConsentAccepted
    }
}
