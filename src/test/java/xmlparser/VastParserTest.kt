package xmlparser

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vast.AdSystem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VastParserTest {
    @Test
    fun parsesAnAdSystemIntoItsModel() {
        val parsed = VastParser("<AdSystem version=\"4.1\">stand-in</AdSystem>").parse(AdSystem::class.java, "AdSystem")

        assertEquals(AdSystem("stand-in", "4.1"), parsed.value)
    }
}
