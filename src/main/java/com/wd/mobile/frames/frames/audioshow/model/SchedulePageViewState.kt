/*
 * Models a schedule page as collapsed, or as expanded or selected at a view id.
 */
package com.wd.mobile.frames.frames.audioshow.model

sealed class SchedulePageViewState {
    object Collapsed : SchedulePageViewState()
    data class Expanded(val viewId: Int) : SchedulePageViewState()
    data class Selected(val viewId: Int) : SchedulePageViewState()
}
