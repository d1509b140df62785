package com.obleno.interactivead.internal.model

/** Keyword parameters of a speech interactive ad; keyword ids come from one shared counter. */
class MultipleKeyWordParams {
    companion object {
        @Volatile var currentInt: Int = 0
    }
}
