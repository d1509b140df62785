package converters

import com.welredor.android.context.Platform

/** Room converter: a platform is stored as "os|osVersion|model". */
object PlatformConverters {
    fun fromPlatform(platform: Platform?): String? = platform?.let { "${it.os}|${it.osVersion}|${it.model}" }

    fun toPlatform(value: String?): Platform? = value?.split('|', limit = 3)?.let {
        Platform(it[0], it.getOrElse(1) { "" }, it.getOrElse(2) { "" })
    }
}
