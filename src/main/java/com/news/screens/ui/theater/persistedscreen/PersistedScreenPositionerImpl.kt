/*
 * Rearranges a persisted screen container, the top and bottom tab containers and the content view
 * by rewriting their RelativeLayout rules. After init stores the view and its root,
 * doTopTabsPositioning or doBottomTabsPositioning looks up the relevant tab container, re-anchors
 * both tab containers to their default edges, then dispatches to one of four placement methods.
 * Each placement method detaches the persisted container, re-adds it beside the tab container, and
 * chains the tabs and content around it. FIXED mode stacks the views, while other modes let the
 * persisted screen overlap them. Missing tabs and unsupported positions come back as Failure
 * results, but the parent casts can still throw.
 */
package com.news.screens.ui.theater.persistedscreen

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.news.screens.R
import com.news.screens.models.base.Theater.PersistedScreenMode
import com.news.screens.models.base.Theater.PersistedScreenPosition
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView
import timber.log.Timber

/**
 * Open so that subclasses can override single steps; every method apart from init reads the
 * lateinit properties without a guard.
 */
open class PersistedScreenPositionerImpl : PersistedScreenPositioner {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var persistedScreenView: PersistedScreenView
        private set

    /**
     * Captured once at init and used as the parent in most updateViewLayout calls;
     * updateViewLayout throws IllegalArgumentException unless the view is a direct child of it.
     */
    lateinit var rootLayout: ViewGroup
        private set

    // Copies the params through a single-argument constructor of T; falls back to casting the originals.
    private inline fun <reified T : ViewGroup.LayoutParams> ViewGroup.LayoutParams?.reify(): T {
        // The first constructor with a single parameter is used, whatever that parameter's type;
        // callers then mutate this copy and install it with addView or updateViewLayout.
        return T::class.constructors
            .firstOrNull { it.parameters.size == 1 }?.call(this) as? T
            ?: run {
                // In this fallback the view's own params object is returned, so the later addRule
                // calls mutate it in place.
                Timber.e("Could not reify LayoutParams. LayoutParams have not been changed.")
                this as T
            }
    }

    /**
     * Must run before any positioning, reset or property access.
     */
    override fun init(persistedScreenView: PersistedScreenView) {
        this.persistedScreenView = persistedScreenView
        this.rootLayout = persistedScreenView.rootLayout
    }

