/*
 * Shows a message overlay frame's title, message and action button, and chooses what the button
 * does from the latest state of a shared MessageOverlayViewModel. Construction injects
 * dependencies, fetches the view model scoped to the hosting FragmentActivity, ties the LiveData
 * observer to the view's attach and detach events, and calls subscribeAppMetadata. bind fills the
 * views and installs a click handler that reads the cached state. In the Default state the click
 * runs the frame action keyed by the trigger, and in the DeepLink state it hands the destination
 * and data to DeepLinkHandler.
 */
package com.wd.mobile.frames.frames.messageoverlay

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.news.screens.frames.FrameViewHolderRegistry
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.DeepLinkHandler
import com.wd.mobile.frames.common.tools.setStyles
import com.wd.mobile.frames.frames.messageoverlay.model.MessageOverlayViewState

import javax.inject.Inject

class MessageOverlayViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MessageOverlayFrame>(itemView) {

    /**
     * Filled by the inject call in init, which runs before the view model lookup that reads this
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private val errorTitle: TextView = itemView.findViewById(R.id.errorTitle)
    private val description: TextView = itemView.findViewById(R.id.errorDescription)
    private val action: Button = itemView.findViewById(R.id.errorAction)

    private val messageOverlayViewModel: MessageOverlayViewModel

    /**
     * Starts as Default, so a click that comes before any LiveData emission runs the frame's
     * trigger action.
     */
    private var messageOverlayViewState: MessageOverlayViewState = MessageOverlayViewState.Default

    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)

        // Scoping to the activity gives every holder in that activity the same view model
        // instance, and therefore the same state. The context must be a FragmentActivity or the
        // cast fails.
        messageOverlayViewModel = ViewModelProvider(itemView.context as FragmentActivity, viewModelFactory)[MessageOverlayViewModel::class.java]
        // The observer is registered only while the holder's view is attached to the window. The
        // latest state is cached for the click handler.
        val stateObserver = object : Observer<MessageOverlayViewState> {
            override fun onChanged(state: MessageOverlayViewState) {
                messageOverlayViewState = state
            }
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Uses the activity as lifecycle owner. LiveData delivers its current value to a
                // new active observer, so reattaching refreshes the cached state.
                messageOverlayViewModel.messageOverlayViewLiveData.observe(itemView.context as FragmentActivity, stateObserver)
            }

            override fun onViewDetachedFromWindow(view: View) {
                // Removing the observer on detach stops off-screen or recycled holders from
                // receiving updates while the activity lives on.
                messageOverlayViewModel.messageOverlayViewLiveData.removeObserver(stateObserver)
            }
        })
        // Called once for each constructed holder, not once for each bind.
        messageOverlayViewModel.subscribeAppMetadata()
    }

    override fun bind(frame: MessageOverlayFrame) {
        super.bind(frame)

        bindTextView(errorTitle, frame.params.title)
        bindTextView(description, frame.params.message)
        action.text = frame.params.action.text
        action.setStyles(frame.params.action.textStyle)
        // Each bind replaces the previous listener, so a click always acts on the frame bound
        // last.
        action.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when(messageOverlayViewState) {
                    MessageOverlayViewState.Default -> {
                        // If the trigger is not a key in actions, the lookup yields null and the
                        // click does nothing.
                        frame.actions[frame.params.trigger]?.execute(this@MessageOverlayViewHolder)
                    }
                    is MessageOverlayViewState.DeepLink -> {
                        (messageOverlayViewState as? MessageOverlayViewState.DeepLink)?.run {
                            // The surrounding safe cast is needed because Kotlin cannot smart-cast
                            // a mutable property.
                            deepLinkHandler.deepLinkReadyToProceed(deepLinkDestination, deepLinkData)
                        }
                    }
                }
            }
        })
    }
}
