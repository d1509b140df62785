/*
 * Converts a source value into its data-layer form.
 */
package com.wd.mobile.core.domain.deviceInfo.common.basemapper

interface BaseMapperToData<in SOURCE, out TARGET> {
    fun mapToData(toBeTransformed: SOURCE): TARGET
}
