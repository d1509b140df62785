package com.obleno.core.zc

enum class ZCEventType { DEFAULT, CACHED, SYNCED }
