/*
 * Renders the sign-in/sign-out frame as a single button. On bind it shows the sign-out label if
 * the credentials repository reports a signed-in user, and the sign-in label otherwise, then
 * applies the action-button background from the params. The repository is field-injected in the
 * init block, so it is set before any bind call. The nested factory inflates the layout for the
 * frame's view type.
 */
package com.wd.mobile.frames.frames.signinoutbtn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.applyActionBackground

import com.zensario.login.data.CredentialsRepository

import javax.inject.Inject

class SignInSignOutViewHolder(itemView: View) :
    WDFrameViewHolder<SignInSignOutParams, SignInSignOutFrame>(itemView) {

    @Inject
    lateinit var credentialsRepository: CredentialsRepository

    private val button: Button = itemView.findViewById(R.id.btn_signin_signout)

    /**
     * The cast throws ClassCastException unless the application object is a WDNewsKitApplication.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
    }

    override fun bind(frame: SignInSignOutFrame) {
        super.bind(frame)
        val params = frame.params
        applyActionText(params)
        val buttonStyle = params.buttonStyle
        applyActionBackground(buttonStyle, button)
    }

    private fun applyActionText(params: SignInSignOutParams) {
        // The sign-in state is read on each bind, so the label changes only when the holder is
        // bound again.
        val text = if (credentialsRepository.isSignedIn()) params.signOutText else params.signInText
        bindTextView(button, text)
    }

    class ViewHolderFactory : FrameViewHolderFactory<SignInSignOutViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(SignInSignOutFrame.VIEW_TYPE_SIGNIN_SIGNOUT_ITEM)
        }

        private val layoutId: Int = R.layout.signin_signout_item_frame

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): SignInSignOutViewHolder {
            val view = inflater.inflate(layoutId, parent, false)
            return SignInSignOutViewHolder(view)
        }
    }
}
