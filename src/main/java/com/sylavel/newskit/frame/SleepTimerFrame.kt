/*
 * A radio-list frame whose selection sets a sleep timer. Choosing an item with a positive number
 * of seconds stores an absolute deadline in shared preferences, schedules an AudioPauseEvent after
 * that delay and starts a countdown that redraws the timer text. The stored deadline lets a view
 * holder that binds later resume with the time left, or drop the saved selection once the deadline
 * has passed. When the countdown ends, it clears the deadline and restores the default selection.
 * Factory builds frames from SleepTimerFrameParams, and ViewHolderFactory inflates the holder for
 * the single view type.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.edit

import com.news.screens.events.EventScheduler
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.RadioListFrameParams
import com.sylavel.newskit.data.api.model.SleepTimerFrameParams
import com.sylavel.newskit.frame.audio.AudioPauseEvent

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * A [Frame] that builds on [RadioListFrame] to allow for sleep timer like countdown
 */
open class SleepTimerFrame(
    context: Context,
    params: SleepTimerFrameParams
) : RadioListFrame(context, params) {

    override val viewType: String = VIEW_TYPE_SLEEP_TIMER

    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        // Adds the timer text to the base styling; the cast matches the params type the
        // constructor takes.
        applyTextStylesToText((params as SleepTimerFrameParams).timer, textStyles)
    }

    open class Factory : FrameFactory<SleepTimerFrameParams> {

        override fun typeKey(): String = "sleepTimerFrame"

        override fun paramClass(): Class<SleepTimerFrameParams> = SleepTimerFrameParams::class.java

        override fun make(context: Context, params: SleepTimerFrameParams): SleepTimerFrame {
            return SleepTimerFrame(context, params)
        }
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            return ViewHolder(inflater.inflate(layoutId(), parent, false))
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_SLEEP_TIMER)
        }

        @LayoutRes
        open fun layoutId()= R.layout.sleep_timer_frame
    }

    open class ViewHolder(itemView: View) : RadioListFrame.ViewHolder(itemView) {

        /**
         * Injected once per holder from the application component; the cast requires the
         * application to be a NewsKitApplication.
         */
        private val injected =
            SleepTimerInjected().apply {
                itemView.context.applicationContext.let {
                    (it as NewsKitApplication).newsKitComponent.inject(this)
                }
            }

        protected val eventScheduler: EventScheduler
            get() = injected.eventScheduler

        protected val tvTimer: TextView? = itemView.findViewById(R.id.timer)

        /**
         * Holds the running countdown so reselection, finish or unbind can cancel it; null while
         * none runs.
         */
        private var countDownTimer: CountDownTimer? = null

        override fun getFrame(): SleepTimerFrame? {
            return super.getFrame() as? SleepTimerFrame
        }

        // Item value is a number of seconds; anything unparsable means no timer
        open fun RadioListFrameParams.RadioListItem.delay() =
            1000L * (this.value.toLongOrNull() ?: 0L)

        override fun onItemSelected(selectedItem: RadioListFrameParams.RadioListItem) {
            super.onItemSelected(selectedItem)

            val delay = selectedItem.delay()
            // Stops any running countdown first, so only one timer ticks per holder; for example,
            // the value "300" gives a delay of 300000 ms, a five-minute countdown.
            stopCountDown()

            if (delay > 0) {
                sharedPreferences.edit {
                    putLong(PREF_TIMESTAMP, System.currentTimeMillis() + delay)
                }
                eventScheduler.scheduleEvent(AudioPauseEvent, delay)
                startCountDown(delay)
            } else {
                // Choosing an item with a zero delay cancels any pending pause.
                eventScheduler.cancelEvent(AudioPauseEvent)
            }

        }

        /**
         * Shows the full delay at once, then the CountDownTimer redraws the text every INTERVAL ms
         * with the time left.
         */
        protected open fun startCountDown(delay: Long) {
            updateTimer(delay)
            countDownTimer = object : CountDownTimer(delay, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    updateTimer(millisUntilFinished)
                }

                // Clearing the deadline makes a later bind treat the timer as inactive; the
                // selection then returns to the frame's default index when the frame has one.
                override fun onFinish() {
                    sharedPreferences.edit {
                        remove(PREF_TIMESTAMP)
                    }
                    getFrame()?.params?.defaultSelectedIndex?.let { updateSelection(it) }
                    stopCountDown()
                }
            }.also {
                it.start()
            }
        }

        protected open fun stopCountDown() {
            // Can run when no timer exists; only the reset to 00:00 happens then.
            updateTimer(0)
            countDownTimer?.cancel()
            countDownTimer = null
        }

        /**
         * Minutes are the total minutes and seconds the remainder within the minute; for example,
         * 125000 ms prints as "02:05". Past 99 minutes, the minute field simply widens.
         */
        protected open fun formatTime(timeout: Long): String =
            String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeout),
                TimeUnit.MILLISECONDS.toSeconds(timeout % 60000)
            )

        /**
         * Writes the formatted time into the frame params' timer text and rebinds the view;
         * negative values clamp to 00:00. Does nothing when the frame or its timer is absent.
         */
        protected open fun updateTimer(timeout: Long) {
            (frame?.params as? SleepTimerFrameParams)?.timer?.let { timer ->
                timer.text = formatTime(
                    if (timeout <= 0) 0 else timeout
                )
                tvTimer?.let { bindTextView(it, timer) }
            }
        }
        override fun unbind() {
            super.unbind()
            // Stops only the on-screen countdown so a recycled holder does not keep ticking; the
            // scheduled pause event stays pending.
            stopCountDown()
        }

        override fun bind(frame: RadioListFrame) {
            frame as SleepTimerFrame
            var timestamp =
                sharedPreferences.getLong(PREF_TIMESTAMP, 0) - System.currentTimeMillis()
            val isActive = timestamp > 0
            if (!isActive) {
                // With no pending timer, the frame's saved selection entry is removed before
                // super.bind runs, so an expired choice is not kept in preferences.
                frame.keySelectedPosition()?.let { key ->
                    sharedPreferences.edit {
                        remove(key)
                    }
                }
            }
            super.bind(frame)
            if (isActive) {
                // Resumes from the remaining time rather than the original delay; the pause event
                // is not rescheduled here.
                startCountDown(timestamp)
            } else {
                stopCountDown()
            }
        }
    }

    /**
     * Field-injection target, because the factory, not Dagger, constructs the view holder.
     */
    class SleepTimerInjected {
        @Inject
        lateinit var eventScheduler: EventScheduler
    }

    companion object {
        /**
         * Countdown redraw period in milliseconds.
         */
        private const val INTERVAL = 50L

        /**
         * Preference key for the deadline in epoch milliseconds, written on selection and read in
         * bind.
         */
        const val PREF_TIMESTAMP = "SleepTimerFrame.TIMESTAMP"
        const val VIEW_TYPE_SLEEP_TIMER = "SleepTimerFrame.VIEW_TYPE_SLEEP_TIMER"
    }
}
