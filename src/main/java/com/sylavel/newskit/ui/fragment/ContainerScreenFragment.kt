package com.sylavel.newskit.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams

/**
 * Hosts a [CollectionScreenView] or an [ArticleScreenView], depending on the type of its params
 */
open class ContainerScreenFragment: BaseContainerScreenFragment {
    constructor(): super()
    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    /**
     * The theater must already be set, because its id is force-unwrapped and a null theater throws
     * here.
     */
    open fun buildArticleScreenView(screenFragmentParams: ArticleParams, savedInstanceState: Bundle?) : View {
        // Set only by the also block after construction, so a loaded callback that fires while the
        // constructor is still running sees null and skips onArticleScreenLoaded.
        var articleScreenView: ArticleScreenView? = null

        return ArticleScreenView(
            requireContext(),
            screenFragmentParams.screenId,
            theater?.id!!,
            app,
            { articleScreen ->
                articleScreenView?.let {
                    onArticleScreenLoaded(articleScreen as ArticleScreen<*>, it)
                }
            },
            { throwable ->
                // todo show error
            },
            domain = screenFragmentParams.domain,
            screenState = savedInstanceState
        ).also { articleScreenView = it }
    }

    open fun buildCollectionScreenView(screenFragmentParams: CollectionParams, savedInstanceState: Bundle?) : View {
        return CollectionScreenView(
            requireContext(),
            screenFragmentParams.screenId,
            theater?.id!!,
            app,
            applicationHandler,
            screenFragmentParams.startWithNetwork,
            { collectionScreen ->
            },
            { throwable ->
                // todo show error
            },
            null,
            savedInstanceState
        )
    }
    /**
     * Build the screen view itself to be added to the container of the screen fragment
     */
    override fun buildScreenView(savedInstanceState: Bundle?): View {
        // Params that are neither type throw, and so do null params. Fragments given other params
        // must override this method.
        return when(params) {
            is CollectionParams -> buildCollectionScreenView(params as CollectionParams, savedInstanceState)
            is ArticleParams -> buildArticleScreenView(params as ArticleParams, savedInstanceState)
            else -> throw Exception("Cannot build screen view with unknown params class: ${params?.javaClass!!.simpleName}")
        }
    }

    /**
     * Notifies the view model once the article screen has been loaded
     */
    open fun onArticleScreenLoaded(articleScreen: ArticleScreen<*>, articleScreenView: ArticleScreenView) {
        // Passes isResumed so the view model knows whether the fragment was resumed when the
        // screen finished loading.
        viewModel.onScreenLoaded(articleScreen, articleScreenView, isResumed)
    }

    // ************************************* ACTION BAR ****************************************

    /**
     * To define the key identifying this collection items view, which will determine the
     * action bar style defined in the theme
     * - We could use the theater Id for articles
     * - We could use the screen Id for collections
     */
    override val barStyleKey: String
        get() = (params as? CollectionParams)?.screenId ?: theater?.id.takeIf { params is ArticleParams } ?: ""

    /**
     * Get the action bar to be updated on screen changes
     */
    override fun getActionBar(): ActionBar? = (activity as AppCompatActivity?)?.supportActionBar

    // ************************************* OPTIONS MENU ****************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment receive options menu callbacks.
        setHasOptionsMenu(true)
    }
}
