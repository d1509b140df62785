package com.wd.mobile.core.domain.api

import com.wd.mobile.core.data.brand.network.BrandConfigDto
import retrofit2.http.GET

/**
 * Service interface for fetching brand configuration data.
 */
interface BrandConfigService {
    /**
     * Fetches the brand configuration data.
     *
     * @return A list of [BrandConfigDto] objects representing the brand configurations.
     */
    @GET("config")
    suspend fun getConfig(): List<BrandConfigDto>
}
