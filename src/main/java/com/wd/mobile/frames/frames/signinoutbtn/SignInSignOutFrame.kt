/*
 * Frame that carries both the sign-in and the sign-out label. Its Factory builds it from params
 * parsed under the type key, and its view type selects the matching view holder factory.
 */
package com.wd.mobile.frames.frames.signinoutbtn

import android.content.Context

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory

class SignInSignOutFrame(context: Context, params: SignInSignOutParams) : Frame<SignInSignOutParams>(context, params) {
    /**
     * Both labels are styled here because the label shown is picked only at bind time, from the
     * current sign-in state.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.signInText, textStyles)
        applyTextStylesToText(params.signOutText, textStyles)
    }

    override val viewType: String get() = VIEW_TYPE_SIGNIN_SIGNOUT_ITEM
    class Factory : FrameFactory<SignInSignOutParams> {
        override fun paramClass() = SignInSignOutParams::class.java
        override fun make(context: Context, params: SignInSignOutParams): SignInSignOutFrame = SignInSignOutFrame(context, params)
        override fun typeKey() = FRAME_TYPE_KEY
    }

    companion object {
        private const val FRAME_TYPE_KEY = "signInAndOutButton"
        const val VIEW_TYPE_SIGNIN_SIGNOUT_ITEM = "Frame.VIEW_TYPE_SIGNIN_SIGNOUT_ITEM"
    }
}
