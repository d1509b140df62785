package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName

/** Kinds of [Effect] a frame may carry. */
enum class EffectType {
    @SerializedName("parallax")
    PARALLAX
}
