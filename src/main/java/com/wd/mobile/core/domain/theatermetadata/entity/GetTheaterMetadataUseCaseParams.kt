/*
 * Holds the theater and screen ids given to the theater metadata lookup.
 */
package com.wd.mobile.core.domain.theatermetadata.entity

data class GetTheaterMetadataUseCaseParams (
    val theaterId: String,
    val screenId: String
)
