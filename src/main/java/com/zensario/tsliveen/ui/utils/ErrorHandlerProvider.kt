package com.zensario.tsliveen.ui.utils

import com.zensario.tsliveen.ui.player.DialogViewListener

/**
 * The listener set here is passed to each dialog shown afterwards.
 */
interface ErrorHandlerProvider {

    /**
     * Dismisses the dialog currently shown.
     */
    fun dismissDialogView()

    /**
     * Sets the click listener for dialog views.
     */
    fun setDialogViewListener(dialogViewListener: DialogViewListener)
}
