package com.zensario.tsliveen.frames.audioframe

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.news.screens.transformer.ImageUriTransformer
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.minibar.mapper.AudioFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams
import com.zensario.tsliveen.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The minibar's background as the audio-frame ui provider paints it: the station colour, top corners rounded only while the minibar shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioFrameUiProviderTest {

    @Test
    fun minibarBackgroundTakesTheStationColourAndRoundsItsTopWhileTheMinibarShows() {
        val app = RuntimeEnvironment.getApplication()
        val gson = Gson()
        val model = AudioFrameParamsToPresentationMapper(app, WDGlideImageLoader(ImageUriTransformer()), gson).mapToPresentation(
            gson.fromJson("""{"player":{"backgroundColor":"#FF112233"}}""", WDAudioFrameParams::class.java), "", false)
        val minibar = ConstraintLayout(app).apply { id = R.id.minibar }
        val itemView = FrameLayout(app).apply { addView(minibar) }
        val provider = AudioFrameUiProvider_Factory.newInstance().apply { initProvider(itemView) }

        provider.setPlayerBackground(model)
        val background = itemView.background as GradientDrawable
        assertEquals(listOf(Color.parseColor("#FF112233"), Color.parseColor("#FF112233")), background.colors!!.toList())
        assertEquals(listOf(34f, 34f, 34f, 34f, 0f, 0f, 0f, 0f), background.cornerRadii!!.toList())

        minibar.visibility = View.GONE
        itemView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(List(8) { 0f }, (itemView.background as GradientDrawable).cornerRadii!!.toList())
    }
}
