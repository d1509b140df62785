package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * Supporting object [Theater]: This object is a wrapper for the [Screen] objects.
 *
 * @property id The unique identifier of this object
 * @property screens The List of [Screen]s.
 * @property screenIds The List of [Screen]s ids .
 * @property styles root [Style].
 */
open class Theater<ScreenType : Screen<*>, Metadata> : Serializable, Verifiable {

    /**
     * Different Modes for the PersistedScreen.[PersistedScreenMode]
     */
    enum class PersistedScreenMode {
        /**
         * Serialized names map the lowercase JSON values onto these constants.
         */
        @SerializedName("fixed")
        FIXED,
        @SerializedName("overlay")
        OVERLAY,
    }

    /**
     * Different Positions relative to the tab strip for the PersistedScreen.[PersistedScreenPosition]
     */
    enum class PersistedScreenPosition {
        @SerializedName("aboveTopTab")
        AboveTopTab,
        @SerializedName("belowTopTab")
        BelowTopTab,
        @SerializedName("aboveBottomTab")
        AboveBottomTab,
        @SerializedName("belowBottomTab")
        BelowBottomTab
    }

    //Unique identifier of this theater
    lateinit var id : String

    //The value of the Theater Type
    lateinit var type : String

    /**
     * List of [Navigation]s.
     */
    var navigations: List<Navigation>? = null

    /**
     * Screens List
     */
    var screens : List<ScreenType>? = null

    //list of ids for serialization [field]
    @SerializedName("screenIds")
    private var _screensIds : List<String>?  = null
    //list of ids for serialization [api]
    @SerializedName("screen_ids")
    var screenIds : List<String>? = null
        /**
         * Callers outside the class can only read this. Within the class, only the copy
         * constructor assigns it.
         */
        private set

    var baseUrl : String? = null

    var metadata : Metadata? = null

    //Root [Style]
    var styles: Style? = null
    //root [Layouts]s
    var layouts: Layouts? = null

    var etag: String? = null

    var screenInfo: List<ScreenInfo>? = null

    //screen that will be persisted
    var persistedScreen: Screen<*>? = null
        /**
         * Within the class, only the copy constructor assigns this.
         */
        private set

    var persistedScreenMode: PersistedScreenMode? = null

    var persistedScreenPosition: PersistedScreenPosition? = null

    constructor()

    constructor(id : String, type : String)  {
        this.id = id
        this.type = type
    }

    /**
     * The lists are copied into new lists that hold the same elements. Styles, layouts and the
     * persisted screen are rebuilt through their own copy constructors. Metadata is shared by
     * reference with the source.
     */
    constructor(from: Theater<ScreenType, Metadata>) {
        // Throws if the source's id or type was never initialised.
        id = from.id
        type = from.type
        navigations = from.navigations?.toList()
        screens = from.screens?.toList()
        _screensIds = from._screensIds?.toList()
        screenIds = from.screenIds?.toList()
        baseUrl = from.baseUrl
        metadata = from.metadata
        styles = from.styles?.let(::Style)
        layouts = from.layouts?.let(::Layouts)
        etag = from.etag
        screenInfo = from.screenInfo?.toList()
        persistedScreen = from.persistedScreen?.let(::Screen)
        persistedScreenMode = from.persistedScreenMode
        persistedScreenPosition = from.persistedScreenPosition
    }

    /**
     * Returns the explicit id list when one is set. Otherwise it derives the ids from screens, so
     * screens A and B give ["A", "B"]. With neither set, it returns an empty list rather than
     * null.
     */
    var screensIds: List<String>
        get() = _screensIds ?: screens?.map { screen -> screen.id } ?: emptyList()
        /**
         * Once set, this list takes precedence over the ids derived from screens, even if screens
         * change later.
         */
        set(value) { _screensIds = value }

    // Keeps only the entries that can be treated as this theater's screen type
    @Suppress("UNCHECKED_CAST")
    fun setCastedScreens(value : List<Screen<*>>?) { screens = value?.mapNotNull { screen -> screen as? ScreenType } }
}
