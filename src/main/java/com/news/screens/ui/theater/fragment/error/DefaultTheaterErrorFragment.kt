/*
 * Shows a theater error as a dialog fragment. The TheaterErrorFragmentParams in its arguments, set
 * by withArguments, choose two matching branches: onCreateDialog picks the simple or custom dialog
 * builder, and onViewCreated picks the simple or custom setup of the inflated layout.
 */
package com.news.screens.ui.theater.fragment.error

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

import com.news.screens.R
import com.news.screens.ui.misc.TextView
import com.news.screens.util.extensions.lazyNotThreadSafe

/**
 * Default implementation of [DialogFragment] which displays a [TheaterErrorFragmentParams].
 */
open class DefaultTheaterErrorFragment : DialogFragment() {

    companion object {
        /** [Bundle] key for [TheaterErrorFragmentParams]. */
        const val ARG_FRAGMENT_PARAMS = "ARG_FRAGMENT_PARAMS"
    }

    /** The [TheaterErrorFragmentParams] passed to the fragment. */
    private val params: TheaterErrorFragmentParams by lazyNotThreadSafe {
        // This runs on first access, which is in onCreateDialog. Missing arguments, or a value of
        // another type, therefore fail there with IllegalArgumentException rather than when the
        // fragment is built.
        arguments?.getSerializable(ARG_FRAGMENT_PARAMS) as? TheaterErrorFragmentParams
            ?: throw IllegalArgumentException("ErrorFragment arguments must contain valid ErrorFragmentParams")
    }

    /** The [LayoutRes] to use for the [View] of this [Fragment]. */
    @get:LayoutRes
    open val layout: Int
        get() = R.layout.fragment_default_theater_error

    /** Creates a [Dialog] to display a [TheaterErrorFragmentParams.Custom]. */
    open fun createCustomDialog(params: TheaterErrorFragmentParams.Custom): Dialog =
        throw Exception("No implementation found for creating dialog for Custom Params")

    /** Creates a [Dialog] to display a [TheaterErrorFragmentParams.Simple]. */
    open fun createSimpleDialog(params: TheaterErrorFragmentParams.Simple): Dialog =
        AlertDialog.Builder(requireActivity()).setMessage(params.message).create()

    // region lifecycle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Copying the lazy property into a local lets each branch smart-cast it. The when covers
        // both sealed subtypes, and the Custom branch throws unless createCustomDialog is
        // overridden.
        return when (val params = params) {
            is TheaterErrorFragmentParams.Simple -> createSimpleDialog(params)
            is TheaterErrorFragmentParams.Custom -> createCustomDialog(params)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (val params = params) {
            is TheaterErrorFragmentParams.Simple -> setUpSimpleErrorFragment(params)
            is TheaterErrorFragmentParams.Custom -> setUpCustomErrorFragment(params)
        }
    }

    // endregion

    open fun setUpSimpleErrorFragment(params: TheaterErrorFragmentParams.Simple) {
        // If an overriding layout has no view with id message, the safe calls leave the text
        // unset.
        view?.findViewById<TextView>(R.id.message)?.text = params.message
    }

    open fun setUpCustomErrorFragment(params: TheaterErrorFragmentParams.Custom) = Unit
}
