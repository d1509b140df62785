package com.wd.mobile.marketing.domain.norrilor.repository

import com.wd.mobile.core.model.WDMedia

/** Serendipity for the older player: consent-gated enable, ad metadata and play/stop consumption. */
interface NorrilorRepository {
    suspend fun enableNorrilorSdk()

    fun getMetadata(): Map<String, String>

    fun playMediaConsumption(media: WDMedia)

    fun stopMediaConsumption(media: WDMedia)
}
