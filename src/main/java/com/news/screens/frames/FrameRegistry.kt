/*
 * Keeps a map from each frame factory's type key to that factory paired with its view holder
 * factory; registering the same key again replaces the earlier pair.
 */
package com.news.screens.frames

import android.util.Pair

open class FrameRegistry internal constructor() {
  private val _factories = mutableMapOf<String, Pair<FrameFactory<*>, FrameViewHolderFactory<*>>>()
  val factories: Map<String, Pair<FrameFactory<*>, FrameViewHolderFactory<*>>>
    get() = _factories

  open fun frameFactory(key: String) = _factories.get(key)?.first

  open fun registerFrame(
    factory: FrameFactory<*>,
    viewHolderFactory: FrameViewHolderFactory<*>
  ) {
    _factories[factory.typeKey()] = Pair(factory, viewHolderFactory)
  }
}
