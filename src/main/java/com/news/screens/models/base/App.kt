package com.news.screens.models.base

import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * The root of the content: the app's theaters, its navigations, root styles and theme, the review
 * prompt campaign, tooltips and the app's own [metadata].
 */
open class App<Metadata> : Serializable, Verifiable {

    lateinit var id: String

    var theaters: List<Theater<*, *>>? = null

    var navigations: List<Navigation>? = null

    var styles: Style? = null

    var theme: Theme? = null

    var metadata: Metadata? = null

    var reviewPromptCampaign: AppReviewPrompt? = null

    var tooltips: List<Tooltip>? = null

    var etag: String? = null

    constructor()

    constructor(id: String) {
        this.id = id
    }

    /** The theater with [id], or null. */
    fun getTheater(id: String?): Theater<*, *>? = theaters?.firstOrNull { it.id == id }

    /** The navigation of [type]: the theater's own one first, else the app's. */
    fun getNavigation(type: Navigation.NavigationType, theaterId: String?): Navigation? =
        getTheater(theaterId)?.navigations?.firstOrNull { it.type == type }
            ?: navigations?.firstOrNull { it.type == type }
}
