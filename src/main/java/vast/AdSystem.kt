package vast

/** The VAST AdSystem element: the ad server's name and version. */
data class AdSystem(val value: String?, val version: String? = null)
