package com.wd.mobile.frames.common.providers

import androidx.appcompat.app.AppCompatActivity
import com.wd.mobile.frames.common.views.DialogViewListener

/**
 * Shows the player's error dialog; the listener set here gets the dialog's button clicks.
 */
interface ErrorHandlerProvider {
    fun showErrorView(activity: AppCompatActivity)

    fun dismissDialogView()

    fun setDialogViewListener(dialogViewListener: DialogViewListener)
}
