/*
 * Maps an app flavor to a percent-encoded station name and falls back to an empty string for any
 * unknown flavor.
 */
package cydario.appinfo

data class CydarioAppInfo(val appFlavor: String, val appVersion: String) {
    val cydarioAppName: String
        get() = when(appFlavor) {
            "zensario" -> "Station%20Beta"
            "virginradio" -> "Station%20Gamma"
            "timesradio" -> "Station%20Delta"
            "talkradio" -> "Station%20Alpha"
            else -> ""
        }
}