    /**
     * Returns Failure without touching any view when there are no top tabs; otherwise it resets
     * both tab containers before the chosen placement adds its rules.
     */
    override fun doTopTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: PersistedScreenPosition,
        persistedScreenMode: PersistedScreenMode
    ): PersistedScreenPositioner.Result {
        val topTabsContainer = persistedScreenView.topTabsContainer
            ?: return PersistedScreenPositioner.Result.Failure(
                PersistedScreenPositioner.TopTabsNotFoundException()
            )

        persistedScreenView.bottomTabsContainer?.let(this::resetBottomTabs)
        topTabsContainer.let(this::resetTopTabs)

        val contentViewGroup = contentViewGroup

        // Only AboveTopTab and BelowTopTab are handled here; bottom positions, and any others,
        // yield ConfigurationNotSupportedException.
        return when (persistedScreenPosition) {
            PersistedScreenPosition.AboveTopTab -> {
                positionAboveTopTab(
                    persistedScreenMode,
                    topTabsContainer,
                    persistedScreenContainer,
                    contentViewGroup
                )
            }

            PersistedScreenPosition.BelowTopTab -> {
                positionBelowTopTab(
                    persistedScreenMode,
                    topTabsContainer,
                    persistedScreenContainer,
                    contentViewGroup
                )
            }

            else -> {
                PersistedScreenPositioner.Result.Failure(
                    PersistedScreenPositioner.ConfigurationNotSupportedException()
                )
            }
        }
    }

    /**
     * Mirror of doTopTabsPositioning: a missing bottom container gives
     * BottomTabsNotFoundException, and only AboveBottomTab and BelowBottomTab are accepted.
     */
    override fun doBottomTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: PersistedScreenPosition,
        persistedScreenMode: PersistedScreenMode
    ): PersistedScreenPositioner.Result {
        val bottomTabsContainer = persistedScreenView.bottomTabsContainer
            ?: return PersistedScreenPositioner.Result.Failure(
                PersistedScreenPositioner.BottomTabsNotFoundException()
            )

        persistedScreenView.topTabsContainer?.let(this::resetTopTabs)
        bottomTabsContainer.let(this::resetBottomTabs)

        val contentViewGroup = contentViewGroup

        return when (persistedScreenPosition) {
            PersistedScreenPosition.AboveBottomTab -> {
                positionAboveBottomTabs(
                    persistedScreenMode,
                    bottomTabsContainer,
                    persistedScreenContainer,
                    contentViewGroup
                )
            }

            PersistedScreenPosition.BelowBottomTab -> {
                positionBelowBottomTabs(
                    persistedScreenMode,
                    bottomTabsContainer,
                    persistedScreenContainer,
                    contentViewGroup
                )
            }

            else -> {
                PersistedScreenPositioner.Result.Failure(
                    PersistedScreenPositioner.ConfigurationNotSupportedException()
                )
            }
        }
    }

    /**
     * The persisted container must already have a parent, and the top tabs' parent must be a
     * RelativeLayout, or the casts throw.
     */
    override fun positionAboveTopTab(
        persistedScreenMode: PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        // The persisted container is moved into the tabs' parent because RelativeLayout rules
        // resolve only between siblings.
        val topTabsParent = topTabsContainer.parent as RelativeLayout
        (persistedScreenContainer.parent as ViewGroup)
            .removeView(persistedScreenContainer)

        persistedScreenContainer.layoutParams
            .reify<RelativeLayout.LayoutParams>()
            .apply {
                // The persisted screen takes the top slot: under the toolbar when topAnchorView is
                // a Toolbar, otherwise flush with the parent's top.
                topAnchorView.let { anchor ->
                    if (anchor is Toolbar) addRule(RelativeLayout.BELOW, anchor.id)
                    else addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            }
            .let { psView -> topTabsParent.addView(persistedScreenContainer, psView) }

        // The top tabs are updated through rootLayout, so they must be its direct child.
        rootLayout.let { rtl ->
            topTabsContainer.layoutParams
                .reify<RelativeLayout.LayoutParams>()
                .apply {
                    // FIXED stacks the tabs under the persisted screen; any other mode gives them
                    // the same top edge, so the tabs overlay it.
                    if (persistedScreenMode == PersistedScreenMode.FIXED) {
                        addRule(RelativeLayout.BELOW, persistedScreenContainer.id)
                    } else {
                        addRule(RelativeLayout.ALIGN_TOP, persistedScreenContainer.id)
                    }
                }
                .let { ttvView -> rtl.updateViewLayout(topTabsContainer, ttvView) }

            (contentViewGroup.parent as RelativeLayout)
                .updateViewLayout(
                    contentViewGroup,
                    contentViewGroup.layoutParams
                        .reify<RelativeLayout.LayoutParams>()
                        .apply {
                            addRule(RelativeLayout.BELOW, topTabsContainer.id)
                            // addRule returns Unit, so the let result is never null, and the elvis
                            // branch runs only when there are no bottom tabs.
                            persistedScreenView.bottomTabsContainer?.let { btv ->
                                addRule(RelativeLayout.ABOVE, btv.id)
                            } ?: addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                )
        }

        return PersistedScreenPositioner.Result.Success()
    }

    /**
     * Here the top tabs keep the anchor that resetTopTabs gave them, and only the persisted screen
     * and the content move.
     */
    override fun positionBelowTopTab(
        persistedScreenMode: PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        val topTabsParent = topTabsContainer.parent as RelativeLayout
        (persistedScreenContainer.parent as ViewGroup)
            .removeView(persistedScreenContainer)

        persistedScreenContainer.layoutParams
            .reify<RelativeLayout.LayoutParams>()
            .apply {
                addRule(RelativeLayout.BELOW, topTabsContainer.id)
            }
            .let { topTabsParent.addView(persistedScreenContainer, it) }

        (contentViewGroup.parent as RelativeLayout)
            .updateViewLayout(
                contentViewGroup,
                contentViewGroup.layoutParams
                    .reify<RelativeLayout.LayoutParams>()
                    .apply {
                        // FIXED starts the content below the persisted screen; other modes start
                        // it right under the tabs, so the persisted screen covers the top of the
                        // content.
                        if (persistedScreenMode == PersistedScreenMode.FIXED) {
                            addRule(RelativeLayout.BELOW, persistedScreenContainer.id)
                        } else {
                            addRule(RelativeLayout.BELOW, topTabsContainer.id)
                        }

                        persistedScreenView.bottomTabsContainer?.let { btv ->
                            addRule(RelativeLayout.ABOVE, btv.id)
                        } ?: addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
            )

        return PersistedScreenPositioner.Result.Success()
    }

    /**
     * The bottom tabs keep the ALIGN_PARENT_BOTTOM rule from resetBottomTabs, and the content is
     * updated through rootLayout, so it must be rootLayout's direct child.
     */
    override fun positionAboveBottomTabs(
        persistedScreenMode: PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        val bottomTabsParent = bottomTabsContainer.parent as RelativeLayout
        (persistedScreenContainer.parent as ViewGroup)
            .removeView(persistedScreenContainer)

        persistedScreenContainer.layoutParams
            .reify<RelativeLayout.LayoutParams>()
            .apply {
                addRule(RelativeLayout.ABOVE, bottomTabsContainer.id)
            }
            .let { psView -> bottomTabsParent.addView(persistedScreenContainer, psView) }

        rootLayout.updateViewLayout(
            contentViewGroup,
            contentViewGroup.layoutParams
                .reify<RelativeLayout.LayoutParams>()
                .apply {
                    // FIXED ends the content at the persisted screen; other modes end it at the
                    // bottom tabs, so the persisted screen overlaps the bottom of the content.
                    addRule(
                        RelativeLayout.ABOVE,
                        if (persistedScreenMode == PersistedScreenMode.FIXED)
                            persistedScreenContainer.id else bottomTabsContainer.id
                    )

                    // The top edge follows the same fallback order as in positionAboveTopTab:
                    // below the top tabs, then below the toolbar, then at the parent's top.
                    persistedScreenView.topTabsContainer?.let { tttView ->
                        addRule(RelativeLayout.BELOW, tttView.id)
                    } ?: run {
                        topAnchorView.let { anchor ->
                            if (anchor is Toolbar) addRule(RelativeLayout.BELOW, anchor.id)
                            else addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                    }
                }
        )

        return PersistedScreenPositioner.Result.Success()
    }

    /**
     * The persisted screen takes the bottom edge of the tabs' parent, and the bottom tabs are
     * moved relative to it.
     */
    override fun positionBelowBottomTabs(
        persistedScreenMode: PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        val bottomTabsParent = bottomTabsContainer.parent as RelativeLayout
        (persistedScreenContainer.parent as ViewGroup)
            .removeView(persistedScreenContainer)

        persistedScreenContainer.layoutParams
            .reify<RelativeLayout.LayoutParams>()
            .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
            .let { bottomTabsParent.addView(persistedScreenContainer, it) }

        rootLayout.let { rtl ->
            bottomTabsContainer.layoutParams
                .reify<RelativeLayout.LayoutParams>()
                .apply {
                    if (persistedScreenMode == PersistedScreenMode.FIXED) {
                        addRule(RelativeLayout.ABOVE, persistedScreenContainer.id)
                    } else {
                        // ALIGN_BOTTOM gives the tabs and the persisted screen a shared bottom
                        // edge. Raising the persisted screen's elevation one above the tabs makes
                        // it draw over them; for example, tabs at 8 put the persisted screen at 9.
                        addRule(RelativeLayout.ALIGN_BOTTOM, persistedScreenContainer.id)
                        persistedScreenContainer.elevation = bottomTabsContainer.elevation + 1
                    }
                }
                .let { ttvView -> rtl.updateViewLayout(bottomTabsContainer, ttvView) }
        }

        rootLayout.updateViewLayout(
            contentViewGroup,
            contentViewGroup.layoutParams
                .reify<RelativeLayout.LayoutParams>()
                .apply {
                    addRule(RelativeLayout.ABOVE, bottomTabsContainer.id)
                    // With no top tabs this uses topAnchorView's id, which is rootLayout's own id
                    // when no toolbar is found.
                    addRule(RelativeLayout.BELOW,
                        persistedScreenView.topTabsContainer?.id ?: topAnchorView.id)
                }
        )

        return PersistedScreenPositioner.Result.Success()
    }

    /**
     * Bottom tabs are updated through rootLayout, so they must be its direct child.
     */
    override fun resetBottomTabs(bottomTabsContainer: ViewGroup) {
        rootLayout.let { rtl ->
            bottomTabsContainer.layoutParams
                .reify<RelativeLayout.LayoutParams>()
                .apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                .let { btvView -> rtl.updateViewLayout(bottomTabsContainer, btvView) }
        }
    }

    /**
     * Unlike the other updates, this one goes through the top tabs' own parent, so they may sit
     * deeper than rootLayout.
     */
    override fun resetTopTabs(topTabsContainer: ViewGroup) {
        topTabsContainer.parent.let { it as ViewGroup }.let { rlp ->
            topTabsContainer.layoutParams
                .reify<RelativeLayout.LayoutParams>()
                .apply {
                    // The toolbar is searched for by R.id.toolbar anywhere under rootLayout, so it
                    // need not be a sibling of the tabs.
                    rootLayout.findViewById<Toolbar>(R.id.toolbar)?.also { toolbar ->
                        addRule(RelativeLayout.BELOW, toolbar.id)
                    } ?: run { addRule(RelativeLayout.ALIGN_PARENT_TOP) }
                }
                .let { ttvView -> rlp.updateViewLayout(topTabsContainer, ttvView) }
        }
    }

    /**
     * Read from persistedScreenView on every access rather than cached.
     */
    override val contentViewGroup get() = persistedScreenView.contentViewGroup

    /**
     * Resolves to the toolbar when one is found and to rootLayout otherwise; callers check `is
     * Toolbar` to tell the two cases apart.
     */
    override val topAnchorView: ViewGroup
        get() =
            rootLayout.findViewById<Toolbar>(R.id.toolbar) as? ViewGroup ?: rootLayout
}
