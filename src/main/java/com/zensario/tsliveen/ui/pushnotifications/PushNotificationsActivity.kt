/*
 * Shows the push notification settings screen as a theater whose first container is filtered by
 * whether the system lets the app post notifications. Each time the activity starts, and after
 * each screen loads, updateNotificationSettings reads that system flag, passes it with the stored
 * user preference to the view model, and applies the matching frame filter. The view model answers
 * through pushNotificationLiveData, and an UpdateNotificationState is written to pushRepository
 * and pushNotificationRepository. onCreate must assign viewModel before onStart runs, because
 * updateNotificationSettings reads that lateinit field.
 */
package com.zensario.tsliveen.ui.pushnotifications

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.news.screens.models.base.Filter
import com.news.screens.ui.BaseContainerView
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.pushnotifications.PushRepository
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.frames.frames.pushnotifications.PushNotificationsViewModel
import com.wd.mobile.frames.frames.pushnotifications.model.PushNotificationsState
import javax.inject.Inject

class PushNotificationsActivity : WDBaseTheaterActivity(), Injectable {

    companion object {

        const val THEATER_ID = "push-notifications-settings"

        /**
         * Both filters use this key, and only their value decides which set of frames the
         * container shows.
         */
        private const val FRAME_FILTER_KEY = "type"
        private const val GLOBAL_SETTING_TYPE = "globalSetting"
        private const val LOCAL_SETTING_TYPE = "localSetting"
    }

    @Inject
    lateinit var pushRepository: PushRepository

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    private val labelPageTitle: TextView by lazy { findViewById(R.id.labelPageTitle) }

    /**
     * Each filter is built once per activity instance and reused on every applyFilter call.
     */
    private val globalSettingFilter = Filter().apply {
        key = FRAME_FILTER_KEY
        value = GLOBAL_SETTING_TYPE
    }

    private val localSettingFilter = Filter().apply {
        key = FRAME_FILTER_KEY
        value = LOCAL_SETTING_TYPE
    }

    private lateinit var viewModel: PushNotificationsViewModel

    override val layoutId: Int get() = R.layout.activity_push_notifications

    override fun theaterId() = THEATER_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing with the activity as owner delivers states only while it is at least started,
        // and stops observing when it is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory)[PushNotificationsViewModel::class.java]
        with(viewModel) {
            pushNotificationLiveData.observe(this@PushNotificationsActivity) { pushNotificationsState: PushNotificationsState ->
                handlePushNotificationState(pushNotificationsState)
            }
        }

        toolbar?.navigationIcon = null
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Title display is turned off on the action bar, so this label shows the page title.
        labelPageTitle.text = getString(R.string.push_notifications)

        toolbar?.navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_arrow_back
        )

        supportActionBar?.show()

        // The listener finishes the activity only when the clicked view is an
        // AppCompatImageButton, which is the view type Toolbar uses for its navigation button.
        toolbar?.setNavigationOnClickListener { buttonView ->
            if (buttonView is AppCompatImageButton) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the minibar stays hidden after returning to the screen;
        // the safe call skips layouts without that view.
        findViewById<View>(R.id.minibar_container)?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()

        // Reading the system flag on each start picks up a change the user made in system settings
        // while away.
        updateNotificationSettings()
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<out CollectionScreenMetadata>) {
        super.onScreenLoaded(position, screen)

        // The filter is applied again here because the container at position 0 may not exist
        // earlier, and applyFrameFilter does nothing while it is null.
        updateNotificationSettings()
    }

    private fun handlePushNotificationState(pushNotificationsState: PushNotificationsState) {
        // Any other state is ignored.
        if (pushNotificationsState is PushNotificationsState.UpdateNotificationState) {
            toggleNotificationState(pushNotificationsState.notificationState)
        }
    }

    // With system notifications allowed the per-topic settings are shown, otherwise the global setting
    private fun applyFrameFilter(globalPushNotificationSetting: Boolean) {
        getContainerViewByPosition(0)?.let { baseContainerView: BaseContainerView<*> ->
            if (globalPushNotificationSetting) {
                baseContainerView.applyFilter(localSettingFilter)
            } else {
                baseContainerView.applyFilter(globalSettingFilter)
            }
        }
    }

    private fun toggleNotificationState(state: Boolean) {
        // With state true, the repository marks notifications enabled and collectPii is called
        // with true and the stored userCpn.
        pushRepository.userNotificationEnabled(state)
        pushNotificationRepository.collectPii(state, userPreferencesRepository.userCpn)
    }

    private fun updateNotificationSettings() {
        // If the user turned off notifications in system settings, this is false, the view model
        // gets false with the stored preference, and the global setting frames are shown.
        val globalPushNotificationSetting = NotificationManagerCompat.from(this).areNotificationsEnabled()
        viewModel.updateNotificationSettings(
            globalPushNotificationSetting,
            userPreferencesRepository.pushNotificationEnabled
        )
        applyFrameFilter(globalPushNotificationSetting)
    }
}
