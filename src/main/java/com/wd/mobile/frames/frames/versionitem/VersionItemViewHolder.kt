package com.wd.mobile.frames.frames.versionitem

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.versionitem.model.VersionItemFrameViewState
import javax.inject.Inject

/**
 * The version row: the frame's body text followed by the app version the view model loads.
 */
class VersionItemViewHolder(itemView: View) :
    WDFrameViewHolder<WDVersionItemFrameParams, WDVersionItemFrame>(itemView) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    private val versionText: TextView by lazy { itemView.findViewById(R.id.versionNumberTextView) }

    private var versionObserver: Observer<VersionItemFrameViewState?>? = null

    private val versionItemViewModel: VersionItemViewModel by lazy {
        ViewModelProvider(itemView.context as FragmentActivity, viewModelFactory)[VersionItemViewModel::class.java]
    }

    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
    }

    override fun bind(frame: WDVersionItemFrame) {
        super.bind(frame)
        bindTextView(versionText, frame.params.body)
        val body = frame.params.body.text.orEmpty()
        versionObserver?.let { versionItemViewModel.versionState.removeObserver(it) }
        val observer = Observer<VersionItemFrameViewState?> { state ->
            versionText.text = when (state) {
                is VersionItemFrameViewState.Version -> "$body ${state.string}".trim()
                VersionItemFrameViewState.Error, null -> body
            }
        }
        versionObserver = observer
        versionItemViewModel.versionState.observe(itemView.context as FragmentActivity, observer)
        versionItemViewModel.loadVersion()
    }
}
