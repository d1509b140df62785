package com.wd.mobile.core.domain.welredor.mapper

import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.welredor.model.WelredorIdentifiers
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject

/**
 * Mapper for Welredor API identifiers. Contains transformation logic for generating identifiers based on CPN, TealiumID, and GPS-AAID.
 */
class WelredorIdentifiersMapper @Inject constructor(
    private val getGoogleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase
) {
    /**
     * Each call queries the use case again and is not cached.
     */
    private suspend fun getGpsAdId(): String = getGoogleAdvertisementIdUseCase.getAdId()

    /**
     * Null tealiumUid or cpn become empty strings. Parameter order differs from the
     * WelredorIdentifiers argument order (cpn first).
     */
    suspend fun map(
        tealiumUid: String?,
        cpn: String?
    ): WelredorIdentifiers {
        logDebug(WELREDOR_IDENTIFIERS_MAPPER, "CPN: $cpn")
        logDebug(WELREDOR_IDENTIFIERS_MAPPER, "TealiumID: $tealiumUid")
        // This ad id comes from a separate call to the one stored in the result.
        logDebug(WELREDOR_IDENTIFIERS_MAPPER, "GPS-AAID: ${getGpsAdId()}")

        return WelredorIdentifiers(
            cpn.orEmpty(),
            tealiumUid.orEmpty(),
            getGpsAdId()
        )
    }

    companion object {
        private const val WELREDOR_IDENTIFIERS_MAPPER = "Welredor"
    }
}
