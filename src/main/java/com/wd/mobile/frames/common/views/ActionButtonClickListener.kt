package com.wd.mobile.frames.common.views

/**
 * The two buttons of the registration popup.
 */
interface ActionButtonClickListener {
    fun onPrimaryButtonClick()

    fun onSecondaryButtonClick()
}
