/*
 * Shows the sleep timer's stop, done and close buttons for one frame and decides which are visible
 * from an end time stored in SharedPreferences under "SleepTimerFrame.TIMESTAMP". Dependencies are
 * injected in init, before any bind. bind maps the frame params to a UI model, sets the labels,
 * the stop button's gradient and the click handlers, then registers a listener so visibility
 * follows later changes to that key. Stop removes the key, and close and done finish the hosting
 * Activity.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons

import android.app.Activity
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.safeUseActivity
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.mapper.SleepTimerButtonsParamsToPresentationMapper
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.model.SleepTimerButtonsUiModel
import javax.inject.Inject

class SleepTimerButtonsViewHolder(itemView: View) : WDFrameViewHolder<SleepTimerButtonsFrameParams, SleepTimerButtonsFrame>(itemView) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a
     * listener referenced nowhere else could be collected and stop firing.
     */
    var sharedPreferencesListener: OnSharedPreferenceChangeListener? = null

    @Inject
    lateinit var sleepTimerButtonsFrameParamsToPresentationMapper: SleepTimerButtonsParamsToPresentationMapper
    private var closeBtnTv : TextView = itemView.findViewById(R.id.buttonClose)
    private var stopBtnTv : TextView = itemView.findViewById(R.id.buttonStop)
    private var doneBtnTv : TextView = itemView.findViewById(R.id.buttonDone)

    /**
     * Must run before bind, because the lateinit fields throw if read uninjected; the cast fails
     * with ClassCastException unless the application object is a WDNewsKitApplication.
     */
    init {

        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
    }

    override fun bind(frame: SleepTimerButtonsFrame) {
        super.bind(frame)
        val params = frame.params
        val sleepTimerButtonsUiModel =
            sleepTimerButtonsFrameParamsToPresentationMapper.mapToPresentation(toBeTransformed = params)
        bindAllViews(sleepTimerButtonsUiModel)
    }

    private fun bindAllViews(sleepTimerButtonsUiModel: SleepTimerButtonsUiModel){
        stopBtnTv.bindWDFrameText(sleepTimerButtonsUiModel.stopBtnText)
        closeBtnTv.bindWDFrameText(sleepTimerButtonsUiModel.closeBtnText)
        doneBtnTv.bindWDFrameText(sleepTimerButtonsUiModel.doneBtnText)

        // Sets the starting visibility from the value already stored, since the listener below
        // reports only later changes.
        checkTimestamp()


        closeBtnTv.setOnClickListener {
            itemView.context.safeUseActivity {
                (it as Activity).finish()
            }
        }

        doneBtnTv.setOnClickListener {
            itemView.context.safeUseActivity {
                (it as Activity).finish()
            }
        }

        // Removing the key makes later getLong calls return the default 0, so checkTimestamp picks
        // the close-only state; the views are also switched here so they change at once.
        stopBtnTv.setOnClickListener {
            val editor = sharedPreferences.edit()
            editor.remove("SleepTimerFrame.TIMESTAMP")
            editor.apply()

            stopBtnTv.visibility = View.GONE
            doneBtnTv.visibility = View.GONE
            closeBtnTv.visibility = View.VISIBLE
        }



        // Fills the stop button top to bottom from the model's two colors; a 100 px corner radius
        // makes a pill shape on any button up to 200 px tall.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(sleepTimerButtonsUiModel.stopBtnGradientStart, sleepTimerButtonsUiModel.stopBtnGradientEnd)
        )
        drawable.cornerRadius = 100f
        stopBtnTv.background = drawable



        // Refresh the buttons whenever the stored timer end time changes
        sharedPreferencesListener = object : OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(preferences: SharedPreferences?, sharedPreferenceKey: String?) {
                // Any other key, or a null key, matches no branch and is ignored.
                when (sharedPreferenceKey) {
                    "SleepTimerFrame.TIMESTAMP" -> {
                        checkTimestamp()
                    }
                }
            }
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferencesListener)

    }

    private fun checkTimestamp() {
        // The check is only sign, not against the clock: missing or 0 shows close alone, while any
        // positive value, even an end time already past, shows stop and done.
        if (sharedPreferences.getLong("SleepTimerFrame.TIMESTAMP", 0) <= 0) {
            stopBtnTv.visibility = View.GONE
            doneBtnTv.visibility = View.GONE
            closeBtnTv.visibility = View.VISIBLE
        } else {
            stopBtnTv.visibility = View.VISIBLE
            doneBtnTv.visibility = View.VISIBLE
            closeBtnTv.visibility = View.GONE
        }
    }

    /**
     * Gives milliseconds left until the stored end time, negative once it has passed; with no key
     * stored the result is minus the current time.
     */
    private fun getTimeStamp(): Long {
        val endTime = sharedPreferences.getLong("SleepTimerFrame.TIMESTAMP", 0)
        val currentTime = System.currentTimeMillis()
        return endTime - currentTime

    }

}
