/*
 * Hosts a child container and fills it with an OverflowItemsFragment built from the menu title
 * held in this fragment's arguments. Once the view exists, it registers a one-shot observer on the
 * activity lifecycle. That observer's onCreate reads the title, installs a back handler tied to
 * the view lifecycle, and commits the child fragment. Back presses pop the child back stack while
 * it has entries, then go on to the activity.
 */
package com.welmeren.presentation.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.zensario.tsliveen.R

class OverflowFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An observer added to a lifecycle that is already at least CREATED still gets onCreate
        // straight away, so this block runs right after registration when the activity already
        // exists.
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Removing the observer first means the setup runs once for each observer added.
                owner.lifecycle.removeObserver(this)

                // Bundle.getString returns the default when the key is absent or holds null, so
                // this is null only when the fragment has no arguments.
                val menuItem = arguments?.getString("MENU_ITEM_TITLE", "")



                // Tying the callback to viewLifecycleOwner removes it when this fragment's view is
                // destroyed, so it stops catching back presses after that.
                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        // Pops the child back stack first, otherwise passes the back press on
                        override fun handleOnBackPressed() {

                            if (childFragmentManager.backStackEntryCount > 0)
                                childFragmentManager.popBackStack()
                            else {
                                // Disabling before re-dispatching keeps the dispatcher from
                                // calling this same handler again, which would loop; it stays
                                // disabled afterwards.
                                this.isEnabled = false
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    })

              // replace swaps out whatever the container holds, and the transaction is not added
              // to the back stack, so Back does not undo it.
              childFragmentManager.beginTransaction()
                    .replace(R.id.sectionFragmentContainer, OverflowItemsFragment.newInstance(menuItem), "")
                    .commit()



            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(menuItemTitle: String?): OverflowFragment {
            return OverflowFragment().apply {
                // The title travels in the arguments bundle, so it is still there when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString("MENU_ITEM_TITLE", menuItemTitle)
                }
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.overflow_section_fragment, container, false)
    }

}
