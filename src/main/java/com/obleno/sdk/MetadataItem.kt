package com.obleno.sdk

/** A metadata entry of the playing stream (e.g. "title" from ICY), passed with OblenoSDK.setStreamMetadata. */
data class MetadataItem(val key: String, val value: String?)
