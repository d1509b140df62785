package com.obleno.omid.plugin

import sdk.ApplicationContextHolder

/** The OM SDK partner the SDK reports as: "Obleno" with the host app's version. */
object OmidPartner {
    const val NAME = "Obleno"
    val hostAppVersion: String get() = ApplicationContextHolder.applicationVersion ?: ""
}
