package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * How a banner opens its target: in an embedded web view, as a downloaded file, or elsewhere.
 */
enum class TargetType {
    @SerializedName("embedded")
    EMBEDDED,
    @SerializedName("file")
    FILE,
    @SerializedName("external")
    EXTERNAL
}
