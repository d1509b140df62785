package urlfiring

import ads.AdsContext
import com.ad.core.macro.MacroContext
import com.obleno.common.Utils
import com.obleno.core.macro.MacroType
import com.obleno.core.macro.MacroValueMapper
import java.net.URLEncoder
import java.util.concurrent.Executors

/** Fires tracking, impression and error URLs (GET, in the background), expanding VAST macros first. */
object UrlFirer {
    private val executor = Executors.newFixedThreadPool(2)
    private val mapper = MacroValueMapper()

    fun fireWithoutMacroExpansion(url: String, completion: ((Boolean) -> Unit)?) {
        executor.execute {
            val status = Utils.synchronousApiCallWithStatus(url, Utils.HttpMethodEnum.GET, null, null, 10000, 5)
            completion?.invoke(status in 200..399)
        }
    }

    fun fireWithMacroExpansion(url: String, macroContext: MacroContext?, completion: ((Boolean) -> Unit)?) =
        fireWithoutMacroExpansion(expand(url, macroContext), completion)

    fun fireWithMacroExpansion(url: String, context: AdsContext, completion: ((Boolean) -> Unit)?) =
        fireWithMacroExpansion(url, context.macroContext, completion)

    /** Replaces each [MACRO] of the URL by its URL-encoded value. */
    fun expand(url: String, macroContext: MacroContext?): String {
        var result = url
        for (macro in MacroType.values()) {
            if (result.contains(macro.rawValue)) {
                val value = URLEncoder.encode(mapper(macro.contextGeneratedValue(macroContext)), "UTF-8")
                result = result.replace(macro.rawValue, value)
            }
        }
        return result
    }
}
