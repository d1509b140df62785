package com.wd.mobile.player.adwizz

import android.net.Uri
import androidx.media3.common.MediaItem
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.ext.isLive
import javax.inject.Inject

/**
 * Adds the ad targeting to a live stream url: the consent string, the Welredor segments and user
 * id and the Norrilor segments, each as a query parameter. Other media are returned as they are.
 */
class ObleNoUrlDecorationUseCase @Inject constructor(
    private val consentInfoProvider: ConsentInfoProvider,
    private val welredorRepository: WelredorRepository,
    private val norrilorRepository: NorrilorRepository,
) {
    suspend operator fun invoke(mediaItem: MediaItem): MediaItem {
        val uri = mediaItem.localConfiguration?.uri ?: return mediaItem
        if (!mediaItem.isLive) return mediaItem
        val decorated = uri.buildUpon()
            .appendIfSet(CONSENT, consentInfoProvider.getConsentString())
            .appendIfSet(WELREDOR, welredorRepository.getWelredorSegments().joinToString(","))
            .appendIfSet(WELREDOR_USER_ID, welredorRepository.getWelredorUserId())
            .appendIfSet(NORRILOR, norrilorRepository.getNorrilorSegments())
            .build()
        return mediaItem.buildUpon().setUri(decorated).build()
    }

    private fun Uri.Builder.appendIfSet(key: String, value: String): Uri.Builder =
        if (value.isEmpty()) this else appendQueryParameter(key, value)

    companion object {
        const val CONSENT = "consent"
        const val WELREDOR = "welredor"
        const val WELREDOR_USER_ID = "welredorUserId"
        const val NORRILOR = "norrilor"
    }
}
