/*
 * Callback hooks for dialog button clicks and dismissal, all defaulting to no-ops.
 */
package com.wd.mobile.frames.common.views

interface DialogViewListener {
    fun onPositiveButtonClick(type: Any) {}
    fun onNegativeButtonClick(type: Any) {}
    fun onDismiss() {}
}
