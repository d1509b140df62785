/*
 * Shows a sign-out confirmation from a frame. On execute it takes the host Activity, injects a
 * fresh SignOutActionInjectable through the application component, then loads app metadata on the
 * injected dispatcher and maps it to a settings UI model whose texts fill the dialog. Confirming
 * calls doSignOut on the current nav fragment, and either button dismisses the dialog. If loading
 * fails, the error is only logged and no dialog appears.
 */
package com.zensario.tsliveen.actions

import android.app.Activity
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.settings.SettingsFragment
import com.zensario.tsliveen.ui.settings.model.SettingPageUiModel
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment
import com.zensario.tsliveen.ui.view.DialogView
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.zensario.tsliveen.ui.player.DialogViewListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SignOutAction : Action() {

    @Transient
    private var injectable: SignOutActionInjectable? = null

    @Transient
    private lateinit var job: Job

    @Transient
    private lateinit var context: Activity

    @Transient
    private var dialogView: DialogView? = null

    var theaterID: String? = null

    companion object {
        @JvmField
        val ACTION_TYPE = "signOutAction"
    }

    override fun execute(frameViewHolder: FrameViewHolder<out Frame<*>>) {
        // Throws ClassCastException if the item view is not hosted by an Activity.
        context = frameViewHolder.itemView.context as Activity
        injectable = SignOutActionInjectable()
        dialogView = DialogView()

        injectable?.let {
            (context.applicationContext as WDNewsKitApplication).appComponent.inject(it)

            // Assigned before the coroutine body reads it, so the job.cancel() below sees an
            // initialised field.
            job = CoroutineScope(it.dispatcher).launch {

                runCatching {
                    it.getAppMetaDataUseCase.obtain()
                }.onSuccess { metadata ->
                    showSignOutAlert(
                        frameViewHolder,
                        it.appMetadataToSettingPageUiModelMapper.mapToPresentation(metadata)
                    )
                }.onFailure { throwable ->
                    Timber.d(throwable)
                }

                // Cancels this launched job after the metadata load has either succeeded or
                // failed.
                job.cancel()
            }
        }
    }

    private fun showSignOutAlert(
        frameViewHolder: FrameViewHolder<out Frame<*>>,
        data: SettingPageUiModel
    ) {
        dialogView?.show(
            data.signOutAlertTitle,
            data.signOutAlertMessage,
            data.signOutAlertCancelButton,
            data.signOutAlertSignOutButton,
            context,
            Any(),
            object : DialogViewListener {
                override fun onNegativeButtonClick(type: Any) {
                    dialogView?.dismiss()
                }

                override fun onPositiveButtonClick(type: Any) {
                    val navFragment = frameViewHolder.getCurrentNavFragment()
                    (navFragment as SettingsFragment).doSignOut()
                    dialogView?.dismiss()
                }

                override fun onDismiss() = Unit
            }
        )
    }
}
