package com.news.screens.models.base

import com.google.gson.annotations.SerializedName

/** Where a link addition or banner points to. */
enum class TargetType {
    @SerializedName("embedded")
    EMBEDDED,

    @SerializedName("file")
    FILE,

    @SerializedName("external")
    EXTERNAL
}
