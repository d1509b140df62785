package urlfiring

import ads.AdsContext
import com.ad.core.macro.MacroContext
import com.obleno.core.coroutine.executeSuspendingRequest
import com.obleno.core.macro.MacroType
import com.obleno.core.macro.MacroValueMapper
import com.obleno.core.retry.RequestRetryLambda
import kotlinx.coroutines.runBlocking
import obleno.core.HttpRequest
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Fires tracking, impression and error URLs (GET, in the background), expanding VAST macros first;
 * a URL whose server can't be reached is fired again with back-off (RequestRetryLambda).
 */
object UrlFirer {
    private val executor = Executors.newFixedThreadPool(2)
    private val mapper = MacroValueMapper()

    fun fireWithoutMacroExpansion(url: String, completion: ((Boolean) -> Unit)?) {
        executor.execute {
            val request = HttpRequest(url, timeout = 10000)
            RequestRetryLambda(url) { fired, _ -> completion?.invoke(fired) }(request, runBlocking { request.executeSuspendingRequest() })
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
