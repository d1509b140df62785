/*
 * Makes the sleep timer screen's system bars transparent when it is created.
 */
package com.zensario.tsliveen.ui.sleeptimer

import com.zensario.tsliveen.ui.sleepTimer.SleepTimerActivity
import com.zensario.tsliveen.utils.makeBarsTransparent

fun SleepTimerActivity.onSleepTimerCreate() {
    makeBarsTransparent()
}
