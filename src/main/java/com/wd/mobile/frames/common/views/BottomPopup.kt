/*
 * Shows a bottom-anchored popup dialog whose texts, styles, images and analytics come from a
 * theater's metadata. showDialog fetches the theater on a coroutine launched in the scope field.
 * handleTheaterLoaded then inflates the layout, styles it through applyText and the background
 * helpers, builds and shows the dialog, and wires the buttons to the caller's
 * ActionButtonClickListener. Analytics go through sendAnalytics, which launches tracking on the
 * same scope. The dialog field links building and closeDialog, so closing has an effect only after
 * a theater has loaded.
 */
package com.wd.mobile.frames.common.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.Text
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.TextStyleHelper
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.di.MainDispatcher
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_POPUP_BUTTON_VALUE_CLOSE
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_POPUP_BUTTON_VALUE_SIGN_IN
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_POPUP_BUTTON_VALUE_SIGN_UP
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_TRIGGER_POPUP_BUTTON_ACTION
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.ANALYTICS_TRIGGER_POPUP_PAGE_VIEW
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.ext.logError
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.applyActionBackground
import com.wd.mobile.frames.common.tools.createRoundRectBackground
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BottomPopup @Inject constructor(
    @MainDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val theaterRepository: TheaterRepository,
    private val requestParamsBuilder: RequestParamsBuilder,
    private val textStyleHelper: TextStyleHelper,
    private val imageLoader: ImageLoader,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase
) : CoroutineScope by MainScope() {

    /**
     * Holds only the most recently launched coroutine; each showDialog or sendAnalytics call
     * overwrites it.
     */
    private lateinit var job: Job
    /**
     * Launches use the injected dispatcher, so handleTheaterLoaded and all its view work run on
     * it.
     */
    private val scope = CoroutineScope(coroutineDispatcher)
    /**
     * Null until handleTheaterLoaded creates the dialog, so closeDialog does nothing before that.
     */
    private var dialog: AlertDialog? = null

    /***
     * CANCEL THIS POPUP'S COROUTINE SCOPE
     */
    private fun dispose() {
        // Acts on the MainScope this class delegates CoroutineScope to, not on the scope field; it
        // runs when the dialog is dismissed.
        cancel()
    }

    /***
     * ** Apply Text && TextStyle **
     */
    fun applyText(text: Text, textView: TextView, theater: Theater<*, *>) {
        textView.text = text.text
        // Without theater styles, the plain text set above stays and no styling is applied.
        val styles = theater.styles ?: return
        // Takes the first style whose identifier equals the text's style id; no match leaves the
        // text unstyled.
        val popupTextStyle = styles.textStyles?.firstOrNull { it.identifier == text.textStyleID }
        popupTextStyle?.let {
            // A fresh Text carries the same string plus the matched style into TextStyleHelper,
            // which applies it with scale 1.0 and no extra values.
            val formattedText = Text().also {
                it.text = text.text
                it.setFrameTextStyle(popupTextStyle)
            }
            textStyleHelper.applyToTextView(textView, formattedText, 1.0f, emptyMap())
        }
    }

    fun closeDialog() {
        dialog?.dismiss()
    }

    /***
     * SEND ANALYTICS EVENT
     * @param entity: ANALYTICS ENTITY TO TRACK
     * @param newName: NEW BUTTON NAME EVENT_NAME
     */
    private fun sendAnalytics(entity: AnalyticsEntity?, newName: String?) {
        entity?.let {
            if (it.enabled) {
                val data = it.trackingInfo
                // The name is written only when the tracking map already has the navigation-name
                // key; otherwise the map is sent unchanged. Page views pass null, so their name is
                // kept.
                if (newName != null && data.containsKey("event_navigation_name")) {
                    data["event_navigation_name"] = newName
                }
                job = scope.launch {
                    // A tracking failure is logged and swallowed, so it does not propagate to the
                    // click or popup code that asked for it.
                    runCatching {
                        analyticsTrackingUseCase.track(TrackingData.Action(data))
                    }.onFailure { throwable ->
                        logError(throwable)
                    }
                    this.coroutineContext[Job]?.cancel()
                }
            }
        }
    }

    fun showDialog(
        context: Context,
        theaterId: String,
        actionButtonClickListener: ActionButtonClickListener
    ) {
        job = scope.launch {
            // The params carry the theater id with no screens, since the popup reads only theater
            // metadata and styles.
            val requestParams = requestParamsBuilder.buildParams(
                theaterId = theaterId,
                screenIds = emptyList()
            )
            // Any load failure is logged and yields null, so the popup is simply not shown.
            val theater = try {
                theaterRepository.obtain(theaterId, requestParams)
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
            theater?.let {
                handleTheaterLoaded(context, it, actionButtonClickListener)
            }
        }
    }

    /**
     * Subclasses may swap the layout, but it must contain every view id looked up in
     * handleTheaterLoaded, or the later calls on those views fail.
     */
    open val popupLayoutId: Int = R.layout.popup_registration

    //CREATE DIALOG
    fun handleTheaterLoaded(
        context: Context,
        theater: Theater<*, *>,
        actionButtonClickListener: ActionButtonClickListener
    ) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(popupLayoutId, null)

        val content: View = popupView.findViewById(R.id.content)
        val title = popupView.findViewById<TextView>(R.id.titlePopUp)
        val desc = popupView.findViewById<TextView>(R.id.descriptionPopUp)
        val primaryButton = popupView.findViewById<TextView>(R.id.primaryButton)
        val secondaryButton = popupView.findViewById<TextView>(R.id.secondaryButton)
        val closeButton = popupView.findViewById<ImageView>(R.id.closeButton)
        // The cast throws if the metadata is another type; a missing catchUpPopup returns before
        // any dialog is created.
        val dto = theater.metadata as TheaterMetaDataDto
        val catchUpPopup = dto.catchUpPopup ?: return

        // SET BACKGROUND
        content.background = createRoundRectBackground(
            catchUpPopup.cornerRadius.toFloat(),
            catchUpPopup.backgroundColor
        )

        //SET TEXTS && TEXT STYLES
        applyText(catchUpPopup.title, title, theater)
        applyText(catchUpPopup.body, desc, theater)
        applyText(catchUpPopup.primaryButtonText, primaryButton, theater)
        applyText(catchUpPopup.secondaryButtonText, secondaryButton, theater)

        //SET BUTTONS BACKGROUND
        catchUpPopup.primaryButtonStyle?.let {
            applyActionBackground(it, primaryButton)
        }
        catchUpPopup.secondaryButtonStyle?.let {
            applyActionBackground(it, secondaryButton)
        }

        //CREATE POPUP
        dialog = AlertDialog.Builder(context).setView(popupView).setOnDismissListener { dispose() }.create()

        //ANALYTICS TRACKING FOR PAGE VIEW AND BUTTON ACTIONS
        val analytics = catchUpPopup.metadata.analytics.map { it.toAnalyticsEntity() }
        // The page-view event is sent once per load, before the dialog shows; with no matching
        // entity, sendAnalytics does nothing.
        sendAnalytics(analytics.firstOrNull { it.trigger == ANALYTICS_TRIGGER_POPUP_PAGE_VIEW }, null)
        // One button-action entity serves all three buttons; each click is told apart by the name
        // passed to sendAnalytics.
        val analyticsOnButton = analytics.firstOrNull { it.trigger == ANALYTICS_TRIGGER_POPUP_BUTTON_ACTION }

        //CLOSE POPUP
        closeButton.setOnClickListener {
            sendAnalytics(analyticsOnButton, ANALYTICS_POPUP_BUTTON_VALUE_CLOSE)
            closeDialog()
        }
        catchUpPopup.closeImage?.let { img ->
            imageLoader.loadInto(img, closeButton)
        }

        //PRIMARY BUTTON ACTION
        primaryButton.setOnClickListener {
            // The listener is notified before analytics, and neither action button dismisses the
            // dialog; closing is left to the listener or the close button.
            actionButtonClickListener.onPrimaryButtonClick()
            sendAnalytics(analyticsOnButton, ANALYTICS_POPUP_BUTTON_VALUE_SIGN_IN)
        }

        //SECONDARY BUTTON ACTION
        secondaryButton.setOnClickListener {
            actionButtonClickListener.onSecondaryButtonClick()
            sendAnalytics(analyticsOnButton, ANALYTICS_POPUP_BUTTON_VALUE_SIGN_UP)
        }

        // Anchoring the window to the bottom and clearing its background leaves the rounded
        // content background as the visible edge.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.show()
    }
}
