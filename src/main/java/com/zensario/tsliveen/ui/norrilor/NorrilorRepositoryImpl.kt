/*
 * Sends playback events and user profile data to the Serendipity SDK, gated by a feature flag and
 * by vendor consent together. Play and stop become Consumption records with a small JSON metadata
 * block, sent with a listener that only logs the result. enableNorrilorSdk passes the same gate
 * result to the SDK. setNorrilorUserData fetches the user on an IO coroutine and sends profile
 * fields only for registered users. getNorrilorSegments skips the gate and also saves the audience
 * text to user preferences.
 */
package com.zensario.tsliveen.ui.norrilor

import androidx.media3.common.MediaItem

import com.norrilor.serendipity.api.Serendipity
import com.norrilor.serendipity.api.SerendipityError
import com.norrilor.serendipity.api.SerendipityListener
import com.norrilor.serendipity.api.consumption.Consumption
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.norrilor.model.NorrilorParams
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.ext.logDebug

import dagger.Lazy

import java.time.ZonedDateTime
import java.util.Arrays
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

@Singleton
class NorrilorRepositoryImpl @Inject constructor(
    private val serendipity: Lazy<Serendipity>,
    private val consentInfoProvider: ConsentInfoProvider,
    private val featureConfig: FeatureConfig,
    private val userUseCase: UserUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
) : NorrilorRepository {

    /**
     * Launches run on the IO dispatcher and are tied to this singleton rather than to any screen.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * This returns true only when the feature flag is on and consent for the vendor id is
     * accepted; if either is false, all tracking below is skipped.
     */
    private fun isNorrilorEnabled(): Boolean {
        val norrilorParams = NorrilorParams(
            consentInfoProvider.checkVendorId("622b1a2a293cdf2be28075f2"),
            featureConfig.getFlag(FeatureFlag.NORRILOR_ENABLED),
        )
        return norrilorParams.isNorrilorEnabled && norrilorParams.isConsentAccepted
    }

    private fun mediaConsumption(media: MediaItem, consumptionAction: Consumption.Action) {
        val deliveryType: Consumption.Delivery = Consumption.Delivery.STREAMED
        val mediaId: String = media.mediaId
        val eventTime = Date.from(ZonedDateTime.now().toInstant())

        // JSONObject.put with a null value removes the key, so an item with no title, artist or
        // URI simply leaves that field out. A JSONException is printed, and the consumption is
        // still sent with whatever fields were already added.
        val mediaMetadata = JSONObject()
        try {
            mediaMetadata.put("media_description", media.mediaMetadata.artist)
            mediaMetadata.put("media_title", media.mediaMetadata.title)
            mediaMetadata.put(
                "media_content_url",
                media.localConfiguration?.uri?.toString(),
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val consumption: Consumption = Consumption(
            mediaId,
            consumptionAction,
            deliveryType,
            eventTime,
            0,
            0,
            mediaMetadata,
        )

        // serendipity.get() resolves the SDK through the Lazy on first use; the listener only
        // logs, so a failure never reaches the caller.
        serendipity.get().notifyConsumption(
            consumption,
            object : SerendipityListener {
                override fun onSuccess() {
                    logDebug("NORRILOR_CONSUMPTION", "onSuccess")
                }

                override fun onError(serendipityError: SerendipityError, errorString: String) {
                    logDebug(
                        "NORRILOR_CONSUMPTION",
                        "onError: ${serendipityError.name} ~ $errorString",
                    )
                }
            },
        )
    }

    override fun enableNorrilorSdk() {
        // The gate result is passed on as is, so the SDK is told to disable itself when the flag
        // is off or consent is refused.
        serendipity.get().enableNorrilor(isNorrilorEnabled())
    }

    override fun getNorrilorSegments(): String {
        // Arrays.toString gives bracketed, comma-separated text; e.g. two entries a and b become
        // [a, b].
        val norrilorMetaData: String = Arrays.toString(serendipity.get().linkedAudiences)
        // Keeping a copy in preferences lets other code read the last segments without calling the
        // SDK.
        userPreferencesRepository.norrilorMetaData = norrilorMetaData
        logDebug("Norrilor_MetaData: $norrilorMetaData")
        return norrilorMetaData
    }

    override fun playMediaConsumption(media: MediaItem) {
        if (isNorrilorEnabled()) {
            mediaConsumption(media, Consumption.Action.PLAY)
        }
    }

    override fun setNorrilorUserData() {
        // The gate is checked on the calling thread, while getUser and the SDK calls run on IO, so
        // this method returns before they finish.
        val jsonObject = JSONObject()
        if (isNorrilorEnabled()) {
            scope.launch {
                when (val user = userUseCase.getUser()) {
                    is User.Registered -> {
                        jsonObject.put("gender", user.userProfile.norrilorGender)
                        jsonObject.put("age", user.userProfile.norrilorAge)
                        // The linking hash is sent only when a hashed email exists, but the
                        // metadata is sent either way.
                        user.userProfile.hashedEmail?.let {
                            serendipity.get().setLinkingHash(it)
                        }
                        serendipity.get().updateMetadata(jsonObject)
                    }
                    is User.Guest -> {
                        // Guests send nothing, so no SDK call happens for them.
                        logDebug("User not logged in so no data is passed to norrilor")
                    }
                }
            }
        }
    }

    override fun stopMediaConsumption(media: MediaItem) {
        if (isNorrilorEnabled()) {
            mediaConsumption(media, Consumption.Action.STOP)
        }
    }
}
