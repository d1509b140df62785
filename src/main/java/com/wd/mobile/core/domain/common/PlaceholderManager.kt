/*
 * Contract that looks up a Placeholders set by its string id.
 */
package com.wd.mobile.core.domain.common

import com.wd.mobile.core.data.model.Placeholders

interface PlaceholderManager {
    fun get(id: String): Placeholders
}
