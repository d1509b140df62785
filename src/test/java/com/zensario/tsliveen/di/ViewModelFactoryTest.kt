package com.zensario.tsliveen.di

import androidx.lifecycle.ViewModel
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.splashscreen.SplashActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

/** The ViewModel factory that WDApp's graph injects builds every ViewModel of its map; an unknown one is refused. */
class ViewModelFactoryTest : AppScreenTest() {

    private class Unknown : ViewModel()

    @Test
    fun everyMappedViewModelIsBuiltFromTheGraph() {
        val factory = start().viewModelFactory as ViewModelFactory
        @Suppress("UNCHECKED_CAST")
        val creators = ViewModelFactory::class.java.getDeclaredField("creators").apply { isAccessible = true }
            .get(factory) as Map<Class<out ViewModel>, Provider<ViewModel>>

        assertEquals(26, creators.size)
        assertTrue(SplashActivityViewModel::class.java in creators)
        creators.keys.forEach { assertTrue(it.isInstance(factory.create(it))) }
        assertThrows(IllegalArgumentException::class.java) { factory.create(Unknown::class.java) }
    }
}
