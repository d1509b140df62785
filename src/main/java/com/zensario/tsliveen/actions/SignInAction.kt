/*
 * Forwards the tap to doSignUp on the current SettingsFragment. Unlike the as? in
 * LandingSkipAction, this hard cast throws ClassCastException when another fragment is current.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.settings.SettingsFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class SignInAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as SettingsFragment).doSignUp()
    }

    companion object {
        const val ACTION_TYPE = "signInAction"
    }
}
