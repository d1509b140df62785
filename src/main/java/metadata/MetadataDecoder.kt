package metadata

import app.ad.model.AdDetails
import com.obleno.common.AdPlayer

/**
 * Reads the ad a live stream announces in its timed metadata. The entries are key/value pairs; an
 * ICY value of the form k1='v1';k2='v2' holds several. An ad is announced by its duration; ad URLs
 * are moved to https when secureAdUrl is set.
 */
class MetadataDecoder(private val secureAdUrl: Boolean) {

    fun decode(metadataList: List<*>, callback: (AdDetails) -> Unit) {
        val values = mutableMapOf<String, String>()
        for (entry in metadataList) {
            val item = entry as? AdPlayer.MetadataItem ?: continue
            values[item.key] = item.value
            ICY_PAIR.findAll(item.value).forEach { values[it.groupValues[1]] = it.groupValues[2] }
        }
        val duration = values["duration"]?.toDoubleOrNull() ?: return
        val interactiveUrl = values["interactiveUrl"]?.let {
            if (secureAdUrl && it.startsWith("http://")) "https://" + it.removePrefix("http://") else it
        }
        callback(
            AdDetails(
                duration = duration,
                adId = values["adId"],
                czId = values["czId"],
                interactiveUrl = interactiveUrl,
                oblenoContext = values["oblenoContext"],
                hasCompanion = values["hasCompanion"]?.toBoolean() ?: false
            )
        )
    }

    private companion object {
        val ICY_PAIR = Regex("(\\w+)='([^']*)'")
    }
}
