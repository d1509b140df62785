/*
 * Returns a new EventSerializer on every invocation.
 */
package com.obleno.mercury.wiring

import mercuryevents.EventSerializer

object EventSerializerProvider : () -> EventSerializer {
    override operator fun invoke(): EventSerializer = EventSerializer()
}
