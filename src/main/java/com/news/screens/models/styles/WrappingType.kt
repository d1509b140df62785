package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName

/** How text wraps around a frame ([Wrapping]). */
enum class WrappingType {
    @SerializedName("wrap")
    WRAP,

    @SerializedName("none")
    NONE
}
