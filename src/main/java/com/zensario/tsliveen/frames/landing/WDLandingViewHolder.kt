/*
 * Binds a landing frame's params to the inflated landing layout. bind runs five show steps, and
 * each acts only when its param is non-null: it makes the view visible, then loads an image or
 * applies text and styles. Image loads are passed to addImageRequest. Button clicks are forwarded
 * to the hosting context when it implements LandingTheater.
 */
package com.zensario.tsliveen.frames.landing

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.zensario.tsliveen.R
import com.wd.mobile.frames.common.tools.setStyles

class WDLandingViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<WDLandingFrame>(itemView) {

    override fun bind(frame: WDLandingFrame) {
        super.bind(frame)
        showBackgroundImage(frame)
        showDescription(frame)
        showSignUp(frame)
        showSignIn(frame)
        showLogo(frame)
    }


    private fun showBackgroundImage(frame: WDLandingFrame) {
        frame.params.backgroundImage?.let {
            // The background image goes into the imageLogo view, while brandLogo goes into
            // centerLogo.
            itemView.findViewById<NCImageView>(R.id.imageLogo).visibility = View.VISIBLE
            addImageRequest(frame.imageLoader.loadInto(it, itemView.findViewById<NCImageView>(R.id.imageLogo)))
        }
    }

    private fun showDescription(frame: WDLandingFrame) {
        frame.params.description?.let {
            itemView.findViewById<TextView>(R.id.textWelcome).visibility = View.VISIBLE
            // bindTextView applies the whole Text model, whereas the buttons set their text and
            // styles directly.
            bindTextView(itemView.findViewById<TextView>(R.id.textWelcome), it)
        }
    }

    private fun showSignUp(frame: WDLandingFrame) {
        frame.params.signUpButton?.let {
            itemView.findViewById<Button>(R.id.buttonSignUp).setText(it.text)
            itemView.findViewById<Button>(R.id.buttonSignUp).setStyles(it.textStyle)
            itemView.findViewById<Button>(R.id.buttonSignUp).visibility = View.VISIBLE
            // If the context does not implement LandingTheater, the safe cast yields null and the
            // click does nothing.
            itemView.findViewById<Button>(R.id.buttonSignUp).setOnClickListener {
                (itemView.context as? LandingTheater)?.performSignUp()
            }
        }

    }

    private fun showSignIn(frame: WDLandingFrame) {
        frame.params.signInButton?.let {
            itemView.findViewById<Button>(R.id.buttonSignIn).setText(it.text)
            itemView.findViewById<Button>(R.id.buttonSignIn).setStyles(it.textStyle)
            itemView.findViewById<Button>(R.id.buttonSignIn).visibility = View.VISIBLE
            // This uses the same cast as sign-up, so performSignIn runs only when the context
            // implements LandingTheater.
            itemView.findViewById<Button>(R.id.buttonSignIn).setOnClickListener {
                (itemView.context as? LandingTheater)?.performSignIn()
            }
        }

    }

    private fun showLogo(frame: WDLandingFrame) {
        frame.params.brandLogo?.let {
            itemView.findViewById<NCImageView>(R.id.centerLogo).visibility = View.VISIBLE
            addImageRequest(frame.imageLoader.loadInto(it, itemView.findViewById<NCImageView>(R.id.centerLogo)))
        }
    }

}
