/*
 * Creates a new EventSender on each call from the Context plus the arrayUtil and eventSerializer
 * values held by the MercuryModules.
 */
package com.obleno.mercury.wiring

import android.content.Context
import mercuryevents.EventSender
import mercuryplugin.MercuryModules

class EventSenderProvider(
    private val context: Context,
    private val modules: MercuryModules
) : () -> EventSender {

    override operator fun invoke() = EventSender(
        context,
        modules.arrayUtil.value,
        modules.eventSerializer.value
    )
}
