/*
 * Wraps a fragment factory lambda; build calls it and may return null.
 */
package com.sylavel.newskit.ui.fragment

import androidx.fragment.app.Fragment

open class FragmentBuilder(val create: () -> Fragment?) {
    open fun build(): Fragment? = create()
}
