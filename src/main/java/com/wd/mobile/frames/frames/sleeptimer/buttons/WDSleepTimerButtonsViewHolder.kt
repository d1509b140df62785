/*
 * Binds a sleep-timer screen's stop, close and done buttons from frame params that the mapper
 * turns into a UI model, giving each button text, a rounded background and a click handler.
 * Dependencies are injected from the application component during construction, and a
 * SleepTimerViewModel shared at activity scope records button analytics. Each bind then observes
 * the sleep timer state LiveData with the activity as owner to switch which buttons are visible. A
 * stored removal lambda detaches the previous bind's observer, so rebinding replaces the observer
 * instead of stacking them.
 */
package com.wd.mobile.frames.frames.sleeptimer.buttons

import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.util.extensions.ContextExtension
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.sleeptimer.SleepTimerViewModel
import com.wd.mobile.frames.frames.sleeptimer.buttons.mapper.SleepTimerButtonsParamsToPresentationMapper
import com.wd.mobile.frames.frames.sleeptimer.buttons.model.SleepTimerButtonsUiModel
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase
import com.wd.mobile.media.domain.usecase.StopSleepTimerStateUseCase
import sleeptimer.SleepTimerState
import javax.inject.Inject

/**
 * itemView's context must be an AppCompatActivity whose application is a WDNewsKitApplication;
 * otherwise the casts in init throw ClassCastException.
 */
