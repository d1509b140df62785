package com.obleno.common

/** An SDK failure with its code; rawValue is the number reported in analytics and VAST error URLs. */
class SDKError(val sdkErrorCode: SDKErrorCode, message: String = sdkErrorCode.name) : Error(message) {
    enum class SDKErrorCode(val rawValue: Int) {
        UNDEFINED(0),
        MALFORMED_URL(1),
        MISSING_PLAYER_ID(2),
        PARSING_ERROR(3),
        NO_ADS(4),
        NO_ADS_OR_ERRORS_IN_VAST(5),
        REQUEST_CANCELED(6),
        BAD_DATA_FROM_REMOTE(7),
        BAD_DATA_AFTER_SERIALIZATION(8),
        NO_DVR_SESSION(9),
        AFR_ERROR(10),
        AFR_BANNER_ERROR(11)
    }

    companion object {
        @JvmStatic
        fun buildSdkError(code: SDKErrorCode): SDKError = SDKError(code)
    }
}
