/*
 * Declares the callbacks a sleep timer view reports: a list item pick, which carries its value as
 * a string, and close, stop and done taps, each given the buttons' model.
 */
package com.wd.mobile.frames.frames.sleeptimer

import com.wd.mobile.frames.frames.sleeptimer.buttons.model.SleepTimerButtonsUiModel
import com.wd.mobile.frames.frames.sleeptimer.listitem.model.SleepTimerListItemUiModel

interface SleepTimerButtonsActions {
    fun onListItemClicked(metadata: SleepTimerListItemUiModel, itemValue: String)

    fun onCloseClicked(metadata: SleepTimerButtonsUiModel)

    fun onStopClicked(metadata: SleepTimerButtonsUiModel)

    fun onDoneClicked(metadata: SleepTimerButtonsUiModel)
}
