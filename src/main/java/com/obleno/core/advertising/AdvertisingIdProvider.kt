package com.obleno.core.advertising

import java.util.UUID

/** The random advertising id used where the device gives none (IfaType.RANDOM). */
internal object AdvertisingIdProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
