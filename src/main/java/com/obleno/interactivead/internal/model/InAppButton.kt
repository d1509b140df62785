package com.obleno.interactivead.internal.model

/** An in-app button of an interactive ad; ids come from one shared counter. */
class InAppButton {
    companion object {
        @Volatile var idCounter: Int = 0
    }
}
