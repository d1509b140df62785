/*
 * Pairs an app metadata object with lists of frame ids keyed by string.
 */
package com.wd.mobile.core.data.appmetadata.models

data class AppInfoDto(val appMetaDataDto: AppMetaDataDto, val frameIds: Map<String, List<String>>)
