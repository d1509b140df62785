package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings
import com.ad.core.AdvertisementSettings.IfaType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BinaryCallbackAdapter(
    private val block: (String, Boolean) -> Unit
) : (String, Boolean, IfaType) -> Unit {
    override fun invoke(id: String, limited: Boolean, type: IfaType) = block(id, limited)
}

internal class Function3CallbackAdapter(
    private val block: (String, Boolean, IfaType) -> Unit
) : (String, Boolean, IfaType) -> Unit {
    override fun invoke(id: String, limited: Boolean, type: IfaType) = block(id, limited, type)
}

internal class ContinuationCallback(
    private val continuation: Continuation<AdvertisementSettings.Advertising>
) : (String, Boolean, IfaType) -> Unit {
    override fun invoke(id: String, limited: Boolean, type: IfaType) =
        continuation.resume(AdvertisementSettings.Advertising(id, limited, type))
}
