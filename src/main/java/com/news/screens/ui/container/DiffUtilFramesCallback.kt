/*
 * Serves as the DiffUtil rule set for lists of Frame objects. When both frames' params are
 * UniquelyIdentifiable, item identity comes from uniqueId and content sameness from params
 * equality. In every other case the two abstract hooks decide. FrameReference matches frames only
 * when they are the same instance, and FrameParamsStructural matches them by equal params. Both
 * report contents as always the same, so a frame matched through a hook never triggers a change
 * rebind.
 */
package com.news.screens.ui.container

import androidx.recyclerview.widget.DiffUtil
import com.news.screens.frames.Frame
import com.news.screens.models.base.UniquelyIdentifiable

sealed class DiffUtilFramesCallback : DiffUtil.ItemCallback<Frame<*>>() {
    final override fun areContentsTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean {
        // Both params must be UniquelyIdentifiable. If only one is, the subclass hook decides
        // instead.
        return if (oldItem.params is UniquelyIdentifiable && newItem.params is UniquelyIdentifiable) {
            (oldItem.params == newItem.params)
        } else {
            return areFrameContentsTheSame(oldItem, newItem)
        }
    }

    abstract fun areFrameContentsTheSame(
        oldFrame: Frame<*>,
        newFrame: Frame<*>
    ): Boolean

    final override fun areItemsTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean {
        // For example, two frames whose params share uniqueId "a" but differ in other fields count
        // as the same item, and the params check above then reports changed contents.
        return if (oldItem.params is UniquelyIdentifiable && newItem.params is UniquelyIdentifiable) {
            (oldItem.params as UniquelyIdentifiable).uniqueId == (newItem.params as UniquelyIdentifiable).uniqueId
        } else {
            return areFramesTheSame(oldItem, newItem)
        }
    }

    abstract fun areFramesTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean

    object FrameReference : DiffUtilFramesCallback() {
        override fun areFrameContentsTheSame(oldFrame: Frame<*>, newFrame: Frame<*>): Boolean {
            // Returning true means a frame kept at the same instance is never rebound.
            return true
        }

        override fun areFramesTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean {
            return oldItem === newItem
        }
    }

    object FrameParamsStructural : DiffUtilFramesCallback() {
        override fun areFrameContentsTheSame(oldFrame: Frame<*>, newFrame: Frame<*>): Boolean {
            return true
        }

        override fun areFramesTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean {
            return oldItem.params == newItem.params
        }
    }
}
