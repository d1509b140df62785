/*
 * Copies value into a StringBuilder presized to capacity; null becomes the text null.
 */
package app.json

object StringUtil {

    @JvmStatic
    fun buildString(capacity: Int, value: String?, expression: String): String {
        return StringBuilder(capacity)
            .append(value)
            .toString()
    }
}
