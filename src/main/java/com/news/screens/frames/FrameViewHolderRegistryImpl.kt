/*
 * Gives each string view-type key from the registered factories its own integer view type, and
 * keeps lookup maps in both directions. It builds a view holder by routing that integer back to
 * the factory that claimed it. The constructor registers every factory in the frame registry, in
 * the registry's iteration order, so the integers depend on that order.
 */
package com.news.screens.frames

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

internal open class FrameViewHolderRegistryImpl(frameRegistry: FrameRegistry) : FrameViewHolderRegistry {

    private val viewHolderMap = SparseArray<FrameViewHolderFactory<*>>()
    private val idToViewTypeMap = mutableMapOf<String, Int>()
    private val viewTypeToIdMap = SparseArray<String>()

    init {
        frameRegistry.factories.forEach { register(it.value.second) }
    }

    override fun getViewType(viewTypeId: String): Int {
        // An unknown key yields 0, the same integer that the first registered key receives.
        return idToViewTypeMap[viewTypeId] ?: 0
    }

    override fun getViewTypeId(viewType: Int): String? = viewTypeToIdMap.get(viewType)

    override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int,
    ): FrameViewHolderRegistry.FrameViewHolder<*> {
        // The factory also receives the string key, so a factory that registers several keys can
        // tell them apart.
        return viewHolderMap[viewType].makeViewHolder(inflater, parent, getViewTypeId(viewType))
    }

    override fun register(factory: FrameViewHolderFactory<*>) {
        factory.getViewTypes().forEach { key ->
            if (idToViewTypeMap.containsKey(key)) {
                // Keys registered earlier in the same call stay in the maps when a later key
                // throws.
                throw RuntimeException("Key with value '$key' is already registered")
            }
            // Numbering starts at 0 and stays consecutive, because the map only grows and a
            // duplicate throws before anything is inserted; for example, the third key gets 2.
            val viewType = idToViewTypeMap.size

            idToViewTypeMap[key] = viewType
            viewTypeToIdMap.put(viewType, key)

            viewHolderMap.put(viewType, factory)
        }
    }
}
