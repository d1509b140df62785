/*
 * Drives the sleep timer screen's countdown from an end time stored in SharedPreferences.
 * initTimer reads the stored end time and then listens for changes to that key. Each read either
 * restarts a CountDownTimer for the time left or stops the count. The timer posts the remaining
 * milliseconds as TimerStarted and posts TimerFinished when it ends or no end time is set.
 * onCleared removes the listener and the timer.
 */
package com.zensario.tsliveen.ui.sleepTimer

import android.content.SharedPreferences
import android.os.CountDownTimer

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zensario.tsliveen.ui.sleepTimer.model.SleepTimerScreenViewState
import com.zensario.tsliveen.ui.sleepTimer.model.SleepTimerScreenViewState.TimerFinished
import com.zensario.tsliveen.ui.sleepTimer.model.SleepTimerScreenViewState.TimerStarted
import com.wd.mobile.frames.common.tools.BaseViewModel

import javax.inject.Inject

/**
 * Logic and interaction logic associated with sleep timer.
 */
class SleepTimerActivityViewModel @Inject constructor(
        private val sharedPreferences: SharedPreferences
) : BaseViewModel() {

    // reference to timer being displayed
    var countDownTimer: CountDownTimer? = null

    // reference to shared preference listener
    private var sharedPreferencesListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    // holds observable data.
    private val sleepTimerLiveData = MutableLiveData<SleepTimerScreenViewState>()

    fun getSleepTimerLiveData(): LiveData<SleepTimerScreenViewState> {
        return sleepTimerLiveData
    }

    private fun initTimerCounter(sleepTimerDurationInMillis: Long) {
        // The second argument is the tick interval, so a fresh remaining time is posted about
        // every 50 ms. The remaining milliseconds come from the timer, not from re-reading the
        // preference.
        countDownTimer = object : CountDownTimer(sleepTimerDurationInMillis, 50) {

            override fun onTick(durationMillis: Long) {
                updateTimer(durationMillis)
            }

            override fun onFinish() {
                // Posts TimerFinished through updateTimer(0) and drops the reference to this
                // timer.
                stopCountdown()
            }
        }.apply { start() }
    }

    /**
     * Stop count down timer
     */
    private fun stopCountdown() {
        updateTimer(0)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Check out timestamp retrieved from [SharedPreferences] and starts or stops ticker.
     */
    @VisibleForTesting
    fun checkTimestamp() {
        val timestampMillis = sharedPreferences.getLong("SleepTimerFrame.TIMESTAMP", 0)
        // A stored value of 0 or less, including a missing key, means no sleep timer is set.
        if (timestampMillis > 0) {
            // Cancelling before replacing keeps two timers from posting at once. Example: an end
            // time 90000 ms ahead starts a 90000 ms countdown, while an end time already past
            // gives zero or less, which CountDownTimer treats as already finished.
            countDownTimer?.cancel()
            initTimerCounter(sharedPreferences.getLong("SleepTimerFrame.TIMESTAMP", 0) - System.currentTimeMillis())
        } else {
            stopCountdown()
            sleepTimerLiveData.postValue(TimerFinished)
        }
    }

    /**
     * Start observing and checking for timestamp changes in [SharedPreferences]. Start
     * timer if necessary.
     */
    fun initTimer() {
        // The current value is read first, because the listener only reacts to later changes of
        // the key.
        checkTimestamp()
        sharedPreferencesListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(pref: SharedPreferences?, key: String?) {
                if (key == "SleepTimerFrame.TIMESTAMP") {
                    checkTimestamp()
                }
            }
        }.also { sharedPreferencesListener ->
            sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferencesListener)
        }
    }

    /**
     * Post update for displaying time remaining.
     */
    fun updateTimer(sleepTimerDuration: Long) {
        if (sleepTimerDuration > 0) {
            sleepTimerLiveData.postValue(TimerStarted(sleepTimerDuration))
        } else {
            sleepTimerLiveData.postValue(TimerFinished)
        }
    }

    override fun onCleared() {
        // Unregistering here stops the preference store from calling back into this cleared view
        // model.
        sharedPreferencesListener?.let { sharedPreferences.unregisterOnSharedPreferenceChangeListener(it) }
        sharedPreferencesListener = null
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
