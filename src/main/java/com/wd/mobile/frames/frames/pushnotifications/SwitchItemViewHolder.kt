/*
 * Renders a settings row with a title and a switch that mirrors and changes the push notification
 * setting held by PushNotificationsViewModel. The constructor injects the factory and then gets
 * the view model scoped to the hosting activity, so every holder on that screen shares one
 * instance. Observation of the view model's LiveData starts when the row is attached and stops
 * when it is detached. Settings states set the switch, and user toggles are sent back through
 * togglePushNotificationsState.
 */
package com.wd.mobile.frames.frames.pushnotifications

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.news.screens.frames.FrameViewHolderRegistry
import com.zensario.tsliveen.ui.pushnotifications.SwitchItemFrame
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.frames.pushnotifications.model.PushNotificationsState
import javax.inject.Inject

class SwitchItemViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<SwitchItemFrame>(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.tv_switch_item)
    private val switchView: SwitchCompat = itemView.findViewById(R.id.sw_notifications)
    private val pushNotificationsViewModel: PushNotificationsViewModel
    /**
     * Kept in a field so the same observer reference can be removed on detach.
     */
    private val pushNotificationObserver = Observer<PushNotificationsState> { handlePushNotificationState(it) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection must run first, because reading the lateinit viewModelFactory before it is set
     * throws.
     */
    init {

        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)

        // Casting the context requires the holder to live in a FragmentActivity, or a
        // ClassCastException is thrown.
        pushNotificationsViewModel =
            ViewModelProvider(
                itemView.context as FragmentActivity,
                viewModelFactory
            ).get(PushNotificationsViewModel::class.java)

        // The observer follows the activity lifecycle while the item view is attached, and is
        // removed when the view is detached so recycled or discarded holders stop receiving updates.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {
                pushNotificationsViewModel.pushNotificationLiveData.observe(
                    itemView.context as FragmentActivity,
                    pushNotificationObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                pushNotificationsViewModel.pushNotificationLiveData.removeObserver(pushNotificationObserver)
            }
        })
    }

    private fun handleLocalNotificationState(state: PushNotificationsState.Settings) {

        switchView.isChecked = state.notificationSetting
    }

    /**
     * Only Settings states update the switch, and every other state is ignored.
     */
    private fun handlePushNotificationState(it: PushNotificationsState) {

        if (it is PushNotificationsState.Settings) {
            handleLocalNotificationState(it)
        }
    }

    private fun setQaId(frame: SwitchItemFrame) {

        itemView.tag = frame.params.qaId
    }

    override fun bind(frame: SwitchItemFrame) {

        super.bind(frame)
        setQaId(frame)
        // A null title skips binding, so a recycled view keeps its previous text.
        frame.params.title?.let { bindTextView(textView, it) }

        // Each bind replaces the previous listener, so only one is active per holder.
        switchView.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                pushNotificationsViewModel.togglePushNotificationsState(isChecked)
            }

        })
    }
}
