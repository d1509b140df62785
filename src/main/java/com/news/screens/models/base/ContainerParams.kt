/*
 * Parameters for a container: its frames, the layout for each orientation, a divider, style,
 * background color, screen ids and actions keyed by identifier. Getters on the list fields return
 * an empty list when the field holds null. The copy constructor rebuilds the divider, layouts and
 * style through their own copy constructors and makes new lists and a new map, but the frames and
 * actions inside are shared.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FramesDivider
import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable

open class ContainerParams() : Serializable, Verifiable {
  /**
   * When the field is null, the getter returns a fresh empty map.
   */
  var actions: MutableMap<String, Action>? = mutableMapOf()
    get() = field ?: mutableMapOf()
    private set
  var framesDivider: FramesDivider? = null
  var portraitLayout: ContainerLayout? = null
  var landscapeLayout: ContainerLayout? = null
  @ColorString
  var backgroundColor: String? = null
  var backgroundColorID: String? = null
  var frames: List<FrameParams>? = null
    get() = field ?: emptyList()
  var style: Style? = null
  var frameLayouts: List<FrameLayout>? = null
    get() = field ?: emptyList()
  var screenIds: List<String>? = null
    get() = field ?: emptyList()

  fun addActions(collection: Collection<Action>) {
    // Each action is stored under its identifier, so a later action with the same identifier
    // replaces an earlier one.
    collection.forEach { action -> this.actions!![action.identifier] = action }
  }

  constructor(from: ContainerParams) : this() {
    this.framesDivider = from.framesDivider?.let { FramesDivider(it) }
    this.portraitLayout = from.portraitLayout?.let { ContainerLayout(it) }
    this.landscapeLayout = from.landscapeLayout?.let { ContainerLayout(it) }
    this.backgroundColor = from.backgroundColor
    this.backgroundColorID = from.backgroundColorID
    this.frames = from.frames?.toList()
    this.style = from.style?.let { Style(it) }
    this.frameLayouts = from.frameLayouts?.toList()
    this.screenIds = from.screenIds?.toList()
    // The getter never returns null, so this always builds a new map with the same action objects.
    this.actions = from.actions?.toMutableMap()
  }
}
