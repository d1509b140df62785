/*
 * A container screen fragment that passes each loaded collection or article screen to the
 * registered ScreenLoadListener instances. Collection screens are built as WDCollectionScreenView,
 * and that view's load callback fans out to the listeners. Article loads are forwarded after the
 * base handling. Listeners are kept in a public list that onDestroyView empties, so anyone still
 * interested has to register again for a new view.
 */
package com.zensario.tsliveen.ui.baseactivity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams
import com.sylavel.newskit.ui.fragment.ContainerScreenFragment
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import io.reactivex.functions.Consumer

class WDContainerScreenFragment : ContainerScreenFragment() {
    /**
     * Public and mutable: callers add listeners directly, and a listener added twice is notified
     * twice.
     */
    val screenLoadedListeners = mutableListOf<ScreenLoadListener>()

    interface ScreenLoadListener {
        fun onScreenLoaded(screen: Screen<*>)
    }

    /**
     * Stops the view model from applying the bar style for this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.isApplyBarStyle = false
    }

    override fun buildCollectionScreenView(
        params: CollectionParams,
        savedInstanceState: Bundle?
    ): View {
        // With no theater the id passed is an empty string; a null loaded screen notifies no
        // listener, and load errors are ignored by the empty consumer.
        return WDCollectionScreenView(
            requireContext(),
            params.screenId,
            theater?.id ?: "",
            app,
            applicationHandler,
            params.startWithNetwork,
            Consumer<CollectionScreen<*>?> { screen ->
                screenLoadedListeners.forEach { listener ->
                    screen?.let { listener.onScreenLoaded(it) }
                }
            },
            Consumer<Throwable> {},
            null,
            savedInstanceState
        )
    }

    /**
     * Only delegates to the base property.
     */
    override val containerView: BaseContainerView<*>?
        get() = super.containerView

    override fun onArticleScreenLoaded(
        articleScreen: ArticleScreen<*>,
        articleScreenView: ArticleScreenView,
    ) {
        super.onArticleScreenLoaded(articleScreen, articleScreenView)
        // Listeners run after the base handling, in the order they were added.
        screenLoadedListeners.forEach { listener ->
            listener.onScreenLoaded(articleScreen)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        screenLoadedListeners.clear()
    }
}
