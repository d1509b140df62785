/*
 * Supplies the overflow section's content to BaseSectionFragment through createItems, and inflates
 * its own layout. buildItems creates an empty SectionItems of type OVERFLOW and fills its list
 * from OverflowMenuItem values. It then converts the result with SectionMapper.toSection and wraps
 * it in a single-value Observable. A one-shot activity lifecycle observer, added after the view is
 * created, copies the menu title from the arguments into menuItemTitle.
 */
package com.welmeren.presentation.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.e0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmeren.common.data.models.DisplayType
import com.welmeren.presentation.main.BaseSectionFragment
import com.zensario.tsliveen.R

import io.reactivex.Observable

import sectiondata.SectionItems

import menu.OverflowMenuItem

import helpers.ArrayHelper
import helpers.SectionMapper

class OverflowItemsFragment : BaseSectionFragment() {

    /**
     * Stays null until the observer in onViewCreated runs.
     */
    private var menuItemTitle: String? = null

    /**
     * Each call builds a new list and a new Observable, so nothing is cached between calls.
     */
    override fun createItems(): Observable<SectionItems> {
        return buildItems()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.overflow_items_fragment, container, false)
    }

    private fun buildItems(): Observable<SectionItems> {
        return  SectionItems(null, DisplayType.OVERFLOW, null, "", ArrayList(), false, false).apply {
            items.clear()
            // No menu entry is turned into an item: the first one ends in a NullPointerException
            items.addAll(ArrayHelper.toList(OverflowMenuItem.values()).map {
                e0_2.a(it)
                viewModel.stringResources
                throw NullPointerException()
            })
        }.let {
            // The Observable emits the mapped section rather than the SectionItems that was built.
            SectionMapper.toSection(it)
        }.let {
            // Observable.just emits this one value and then completes; the return inside let
            // leaves buildItems directly.
            return Observable.just(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Runs at once if the activity is already created; a missing or null-valued key
                // reads as the default, and null comes back only when there are no arguments.
                menuItemTitle = arguments?.getString("MENU_ITEM_TITLE", "")
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    companion object {
        /**
         * Uses the same argument key as OverflowFragment, so the title handed down is read back
         * under the same name.
         */
        fun newInstance(menuItemTitle: String?): OverflowItemsFragment {
            return OverflowItemsFragment().apply {
                arguments = Bundle().apply {
                    putString("MENU_ITEM_TITLE", menuItemTitle)
                }
            }
        }

    }

}
