/*
 * Returns a new ClientFields instance on every invocation.
 */
package com.obleno.mercury.wiring

import clientfields.ClientFields

object ClientFieldsProvider : () -> ClientFields {
    override operator fun invoke(): ClientFields = ClientFields()
}
