/*
 * Adapts a callback that receives resolved addresses into resuming a suspended coroutine, always
 * with a success result carrying the list.
 */
package com.obleno.common.net

import java.net.InetAddress
import kotlin.coroutines.Continuation

class ResolveAddressesCallback(val continuation: Continuation<List<InetAddress?>>) :
    Function1<List<InetAddress?>, Unit> {

    override fun invoke(addresses: List<InetAddress?>) {
        continuation.resumeWith(Result.success(addresses))
    }
}
