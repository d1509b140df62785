/*
 * Converts a source value into its domain-layer form.
 */
package com.wd.mobile.core.domain.deviceInfo.common.basemapper

interface BaseMapperToDomain<in SOURCE, out TARGET> {
    fun mapToDomain(toBeTransformed: SOURCE): TARGET
}
