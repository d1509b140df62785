/*
 * Builds the collection screen's viewmodel. It takes only the text scale cycler and the parent's
 * bar style applier as dependencies. It pairs CollectionParams with CollectionScreenViewModel and
 * casts incoming params to CollectionParams when creating.
 */
package com.sylavel.newskit.di.app.fragment.viewmodel

import com.news.screens.di.app.fragment.viewmodel.SimpleScreenViewModelEntry
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionScreenViewModel

/**
 * Collection screen viewmodel factory
 *
 * Responsible for defining viewmodel type and creating viewmodels for given params
 *
 * CREATED VIEWMODEL TYPE: [CollectionScreenViewModel]
 */
internal class CollectionScreenViewModelEntry(
    val textScaleCycler: TextScaleCycler,
    barStyleApplier: BarStyleApplier
) : SimpleScreenViewModelEntry(barStyleApplier) {

    /**
     * createViewModel casts to this class, so other params types fail with ClassCastException.
     */
    override val paramType = CollectionParams::class
    override val viewModelType = CollectionScreenViewModel::class

    /**
     * Each call builds a separate viewmodel, with both dependencies wrapped in an Injected holder.
     */
    override fun createViewModel(params: ScreenFragmentParams) =
        CollectionScreenViewModel(
            injected = CollectionScreenViewModel.Injected(
                textScaleCycler,
                barStyleApplier
            ),
            collectionParams = params as CollectionParams
        )
}
