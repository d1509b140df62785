/*
 * A ContainerProvider that keeps the given resolvers and builds a cache with nullable values from
 * the given storage manager.
 */
package resolver.container

import yc.l_2

class ResolverContainer(
    storageManager: l_2,
    private val samWithReceiverResolvers: Iterable<Any>
) : ContainerProvider {

    private val cache = storageManager.createCacheWithNullableValues<Any, Any?>()

}
