// Stand-in for the Bridge library (com.livefront.bridge, unserved): the callback that moves a target's
// state into and out of the Bundle that Bridge keeps outside the saved instance state.
package com.livefront.bridge

import android.os.Bundle

interface SavedStateHandler {
    fun restoreInstanceState(target: Any, data: Bundle?)
    fun saveInstanceState(target: Any, state: Bundle)
}
