/*
 * Read-only group of three identifier strings handed to WelredorRepository.setWelredorIdentities.
 */
package com.wd.mobile.core.domain.welredor.model

class WelredorIdentifiers(
    val cpn: String,
    val tealiumId: String,
    val gpsAdId: String
)
