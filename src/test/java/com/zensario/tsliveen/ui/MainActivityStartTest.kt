package com.zensario.tsliveen.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

/** MainActivity opens from the app's start: WDApp's graph injects it and its navigation host comes up. */
class MainActivityStartTest : AppScreenTest() {

    @Test
    fun mainActivityOpensWithItsGraph() {
        start()
        assertFalse(activity.isFinishing)
        assertNotNull(nav.currentDestination)
    }
}
