/*
 * Shows the sleep-timer choices and starts the app's sleep timer when one is picked. The
 * constructor injects dependencies through the application component, then fetches a
 * SleepTimerViewModel scoped to the host activity. Selecting an item runs the start use case and
 * logs analytics when the params are the WD type. It also observes the timer state, so the pending
 * pause alarm is cancelled once the timer finishes. Binding paints the top and bottom gradient
 * views from the params' colour, and each row uses WDItemViewHolder for its accessibility handle.
 */
package com.wd.mobile.frames.frames.sleeptimer.listitem

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.sylavel.newskit.data.api.model.RadioListFrameParams
import com.sylavel.newskit.frame.RadioListFrame
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.data.accessibility.assignAccessibilityHandle
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.safeUseActivity
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import com.wd.mobile.frames.frames.sleeptimer.SleepTimerViewModel
import com.wd.mobile.frames.frames.sleeptimer.listitem.mapper.SleepTimerItemParamsToPresentationMapper
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase
import com.wd.mobile.media.domain.usecase.StartSleepTimerStateUseCase

import sleeptimer.SleepTimerState

import android.graphics.drawable.GradientDrawable

import javax.inject.Inject

class WDSleepTimerListItemViewHolder(itemView: View) : SleepTimerFrame.ViewHolder(itemView) {

    /**
     * Filled by inject in init, and must be set before the ViewModelProvider call there reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var getSleepTimerStateUseCase: GetSleepTimerStateUseCase

    @Inject
    lateinit var startSleepTimerStateUseCase: StartSleepTimerStateUseCase

    @Inject
    lateinit var mapper: SleepTimerItemParamsToPresentationMapper

    /**
     * Scoped to the activity, so every holder in the same activity shares one instance.
     */
    private val sleepTimerViewModel: SleepTimerViewModel
    /**
     * Looked up on first use in bind, not at construction.
     */
    private val topGradient by lazy { itemView.findViewById<View>(R.id.topGradient) }
    private val bottomGradient by lazy { itemView.findViewById<View>(R.id.bottomGradient) }
    /**
     * Detaches the observer added by the latest selection. It stays null until an item is first
     * selected.
     */
    private var removeSleepTimerObserver: (() -> Unit)? = null

    /**
     * Injection must run first because viewModelFactory is read in the next step. The context is
     * cast to AppCompatActivity, so the holder expects an activity context.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent
            .inject(this)

        sleepTimerViewModel =
            ViewModelProvider(itemView.context as AppCompatActivity, viewModelFactory).get(SleepTimerViewModel::class.java)
    }

    private fun stopTimer() {
        // Does nothing while pauseIntent is null.
        pauseIntent?.let { alarmManager.cancel(it) }
    }

    /**
     * Each row shares this holder's colour helper and styles.
     */
    override fun getItemViewHolder(): RadioListFrame.ItemViewHolder {
        return WDItemViewHolder(
            this,
            makeItemView(),
            colorStyleHelper,
            colorStyles
        )
    }

    override fun onItemSelected(selectedItem: RadioListFrameParams.RadioListItem) {
        super.onItemSelected(selectedItem)

        itemView.context.safeUseActivity {
            val params = frame?.params
            startSleepTimerStateUseCase.execute()

            // The start use case above runs for any params; analytics only for the WD type.
            if (params is WDSleepTimerListItemFrameParams) {
                sleepTimerViewModel.trackSleepTimerItemSelected(
                    mapper.mapToPresentation(params).analytics,
                    selectedItem.title.text
                )
            }
        }

        val activity = itemView.context as FragmentActivity
        // Dropping the previous observer first keeps one observer per holder, so repeated
        // selections don't stack cancel callbacks.
        removeSleepTimerObserver?.invoke()
        val sleepTimerState = getSleepTimerStateUseCase.execute()
        val observer = Observer<SleepTimerState> {
            // Once the timer reports Finished (the app's sleep timer holds it), the pending pause alarm is cancelled.
            if (it is SleepTimerState.Finished) {
                stopTimer()
            }
        }
        // Bound to the activity lifecycle, so the observer is also removed when the activity is
        // destroyed.
        sleepTimerState.observe(activity, observer)
        removeSleepTimerObserver = { sleepTimerState.removeObserver(observer) }
    }

    override fun bind(frame: RadioListFrame) {
        super.bind(frame)
        // For any other params type, only the base binding applies and the gradients are left as
        // they were.
        val params = frame.params as? WDSleepTimerListItemFrameParams
        params?.let {
            // The same colour is drawn top-to-bottom here and bottom-to-top below, so the two
            // edges mirror each other.
            topGradient.background =
                params.gradientColor
                    .toGradient()
                    .toGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM)

            bottomGradient.background =
                params.gradientColor
                    .toGradient()
                    .toGradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP)
        }
    }

    class WDItemViewHolder(
        parentViewHolder: RadioListFrame.ViewHolder,
        itemView: View,
        colorStyleHelper: ColorStyleHelper,
        colorStyles: Map<String, ColorStyle>
    ) : RadioListFrame.ItemViewHolder(parentViewHolder, itemView, colorStyleHelper, colorStyles) {

        /**
         * Only the ROOT key is mapped, and it targets tvItem.
         */
        override val viewToAccessibilityMap: Map<String, (accessibilities: AccessibilityItem) -> Unit> = mapOf(
            AccessibilityType.ROOT.propertyName to assignAccessibility(tvItem),
        )

        /**
         * Returns a lambda so the handle is applied only once accessibility data is supplied. The
         * view may be null here.
         */
        override fun assignAccessibility(view: View?): (accessibilities: AccessibilityItem) -> Unit {
            return { it: AccessibilityItem ->
                view.assignAccessibilityHandle(
                    it,
                    R.id.textViewAccessibility
                )
            }
        }
    }
}
