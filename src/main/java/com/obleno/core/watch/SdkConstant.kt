package com.obleno.core.watch

enum class SdkConstant(val value: String) {
    SDK_VERSION("aw_0_req.sdkv")
}
