/*
 * Theater fragment that disables swipe refresh, layout background and progress display.
 */
package com.zensario.tsliveen.ui.baseactivity

class MinibarFragment : WDTheaterFragment() {
    override val disableSwipeRefreshLayout = true
    override val disableLayoutBackground = true

    override val disableProgress: Boolean = true
}
