/*
 * A radio-list frame lets the user pick a sleep delay, schedules an exact alarm that fires the
 * audio pause intent, and shows a live countdown. Choosing an item stores the wall-clock fire time
 * in shared preferences under PREF_TIMESTAMP. On bind the view holder reads that time back: if the
 * time is still ahead, the countdown resumes from what is left; otherwise the selection resets. A
 * CountDownTimer updates the timer text and its accessibility label on each tick. On Android 12
 * and later, if exact alarms are not allowed, the selection is cleared and the system permission
 * screen opens.
 */
package com.sylavel.newskit.audio.frame

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.core.app.AlarmManagerCompat
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.bind
import com.news.screens.frames.getAccessibilityItemBy
import com.news.screens.models.base.AccessibilityItem
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.params.SleepTimerFrameParams
import com.sylavel.newskit.data.api.model.RadioListFrameParams
import com.sylavel.newskit.frame.RadioListFrame
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

open class SleepTimerFrame(context: Context, params: SleepTimerFrameParams) :
        RadioListFrame(context, params) {

    companion object {
        const val VIEW_TYPE_SLEEP_TIMER = "SleepTimerFrame.VIEW_TYPE_SLEEP_TIMER"
        /**
         * Tick period, in milliseconds, for the on-screen countdown, exposed through
         * updateInterval.
         */
        private const val DEFAULT_INTERVAL = 50L
        const val PREF_TIMESTAMP = "SleepTimerFrame.TIMESTAMP"
    }

    override val viewType: String = VIEW_TYPE_SLEEP_TIMER

    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        // The timer text model gets the same frame text styles as the list items.
        applyTextStylesToText((params as SleepTimerFrameParams).timer, textStyles)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_SLEEP_TIMER)

        @LayoutRes
        open fun layoutId() = R.layout.sleep_timer_frame

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            // Not attached to parent here; the list attaches the returned view itself.
            val view = inflater.inflate(layoutId(), parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) : RadioListFrame.ViewHolder(itemView) {

        /**
         * Filled by the audio subcomponent in init, and read lazily through intentHelper and
         * pauseIntent.
         */
        private val injected = SleepTimerInjected()
        /**
         * Clears the stored fire time, deselects every item and stops the countdown, which also
         * resets the timer text to 00:00.
         */
        internal fun setDefaultSelection() {
            setCurrentDelay(-1)
            setSelectedPosition(-1)
            updateSelection(getSelectedPosition())
            stopCountDown()
        }

        val alarmManager: AlarmManager =
            itemView.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /**
         * RTC takes a wall-clock time, so alarmDelay is absolute while startTimerDelay is the
         * relative duration the countdown shows. With no pause intent, nothing is scheduled and an
         * error is logged.
         */
        private fun startExactAlarm(alarmDelay: Long, startTimerDelay: Long) =
            pauseIntent?.also {
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager, AlarmManager.RTC, alarmDelay, it
                )
                startCountDown(startTimerDelay)
            } ?: run {
                Timber.e(IllegalStateException(), "No pauseIntent to schedule.")
            }

        // Wall-clock time at which the sleep timer fires, or -1 when none is set
        open val currentDelay: Long
            get() = sharedPreferences.getLong(PREF_TIMESTAMP, -1)

        val intentHelper: AudioIntentHelper
            get() = injected.intentHelper

        open val pauseIntent: PendingIntent?
            get() = intentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_PAUSE)

        /**
         * Writes only while a frame is bound. Zero or negative values remove the key, so
         * currentDelay reads back -1.
         */
        open fun setCurrentDelay(value: Long) {
            frame?.let {
                sharedPreferences.edit().apply {
                    if (value <= 0) {
                        remove(PREF_TIMESTAMP)
                    } else {
                        putLong(PREF_TIMESTAMP, value)
                    }
                }.apply()
            }
        }

        /**
         * Nullable because the layout may omit the timer view; every use goes through a safe call.
         */
        val tvTimer: TextView? = itemView.findViewById(R.id.timer)
        override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
            super.viewToAccessibilityMap + mapOf(
                "root" to assignAccessibility(itemView, "seconds"),
                "timer" to assignAccessibility(tvTimer)
            )
        private var countDownTimer: CountDownTimer? = null

        /**
         * May be read only on API 31 and later; onItemSelected checks SDK_INT before reading it.
         */
        @get:RequiresApi(Build.VERSION_CODES.S)
        private val checkScheduleExactAlarm: Boolean
            get() = alarmManager.canScheduleExactAlarms()

        open val updateInterval: Long = DEFAULT_INTERVAL

        init {
            (itemView.context.applicationContext as NewsKitApplication).audioSubcomponent()
                .inject(injected)
        }

        override fun onItemSelected(selectedItem: RadioListFrameParams.RadioListItem) {
            super.onItemSelected(selectedItem)

            // Example: an item value of "300" gives 300000 ms, so the alarm fires at now plus
            // 300000.
            val itemTime = selectedItem.delay()
            // Any running countdown is stopped before a new one can start or the timer is cleared.
            stopCountDown()
            if (itemTime > 0) {
                val alarmDelay = System.currentTimeMillis() + itemTime
                setCurrentDelay(alarmDelay)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (checkScheduleExactAlarm) {
                        startExactAlarm(alarmDelay, itemTime)
                    } else {
                        // Undoes the timestamp stored just above, so no countdown is shown for an
                        // alarm that was never scheduled.
                        setDefaultSelection()
                        requestScheduleExactAlarm()
                    }
                } else {
                    startExactAlarm(alarmDelay, itemTime)
                }
            } else {
                // A zero or unparseable item value means "off": the stored time is dropped and any
                // pending pause alarm is cancelled.
                setCurrentDelay(-1)
                pauseIntent?.let {
                    alarmManager.cancel(it)
                }
            }
        }

        /**
         * Opens the system screen where the user can allow exact alarms for this package.
         */
        open fun requestScheduleExactAlarm() {
            itemView.context.startActivity(Intent().apply {
                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                data = Uri.parse("package:${itemView.context.packageName}")
            })
        }

        open fun startCountDown(millisInFuture: Long) {
            // Shows the full duration at once instead of waiting for the first tick.
            updateTimer(millisInFuture)
            countDownTimer = object : CountDownTimer(millisInFuture, updateInterval) {
                override fun onFinish() {
                    // When the countdown ends, the list returns to no selection and the stored
                    // time is removed.
                    setDefaultSelection()
                }

                override fun onTick(millisUntilFinished: Long) {
                    updateTimer(millisUntilFinished)
                }
            }.also { it.start() }
        }

        open fun stopCountDown() {
            updateTimer(0)
            countDownTimer?.cancel()
            countDownTimer = null
        }

        /**
         * Stops ticking so a recycled holder does not keep writing into a view that now shows
         * another frame.
         */
        override fun unbind() {
            super.unbind()
            stopCountDown()
        }

        /**
         * Negative input is clamped to 0. The formatted text is written into the params' timer
         * model and then bound to the view. At zero the whole accessibility config is re-bound;
         * otherwise only the timer gets a spoken remaining time.
         */
        open fun updateTimer(millisUntilFinished: Long) {
            val mill = if (millisUntilFinished <= 0) 0L else millisUntilFinished

            val time = formatTime(mill)
            (frame?.params as? SleepTimerFrameParams)?.timer?.apply {
                this.text = time
            }?.also { timer ->
                tvTimer?.let { textView ->
                    bindTextView(textView, timer)
                    frame?.params?.accessibilityConfig?.let { config ->
                        if (mill == 0L) {
                            frame?.params?.accessibilityConfig?.let {
                                it.bind(viewToAccessibilityMap)
                            }
                        } else {
                            assignAccessibility(textView, formatAccessibilityTime(mill))
                                .invoke(config.getAccessibilityItemBy("timer"))
                        }
                    }
                }
            }
        }

        /**
         * Example: 61500 ms gives 1 minute, and toSeconds(1500) gives 1, so the result is "1
         * minute 1 second". Under one second the result is an empty string.
         */
        open fun formatAccessibilityTime(timeout: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeout)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(timeout - TimeUnit.MINUTES.toMillis(minutes))

            val string = mutableListOf<String>()

            if (minutes > 0) {
                string.add("$minutes ${if (minutes == 1L) "minute" else "minutes"}")
            }

            if (seconds > 0) {
                string.add("$seconds ${if (seconds == 1L) "second" else "seconds"}")
            }

            return string.joinToString(" ")
        }

        /**
         * Example: 125000 ms gives 2 minutes, and 125000 % 60000 = 5000 gives 5 seconds, so the
         * result is "02:05". Minutes are not capped, so 3600000 gives "60:00".
         */
        open fun formatTime(timeout: Long): String {
            return String.format(
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeout),
                TimeUnit.MILLISECONDS.toSeconds(timeout % 60000)
            )
        }

        // Item values are in seconds; the delay is returned in milliseconds
        open fun RadioListFrameParams.RadioListItem.delay(): Long =
            this.value.toLongOrNull()?.times(1000) ?: 0L

        /**
         * Remaining time is the stored fire time minus now. An unset store gives -1 minus now, so
         * the timer counts as not running. Selection and storage are cleared before super.bind so
         * the list binds with nothing selected. The countdown then resumes after super.bind; for
         * example, a fire time 30000 ms ahead shows 00:30.
         */
        override fun bind(frame: RadioListFrame) {
            frame as SleepTimerFrame
            val timerValue = currentDelay - System.currentTimeMillis()
            val isRunning = timerValue > 0
            if (!isRunning) {
                setSelectedPosition(-1)
                setCurrentDelay(-1)
            }
            super.bind(frame)
            if (isRunning) {
                startCountDown(timerValue)
            } else {
                stopCountDown()
            }
        }
    }

    /**
     * Injection target holding only the AudioIntentHelper, which is used to build the pause
     * PendingIntent.
     */
    class SleepTimerInjected {
        @Inject
        lateinit var intentHelper: AudioIntentHelper
    }

    open class Factory : FrameFactory<SleepTimerFrameParams> {
        /**
         * Frames whose params carry this type key are built by this factory.
         */
        override fun typeKey(): String = "sleepTimerFrame"

        override fun paramClass(): Class<SleepTimerFrameParams> =
            SleepTimerFrameParams::class.java

        override fun make(context: Context, params: SleepTimerFrameParams): SleepTimerFrame {
            return SleepTimerFrame(context, params)
        }
    }
}
