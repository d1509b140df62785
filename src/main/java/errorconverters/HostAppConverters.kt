package errorconverters

import com.welredor.android.internal.errorreporting.db.model.HostApp

/** Room converter: the host app is stored as "name|version"; an absent part is empty. */
object HostAppConverters {
    fun fromHostApp(hostApp: HostApp?): String? = hostApp?.let { "${it.name.orEmpty()}|${it.version.orEmpty()}" }

    fun toHostApp(value: String?): HostApp? = value?.split('|', limit = 2)?.let {
        HostApp(it[0].ifEmpty { null }, it.getOrNull(1)?.ifEmpty { null })
    }
}
