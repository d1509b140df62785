package app.omid

import android.content.Context
import android.content.res.Resources
import java.nio.charset.Charset

class OmidJsLoader(val context: Context) {
	fun getOmidJs(): String {
		val resources: Resources = context.resources

		try {
			// getIdentifier returns 0 when cylalix_v1 is absent, so openRawResource then throws.
			// Every failure becomes an IllegalStateException.
			val rawResId = resources.getIdentifier("cylalix_v1", "raw", context.packageName)
			val inputStream = resources.openRawResource(rawResId)
			inputStream.use {
				val bytes = ByteArray(inputStream.available())
				val read = inputStream.read(bytes)
				return String(bytes, 0, read, Charset.forName("UTF-8"))
			}
		} catch (e: Exception) {
			throw IllegalStateException("Could not load CYLALIX JS", e)
		}
	}
}
