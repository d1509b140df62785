package com.obleno.sdk

/** A metadata entry of the playing stream (e.g. "title" from ICY), passed with OblenoSDK.P. */
data class MetadataItem(val key: String, val value: String?)
