package com.wd.mobile.core.domain.simplestream

import com.google.gson.annotations.SerializedName

/** The live video of a station: its stream and, where it has them, its ads. */
data class SimpleStreamResponse(
    @SerializedName("response")
    val info: SimpleStreamInfo,
)

/** The IMA DAI token of the stream's ads. */
data class oAuthToken(
    @SerializedName("accessToken")
    val accessToken: String,
)
