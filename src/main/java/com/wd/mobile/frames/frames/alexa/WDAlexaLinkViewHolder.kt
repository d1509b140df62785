/*
 * Binds an Alexa account-linking frame: its title and description text, plus a button whose
 * background, label, check icon and click behaviour follow the linking state held by a view model.
 * The view model comes from a ViewModelProvider scoped to the hosting activity, and each bind asks
 * it for the status again. A main-thread coroutine collects the state; it starts at construction,
 * is cancelled on detach and is restarted on reattach. Linked and UnLinked states restyle the
 * button and hide the progress bar, while any other state shows an indeterminate progress bar.
 */
package com.wd.mobile.frames.frames.alexa

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.news.screens.models.base.AccessibilityItem
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.ext.parseColorOrDefault
import com.wd.mobile.core.ext.setClickListenerWithDebounce
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.applyActionBackground
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WDAlexaLinkViewHolder(itemView: View) :
    WDFrameViewHolder<WDAlexaLinkParams, WDAlexaLinkFrame>(itemView) {

    /**
     * Filled by the app component's inject call in init, which must run before the view model
     * lookup that uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val buttonLayout: ViewGroup by lazy { itemView.findViewById(R.id.linkButtonLayout) }
    private val titleLayout: ViewGroup by lazy { itemView.findViewById(R.id.layout_title) }
    private val button: TextView by lazy { buttonLayout.findViewById(R.id.link_btn) }
    private val image: ImageView by lazy { buttonLayout.findViewById(R.id.btn_check_icon) }
    private val descriptionLayout: ViewGroup by lazy { itemView.findViewById(R.id.alexa_desc_layout) }
    private val descriptionTV: TextView by lazy {
        descriptionLayout.findViewById(R.id.alexa_desc_text)
    }
    private val titleTV: TextView by lazy {
        titleLayout.findViewById(R.id.alexa_title_text)
    }
    internal val progressBar: ProgressBar by lazy {
        itemView.findViewById(R.id.progressBar)
    }
    /**
     * The main dispatcher lets each collected state touch views directly, and each collection runs
     * as its own job so it can be cancelled on its own.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the current collection and is null while the view is detached, so the attach listener
     * can tell whether a collector is already running.
     */
    private var linkingJob: Job? = null

    private val alexaLinkViewModel: AlexaLinkViewModel

    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent
            .inject(this)
        // The cast throws unless itemView's context is an AppCompatActivity, so the holder needs
        // views inflated with an activity context.
        alexaLinkViewModel =
            ViewModelProvider(itemView.context as AppCompatActivity, viewModelFactory).get(
                AlexaLinkViewModel::class.java
            )
        linkingJob = collectLinkingState()
        // Collection stops while the view is off the window and starts again when it returns.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Checking "!= true" covers both a null job after detach and a job that has
                // finished, while an attach soon after construction, with the init job still
                // active, starts no second collector.
                if (linkingJob?.isActive != true) {
                    linkingJob = collectLinkingState()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                linkingJob?.cancel()
                linkingJob = null
            }
        })
    }

    private fun collectLinkingState(): Job =
        scope.launch {
            alexaLinkViewModel.linkingState.collect { state ->
                when (state) {
                    is AlexaLinkingState.Linked -> {
                        applyButtonState(true)
                    }
                    is AlexaLinkingState.UnLinked -> {
                        applyButtonState(false)
                    }
                    else -> {
                        // Any state other than Linked or UnLinked lands here; the spinner is
                        // tinted only once a frame is bound, using the unlinked border color, or
                        // red when that color can't be parsed.
                        progressBar.visibility = View.VISIBLE
                        progressBar.isIndeterminate = true
                        frame?.params?.let {
                            progressBar.indeterminateTintList = ColorStateList.valueOf(
                                parseColorOrDefault(it.unlinkedButtonStyle.borderColor,
                                    Color.RED))
                        }
                    }
                }
            }
        }

    /**
     * The progress bar is hidden even with no frame bound. Background and label change only when
     * the matching label is non-null, but the click actions and check icon are updated either way.
     */
    internal fun applyButtonState(linked: Boolean) {
        progressBar.visibility = View.GONE

        frame?.params?.let { params ->
            if (linked) {
                params.linked.also {
                    if (it != null) {
                        applyActionBackground(params.linkedButtonStyle, buttonLayout)
                        bindTextView(button, it)
                    }
                }
            } else {
                params.unlinked.also {
                    if (it != null) {
                        applyActionBackground(params.unlinkedButtonStyle, buttonLayout)
                        bindTextView(button, it)
                    }
                }
            }
            // A linked button gets no click listener, and an unlinked one runs the frame's
            // actions, with debouncing.
            setOrRemoveActions(linked, params.actions)
            image.visibility = if (linked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    // Uses the "id" resource with the given name, if one exists, as the item view's id.
    private fun setAutomationId(id: String) {
        itemView.run {
            val resourceId = resources.getIdentifier(id, "id", context.packageName)

            // getIdentifier returns 0 when no resource has that name, so the view keeps its
            // current id.
            if (resourceId > 0) {
                this.id = resourceId
            }
        }
    }

    private fun setOrRemoveActions(linked: Boolean, actions: List<String>?) {
        if (linked) {
            buttonLayout.setOnClickListener(null)
        } else {
            buttonLayout.setClickListenerWithDebounce {
                // Action names are resolved against the frame current at click time, in list
                // order; a name missing from the frame's actions is skipped.
                actions?.forEach {
                    val action = frame?.actions?.get(it)
                    action?.execute(this)
                }
            }
        }
    }

    /**
     * Adds the three Alexa views to the base map; with plus, a key also present in the base map
     * takes the value given here.
     */
    override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit>
        get() = super.viewToAccessibilityMap.plus(
            mapOf(
                AccessibilityType.ALEXA_DESCRIPTION.propertyName to assignAccessibility(descriptionLayout),
                AccessibilityType.ALEXA_TITLE.propertyName to assignAccessibility(titleLayout),
                AccessibilityType.ALEXA_LINK_BUTTON.propertyName to assignAccessibility(buttonLayout)
            ))

    /**
     * A null title or description leaves that text view untouched here.
     */
    override fun bind(frame: WDAlexaLinkFrame) {
        super.bind(frame)
        frame.params.also { params ->
            params.title?.let {
                bindTextView(titleTV, it)
            }
            params.description?.let {
                bindTextView(descriptionTV, it)
            }
        }

        // The "qaId" name is looked up as an id resource for the item view.
        setAutomationId(QA_ID)
        // The button shows the listener's linking status, asked for again at each bind.
        alexaLinkViewModel.getStatus()
    }

    companion object {
        const val ID = "id"
        const val QA_ID = "qaId"
    }
}
