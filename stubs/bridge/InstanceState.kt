// Stand-in for the Bridge library (package bridge, unserved): the static entry points that save
// and restore a target's state through StateBridge.
package bridge

import android.os.Bundle

object InstanceState {
    @JvmStatic
    fun saveInstanceState(target: Any, outState: Bundle) = StateBridge.saveInstanceState(target, outState)

    @JvmStatic
    fun restoreInstanceState(target: Any, state: Bundle?) = StateBridge.restoreInstanceState(target, state)
}
