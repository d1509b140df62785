/*
 * Fragment that lists news articles and opens a tapped one in a web activity. The injected factory
 * builds the view model, whose list flow fills the recycler adapter while the view is at least
 * STARTED. Taps go to openArticle, which fetches a URL from the view model, records an analytics
 * action and then starts the web activity.
 */
package com.zensario.tsliveen.ui.newssection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentToolbarRecyclerBinding
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.zensario.tsliveen.ui.utils.viewBinding
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.news.NewsArticle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Shows the list of news articles and opens a selected one in the web view.
 */

@Suppress("unused")
class NewsSectionFragment : Fragment(R.layout.fragment_toolbar_recycler) {
    /**
     * Set by the inject call in onCreate, so it must be filled before the viewModels delegate
     * below is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val binding by viewBinding { FragmentToolbarRecyclerBinding.bind(it) }
    private val viewModel: NewsSectionViewModel by viewModels { factory }
    /**
     * Holds the coroutine from the latest openArticle call so onDestroyView can cancel it.
     */
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onViewCreated, where viewModel is first read and built from
        // factory.
        getAppComponent()?.inject(this)
        onBackPressedBottomTabAction()
    }

    override fun onDestroyView() {
        // Cancelling stops a pending article launch from starting an activity once the view is
        // gone.
        job?.cancel()
        job = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar: Toolbar = binding.toolbar
        ViewCompat.setAccessibilityHeading(toolBar, true)
        toolBar.title = getString(R.string.news_fragment_title)
        viewModel.trackPage()

        val adapter = NewsSectionAdapter(::openArticle)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            addItemDecoration(itemDecoration)
        }

        // Collection pauses below STARTED and resumes on return. Empty lists are dropped, so the
        // adapter keeps showing its last non-empty list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.list
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .filter { it.isNotEmpty() }
                .collect { adapter.submitList(it) }
        }
    }

    internal fun openArticle(article: NewsArticle) {
        // Each tap replaces job, and only the most recent launch is kept here for cancelling.
        job = lifecycleScope.launch {
            val url = viewModel.getAnalyticsUrl(article)
            viewModel.trackAction(AnalyticsAction.BUTTON, article.title)
            // The intent is built only after the URL lookup resumes and the tap has been tracked.
            Intent(activity, WDWebActivity::class.java).also {
                it.putExtra("web_url", url)
                it.putExtra("news_article", true)
                startActivity(it)
            }
        }
    }

    companion object {
        const val THEATER_ID = "news-section"
    }
}
