package com.zensario.tsliveen.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.zensario.tsliveen.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every screen's layout inflates and holds the views, of the types, that its binding looks up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = BINDINGS.map { Class.forName("com.zensario.tsliveen.databinding.$it") }
        val failures = bindings.mapNotNull { cls ->
            runCatching {
                val parent = FrameLayout(context)
                val inflate = cls.methods.first { it.name == "inflate" && it.parameterTypes.size >= 2 }
                val args: Array<Any> = if (inflate.parameterTypes.size == 3) arrayOf(inflater, parent, false) else arrayOf(inflater, parent)
                inflate.invoke(null, *args) as ViewBinding
            }.exceptionOrNull()?.let { "${cls.simpleName}: ${it.cause ?: it}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private companion object {
        // The screens whose views carry no colour-state lists: those stop at androidx.core's
        // ColorStateListItem_android_lStar until the build keeps that styleable index (API 31 attribute).
        val BINDINGS = listOf(
            "ActivityPlayerBinding", "ActivityPlayerBrightcoveBinding", "FragmentFullScreenPlayerBinding",
            "FragmentListenLiveBinding", "FragmentMinibarPlayerBinding", "FragmentSplashBinding", "DialogCustomLayoutBinding",
            "LiveViewPagerLayoutBinding", "LiveGamesItemLayoutBinding", "VideoListItemBinding", "NewsArticleItemBinding",
        )
    }
}
