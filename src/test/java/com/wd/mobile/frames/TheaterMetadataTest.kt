package com.wd.mobile.frames

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.news.screens.models.Image
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.wd.mobile.core.data.appmetadata.models.PlatformFlagDto
import com.wd.mobile.core.data.theatermetadata.mapper.toTheaterMetaDataEntity
import com.wd.mobile.core.data.theatermetadata.model.CarouselItemSK
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.data.theatermetadata.model.MinibarSettings
import com.wd.mobile.core.data.theatermetadata.model.TabsStyleDto
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TheaterMetadataTest {

    private fun dto(minibar: MinibarSettings?, tabBarColour: String) = TheaterMetaDataDto(
        defaultScreenId = "schedule", defaultDateId = 2, tabsStyle = TabsStyleDto(48, tabBarColour),
        datesStyle = null, dates = null, frameIds = null, catchUpPopup = null, minibarSettings = minibar,
        carouselViewItems = listOf(CarouselItemSK("vr", Image(), PlatformFlagDto(true), "virgin")),
        settingsButton = Image(), analytics = null, accessibilityConfig = emptyList(),
        collectionTheaterMetadata = CollectionTheaterMetadata(),
    )

    @Test
    fun theaterMetadataCarriesTheCarouselAndFallsBackForMinibarAndColours() {
        val entity = dto(null, "not a colour").toTheaterMetaDataEntity()
        assertEquals(listOf("vr"), entity.carouselItems.map { it.stationID })
        assertEquals("schedule", entity.defaultScreenId)
        assertEquals(2, entity.defaultDateId)
        assertFalse(entity.isMinibarVisible)
        assertTrue(entity.isMinibarOverlaying)
        assertEquals(Color.WHITE, entity.tabBarStyle.bgColor)
        assertEquals(-1, entity.datesStyle.textSize)

        val shown = dto(MinibarSettings(true, false), "#FF0000").toTheaterMetaDataEntity()
        assertTrue(shown.isMinibarVisible)
        assertFalse(shown.isMinibarOverlaying)
        assertEquals(Color.RED, shown.tabBarStyle.bgColor)

        val none = (null as TheaterMetaDataDto?).toTheaterMetaDataEntity()
        assertTrue(none.carouselItems.isEmpty() && none.dates.isEmpty())
    }

    @Test
    fun gradientParsesEachColourAndTheOrientationCode() {
        val gradient = GradientDto(listOf("#FF0000", "bad"), "lr").toGradient()
        assertEquals(listOf(Color.RED, 0), gradient.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.orientation)
        assertEquals(GradientDrawable.Orientation.TR_BL, GradientDto(emptyList(), "zz").toGradient().orientation)
        assertEquals(listOf(0, 0), GradientDto(emptyList(), "tb").toGradient().colors)
        assertEquals(GradientDrawable.Orientation.RIGHT_LEFT, (null as GradientDto?).toGradient().orientation)
    }
}
