/*
 * Draws one settings row and decides whether it is shown and what a tap does. bind maps the frame
 * params to a UI model, draws its label and chevron, then builds a SettingsItemHolderProcessor
 * with this holder as its listener; that processor can call back the bind… methods, which set
 * visibility from sign-in state, the consent flag or the feature flags held by the activity-wide
 * BaseActivityViewModel. Since the holder is reused for other frames, bind first clears the old
 * click listener and the old push-notification observer. The init block must stay above
 * baseActivityViewModel, because Kotlin runs initializers in order and the factory must be
 * injected first.
 */
package com.zensario.tsliveen.frames.setting

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.news.screens.events.Event
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.frames.SettingsItemFrame
import com.zensario.tsliveen.frames.SettingsItemFrameParams
import com.zensario.tsliveen.frames.processors.SettingsItemHolderProcessor
import com.zensario.tsliveen.frames.setting.mapper.SettingFrameParamsMapper
import com.zensario.tsliveen.frames.setting.model.SettingItemFrameUiModel
import com.zensario.tsliveen.ui.baseactivity.BaseActivityViewModel
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import com.zensario.tsliveen.ui.settings.SettingsActivity
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.frames.actions.events.AnalyticsTrackingEvent
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.views.WDImageView
import com.zensario.login.data.CredentialsRepository
import javax.inject.Inject

class SettingsItemViewHolder(itemView: View) :
    WDFrameViewHolder<SettingsItemFrameParams, SettingsItemFrame>(itemView),
    SettingsItemFrame.TSSettingsItemActionListener {

    // Injection has to run before the view model below is created with the injected factory.
    init {
        (itemView.context.applicationContext as WDApp).appComponent.inject(this)
    }

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @Inject
    lateinit var credentialsRepository: CredentialsRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var settingFrameParamsMapper: SettingFrameParamsMapper

    /**
     * Scoped to the activity, so every row shares one instance and its state; the cast throws
     * ClassCastException if the view's context is not a FragmentActivity.
     */
    private val baseActivityViewModel: BaseActivityViewModel = ViewModelProvider(
        itemView.context as FragmentActivity, viewModelFactory
    ).get(BaseActivityViewModel::class.java)

    /**
     * Kept so onEvent can read the current frame's analytics entity; it is null until the first
     * bind.
     */
    private var settingItemFrameUiModel: SettingItemFrameUiModel? = null
    /**
     * Set in every bind, so the listener callbacks must not run before the first bind.
     */
    private lateinit var holderProcessor: SettingsItemHolderProcessor
    /**
     * Null when the row is hosted outside SettingsActivity; then preference and sign-out taps do
     * nothing and no push observer is registered.
     */
    private var settingsActivity: SettingsActivity? = null
    /**
     * Held so the next bind can remove it; otherwise a reused holder would keep old observers
     * toggling its visibility.
     */
    private var pushNotificationsObserver: Observer<BaseActivityViewState?>? = null

    private fun handleUiModel(uiModel: SettingItemFrameUiModel) {
        bindWDFrameText(itemView.findViewById(R.id.settingsItemText), uiModel.text)
        // The text view takes its own taps, so they are forwarded to itemView's listener and
        // tapping the label runs the row action.
        itemView.findViewById<TextView>(R.id.settingsItemText).setOnClickListener {
            itemView.callOnClick()
        }
        itemView.tag = uiModel.qaId

        // A loaded image goes through applyImageRequest; any other state falls back to a local
        // arrow drawable at the default icon size, tinted with the accent colour.
        when (val chevronImage = uiModel.chevronImage) {
            is WDFrameImage.Success -> applyImageRequest(
                imageView = itemView.findViewById(R.id.chevronImageView), image = chevronImage
            )
            else -> {
                // getDimension returns pixels as a float; toInt drops the fraction.
                val chevronSize = itemView.context.resources.getDimension(R.dimen.settings_icon_default_size).toInt()
                itemView.findViewById<WDImageView>(R.id.chevronImageView).apply {
                    width = chevronSize
                    height = chevronSize
                    setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_right))
                    ImageViewCompat.setImageTintList(
                        this, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context, R.color.colorAccent
                            )
                        )
                    )
                }
            }
        }
    }

    override fun bind(frame: SettingsItemFrame) {
        // Drops a listener that bindPreferencesItem or bindSignOutItem set for an earlier frame;
        // super.bind then installs this frame's tap trigger handler, if it has one.
        itemView.setOnClickListener(null)
        super.bind(frame)
        pushNotificationsObserver?.let { baseActivityViewModel.baseScreenViewState.removeObserver(it) }
        pushNotificationsObserver = null
        // Safe cast, so any other host yields null rather than throwing.
        settingsActivity = itemView.context as? SettingsActivity

        settingFrameParamsMapper.mapToPresentation(frame.params).also { uiModel ->
            settingItemFrameUiModel = uiModel
            handleUiModel(uiModel)
        }

        // A new processor per bind, so its callbacks act on the current frame.
        holderProcessor = SettingsItemHolderProcessor(frame, itemView.context, this)
        holderProcessor.bind()
    }

    override fun bindPreferencesItem() {
        // Sign-in state is read once per bind, so a later sign-in or sign-out shows only after the
        // row is bound again.
        holderProcessor.toggleItemVisibility(credentialsRepository.isSignedIn())
        itemView.setOnClickListener {
            settingsActivity?.goToMyPreferences()
        }
    }

    override fun bindPrivacyOptions() {
        holderProcessor.toggleItemVisibility(userPreferencesRepository.isConsentManagementOn)
    }

    override fun bindPushNotifications() {
        settingsActivity?.let { activity ->
            val observer = Observer<BaseActivityViewState?> { result ->

                when (result) {
                    is BaseActivityViewState.Loaded -> {
                        // Loaded shows or hides the row by the flag, Failed hides it, and other
                        // states leave visibility unchanged; observing with the activity's
                        // lifecycle delivers the current state at once when it is active.
                        holderProcessor.toggleItemVisibility(result.uiModel.featureFlags.isPushNotificationsEnabled)

                    }
                    is BaseActivityViewState.Failed -> {
                        holderProcessor.toggleItemVisibility(false)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            pushNotificationsObserver = observer
            baseActivityViewModel.baseScreenViewState.observe(activity, observer)
        }
    }

    override fun bindSignOutItem() {
        holderProcessor.toggleItemVisibility(credentialsRepository.isSignedIn())
        itemView.setOnClickListener {
            settingsActivity?.signOut()
        }
    }

    override fun hideItem() {
        itemView.visibility = View.GONE
    }

    override fun onEvent(event: Event) {
        when (event) {
            is AnalyticsTrackingEvent -> settingItemFrameUiModel?.analyticsEntity?.let {
                baseActivityViewModel.trackAnalytics(it)
            }
            else -> super.onEvent(event)
        }
    }

    override fun showItem() {
        itemView.visibility = View.VISIBLE
    }
}
