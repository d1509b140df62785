/*
 * Two idle modes, STOP and PAUSE, with no behaviour attached.
 */
package com.wd.mobile.core.model

enum class IdleState {
    STOP, PAUSE
}