class WDSleepTimerButtonsViewHolder(itemView: View) :
    WDFrameViewHolder<WDSleepTimerButtonsFrameParams, WDSleepTimerButtonsFrame>(itemView) {

    @Inject
    lateinit var getSleepTimerStateUseCase: GetSleepTimerStateUseCase

    @Inject
    lateinit var stopSleepTimerStateUseCase: StopSleepTimerStateUseCase

    @Inject
    lateinit var sharedPreferences: SharedPreferences


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sleepTimerButtonsFrameParamsToPresentationMapper: SleepTimerButtonsParamsToPresentationMapper
    private val sleepTimerViewModel: SleepTimerViewModel
    /**
     * Removes the observer registered by the latest bindAllViews call; it stays null until the
     * first bind.
     */
    private var removeSleepTimerObserver: (() -> Unit)? = null

    /**
     * The lookups are lazy, but init reads all three buttons while building accessibilityMap, so
     * they resolve during construction.
     */
    private val stopBtnTv: Button by lazy { itemView.findViewById(R.id.buttonStop) }
    private val closeBtnTv: Button by lazy { itemView.findViewById(R.id.buttonClose) }
    private val doneBtnTv: Button by lazy { itemView.findViewById(R.id.buttonDone) }

    /**
     * Built once in init from the parent's entries plus the three button entries; for a duplicate
     * key the button entry wins, because Kotlin's map plus keeps the right-hand value.
     */
    private val accessibilityMap: Map<String, (AccessibilityItem?) -> Unit>

    /**
     * Injection must run before the ViewModelProvider call below, or reading the lateinit
     * viewModelFactory throws UninitializedPropertyAccessException.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent.inject(this)
        val activityContext = itemView.context as AppCompatActivity
        // Scoped to the activity, so every holder in the same activity gets the same view model
        // instance.
        sleepTimerViewModel =  ViewModelProvider(activityContext, viewModelFactory).get(SleepTimerViewModel::class.java)

        accessibilityMap = super.viewToAccessibilityMap + mapOf(
            AccessibilityType.BUTTON_STOP.propertyName to assignAccessibility(stopBtnTv),
            AccessibilityType.BUTTON_CLOSE.propertyName to assignAccessibility(closeBtnTv),
            AccessibilityType.BUTTON_DONE.propertyName to assignAccessibility(doneBtnTv)
        )
    }

    /**
     * Returns a new drawable on each call, so the close and done buttons never share one
     * drawable's state.
     */
    private fun applyBorderStyle(uiModel: SleepTimerButtonsUiModel): GradientDrawable {
        val context = itemView.context
        val resources = context.resources

        return GradientDrawable().apply {
            cornerRadius = ContextExtension.dpToPx(context, resources.getDimension(R.dimen.fsp_btn_corner_radius)).toFloat()
            setStroke(
                resources.getDimension(R.dimen.fsp_btn_stroke).toInt(),
                uiModel.borderColor
            )
        }
    }

    private fun applyStopButtonStyle(model: SleepTimerButtonsUiModel) {
        val context = itemView.context
        val resources = context.resources

        // Fills top to bottom, running from the start colour to the end colour.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                model.stopBtnGradientStart,
                model.stopBtnGradientEnd
            )
        ).apply {
            cornerRadius = ContextExtension.dpToPx(context, resources.getDimension(R.dimen.fsp_btn_corner_radius)).toFloat()
        }
        stopBtnTv.background = gradientDrawable
    }

    private fun bindAllViews(model: SleepTimerButtonsUiModel) {
        stopBtnTv.bindWDFrameText(model.stopBtnText)
        closeBtnTv.bindWDFrameText(model.closeBtnText)
        doneBtnTv.bindWDFrameText(model.doneBtnText)


        closeBtnTv.background= applyBorderStyle(model)
        applyStopButtonStyle(model)



        // With a context that is not a Router, the screen stays open but the analytics call still
        // runs.
        closeBtnTv.setOnClickListener {
            (itemView.context as? Router)?.closeScreen()
            sleepTimerViewModel.trackButtonAnalytics(model.analytics,"sleep timer : close")
        }

        doneBtnTv.setOnClickListener {
            (itemView.context as? Router)?.closeScreen()
            sleepTimerViewModel.trackButtonAnalytics(model.analytics,"doneTimer")
        }

        // Clears the stored timestamp and hides stop and done right away, before the use case
        // stops the timer and the state observer reacts.
        stopBtnTv.setOnClickListener {
            sharedPreferences.edit{
                remove("SleepTimerFrame.TIMESTAMP")
            }
            controlBtnsVisibility()
            stopSleepTimerStateUseCase.execute()
            sleepTimerViewModel.trackButtonAnalytics(model.analytics,"stop timer")
        }

        // Only a set timer (Finished: the choice is made) shows the stop/done buttons; otherwise just the close button
        removeSleepTimerObserver?.invoke()
        // The result is a LiveData, observed below and later detached through the stored lambda.
        val sleepTimerState = getSleepTimerStateUseCase.execute()
        val observer = Observer<SleepTimerState> { state ->
                when (state) {
                    is SleepTimerState.Active, SleepTimerState.Idle -> {
                        controlBtnsVisibility()
                    }

                    is SleepTimerState.Finished -> {
                        doneBtnTv.background= applyBorderStyle(model)
                        controlBtnsVisibility(View.VISIBLE, View.GONE)
                    }

                    else -> {}
                }
            }
        // With the activity as owner, the observer lives until the activity is destroyed unless
        // the next bind removes it; if the LiveData already holds a value, observing delivers it
        // at once.
        sleepTimerState.observe(itemView.context as FragmentActivity, observer)
        removeSleepTimerObserver = { sleepTimerState.removeObserver(observer) }

    }

    /**
     * The defaults hide stop and done and show close; passing VISIBLE and GONE gives the reverse
     * layout.
     */
    private fun controlBtnsVisibility(buttonsVisibility: Int = View.GONE, closeVisibility: Int = View.VISIBLE){
        stopBtnTv.visibility = buttonsVisibility
        doneBtnTv.visibility = buttonsVisibility
        closeBtnTv.visibility = closeVisibility
    }



    /**
     * Returns the map built once in init rather than rebuilding it on each read.
     */
    override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit>
        get() = accessibilityMap

    /**
     * super.bind runs before the buttons are rebound with the freshly mapped UI model.
     */
    override fun bind(frame: WDSleepTimerButtonsFrame) {
        super.bind(frame)
        bindAllViews(sleepTimerButtonsFrameParamsToPresentationMapper.mapToPresentation(frame.params))
    }
}
