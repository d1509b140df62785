/*
 * Shows error dialogs through one shared DialogView and short toasts, each only after
 * checkActivityValid passes a usable activity to its block. Every dialog gets the current
 * dialogViewClickListener at the moment it is shown, so setDialogViewListener has to be called
 * before the matching show method. The generic error path reads its title and text from
 * errorMessages, seeding that map with defaults when it is empty. The other dialogs take their
 * text from string resources or from VersionInfo, and each passes its own type key as the sixth
 * argument.
 */
package com.zensario.tsliveen.ui.utils

import android.app.Activity
import android.app.Application
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.player.DialogViewListener
import com.zensario.tsliveen.ui.view.DialogView
import com.zensario.tsliveen.utils.fromHtml
import com.wd.mobile.core.data.appmetadata.models.MessageDto
import com.wd.mobile.core.data.appmetadata.models.MessageKeyDto
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo
import com.wd.mobile.core.ext.checkActivityValid
import com.wd.mobile.core.ext.logError

/**
 * This is an implementation of a [ErrorHandlerProvider] for showing failures & errors
 * to the user.
 */
class AppErrorMessageHandler(
    val context: Application,
    private val dialogView: DialogView,
) : ErrorHandlerProvider {
    companion object {
        /**
         * Type key passed with the forced-update dialog; the generic dialog passes the message key
         * name, and the no-content dialog passes its body text.
         */
        const val FORCE_UPGRADE = "force_upgrade"
    }

    /**
     * Handed to every dialog shown here; while null, dialogs are shown without a listener.
     */
    var dialogViewClickListener: DialogViewListener? = null

    /**
     * The [MessageDto] map that shall be used for follow up
     * calls to show a [MessageDto] on the [DialogView].
     */
    var errorMessages: Map<MessageKeyDto, MessageDto>? = null

    /**
     * Shows the generic error dialog on the given [activity]. Uses a default error
     * message for header and body if none have been previously set.
     *
     * @param e [Throwable]
     */
    fun showGenericErrorView(
        activity: Activity,
        e: Throwable? = null,
    ) {
        // Logging happens before and apart from the activity check, so the throwable is logged
        // whether or not a dialog follows.
        e?.run { logError(this) }

        checkActivityValid(activity) { safeActivity ->
            if (errorMessages.isNullOrEmpty()) {
                errorMessages =
                    hashMapOf(
                        Pair(
                            MessageKeyDto.GENERIC_ERROR,
                            MessageDto(
                                title = context.getString(R.string.default_error_title),
                                text = context.getString(R.string.default_error_text),
                            ),
                        ),
                    )
            }
            val messageKey = MessageKeyDto.GENERIC_ERROR

            // errorMessages is a mutable property, so it is read again through let instead of
            // being smart-cast.
            errorMessages?.let {
                val message = it[messageKey]
                message?.run {
                    // The third argument is null here, where the forced-update dialog passes its
                    // close-app label; only the OK label fills the fourth slot.
                    dialogView.show(
                        title,
                        text,
                        null,
                        context.getString(R.string.ok_button),
                        safeActivity,
                        messageKey.name,
                        dialogViewClickListener,
                    )
                }
            }
        }
    }

    fun showNoContentErrorView(activity: AppCompatActivity) {
        checkActivityValid(activity) {
            // There is no title, and the same no-content string serves as both the body and the
            // dialog's type key.
            dialogView.show(
                null,
                context.getString(R.string.no_cached_content_error_text),
                null,
                context.getString(R.string.retry),
                it,
                context.getString(R.string.no_cached_content_error_text),
                dialogViewClickListener,
            )
        }
    }

    fun showConnectionReturnToast(activity: AppCompatActivity) {
        checkActivityValid(activity) {
            // Toasts use the activity's application context rather than the activity itself.
            Toast
                .makeText(
                    it.applicationContext,
                    context.getString(R.string.connected_to_internet),
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }

    fun showForceUpdateView(
        activity: AppCompatActivity,
        versionInfo: VersionInfo,
    ) {
        checkActivityValid(activity) {
            dialogView.show(
                versionInfo.updateTitle,
                versionInfo.updateText,
                context.getString(R.string.close_app_button),
                context.getString(R.string.update_button),
                it,
                FORCE_UPGRADE,
                dialogViewClickListener,
            )
        }
    }

    fun showNoConnectionErrorToast(activity: AppCompatActivity) {
        checkActivityValid(activity) {
            val errorToastMsg = context.getString(R.string.no_internet_connection)
            // The plain string goes through fromHtml together with the error colour, and the
            // result becomes the toast text.
            val message = fromHtml(errorToastMsg, context.getColor(R.color.error))
            Toast
                .makeText(
                    it.applicationContext,
                    message,
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }

    override fun dismissDialogView() {
        dialogView.dismiss()
    }

    /**
     * Sets the click listener for dialog views.
     */
    override fun setDialogViewListener(dialogViewListener: DialogViewListener) {
        this.dialogViewClickListener = dialogViewListener
    }

}
