/*
 * Converts a source value into its presentation-layer form.
 */
package com.wd.mobile.core.domain.deviceInfo.common.basemapper

interface BaseMapperToPresentation<in SOURCE, out TARGET> {
    fun mapToPresentation(toBeTransformed: SOURCE): TARGET
}
