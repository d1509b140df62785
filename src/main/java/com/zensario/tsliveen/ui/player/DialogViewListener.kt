package com.zensario.tsliveen.ui.player

/**
 * A callback interface for handling user interactions in generic dialog views.
 *
 * This interface provides a standard way to react to button clicks or to general
 * dismissal actions, allowing different parts of the application to share a common
 * contract for dialog handling.
 */
interface DialogViewListener {
    /**
     * Handle the positive dialog action.
     *
     * @param type  The type of dialog.
     */
    fun onPositiveButtonClick(type: Any) {}

    /**
     * Handle the negative dialog action.
     *
     * @param type  The type of dialog.
     */
    fun onNegativeButtonClick(type: Any) {}

    /** Handle the dialog dismiss action. */
    fun onDismiss() {}
}
