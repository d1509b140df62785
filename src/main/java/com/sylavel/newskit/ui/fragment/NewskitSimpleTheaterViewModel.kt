/*
 * Adapts the simple theater view model to this app's metadata. The home theater id is read from
 * metadata cast to AppMetadata, and tab titles come from the top navigation of collection
 * theaters.
 */
package com.sylavel.newskit.ui.fragment

import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.sylavel.newskit.data.screens.newskit.app.AppMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata

open class NewskitSimpleTheaterViewModel(
    injected: TheaterViewModel.Injected,
    params: TheaterFragmentParams.Simple
) : SimpleTheaterViewModel(injected, params) {

    override fun getHomeTheaterId(app: App<*>?): String? {
        return (app?.metadata as AppMetadata).homeTheater
    }

    /**
     * Flattens every item of every top navigation group into one list of names, with null item
     * lists counting as empty. Other theater types, or no navigation, give an empty list.
     */
    override fun getTabsTitles(app: App<*>, theater: Theater<*, *>): List<String> {
        return mutableListOf<String>().apply {
            if (theater.metadata is CollectionTheaterMetadata) {
                app.getNavigation(Navigation.NavigationType.TOP, theater.id)?.groups?.let { groups ->
                    addAll(groups.flatMap { it.items ?: emptyList() }.map { it.name.text })
                }
            }
        }
    }


}
