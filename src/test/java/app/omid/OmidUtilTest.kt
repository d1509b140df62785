package app.omid

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OmidUtilTest {
    @Test
    fun adVerificationsBecomeOmVerificationScripts() {
        val json = """[
            {"vendor":"vendor-a","parameters":"p=1","resources":"https://verify.example/a.js"},
            {"vendor":"vendor-b","resources":"https://verify.example/b.js"},
            {"parameters":"no vendor","resources":"https://verify.example/c.js"},
            {"vendor":"vendor-d","resources":"not a url"}
        ]"""
        val scripts = OmidUtil.toVerificationScriptResources(json)

        // Entries without a vendor or with a bad URL are left out; parameters only with a vendor.
        assertEquals(listOf("https://verify.example/a.js", "https://verify.example/b.js"), scripts.map { it.resourceUrl.toString() })
        assertEquals("vendor-a", scripts[0].vendorKey)
        assertEquals("p=1", scripts[0].verificationParameters)
        assertNull(scripts[1].verificationParameters)

        assertEquals(0, OmidUtil.toVerificationScriptResources("{not json").size)
        // Testing mode adds the validation and certification scripts.
        assertEquals(2, OmidUtil.toVerificationScriptResources(null, OmidTestParams(true, true)).size)
    }
}
