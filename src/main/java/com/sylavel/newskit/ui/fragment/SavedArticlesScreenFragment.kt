package com.sylavel.newskit.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.sylavel.newskit.ui.collection.BookmarkScreenView

open class SavedArticlesScreenFragment: ContainerScreenFragment() {
    override fun onAttach(context: Context) {
        // Replaces any existing arguments with Empty params before the base onAttach runs.
        arguments = bundleOf(ARG_SCREEN_FRAGMENT_PARAMS to ScreenFragmentParams.Empty())
        super.onAttach(context)
    }

    /**
     * Instead of getting the screenId and theaterId from the argument, we use just the
     * BookmarkScreenView constructor parameters
     */
    override fun buildScreenView(savedInstanceState: Bundle?): BookmarkScreenView {
        // Built only from context and applicationHandler, so no theater id or screen id is needed
        // here.
        return BookmarkScreenView(
            requireContext(),
            applicationHandler,
            savedInstanceState
        )
    }
}
