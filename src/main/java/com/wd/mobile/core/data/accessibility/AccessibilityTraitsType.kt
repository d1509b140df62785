/*
 * Defines the accessibility trait strings, each with a Gson name equal to its trait field, as enum
 * constants.
 */
package com.wd.mobile.core.data.accessibility

import com.google.gson.annotations.SerializedName

enum class AccessibilityTraitsType(val trait: String) {
    @SerializedName(value = "NONE") NONE(trait = "NONE"),
    @SerializedName(value = "button") BUTTON(trait = "button"),
    @SerializedName(value = "staticText") TEXT(trait = "staticText")
}
