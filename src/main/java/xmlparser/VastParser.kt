package xmlparser

import ads.vast.linear.VastResponse
import vast.AdSystem
import vastelements.ExtensionElement

/** Reads one VAST element out of an XML text into its model. */
class VastParser(private val xml: String) {
    /** The parsed element; null when the text's root is another element or the type has no model here. */
    class Parsed<T>(val value: T?)

    /** The text's root element, named elementName, as the model type (an Extension as ExtensionElement, an AdSystem as AdSystem). */
    fun <T> parse(type: Class<T>, elementName: String): Parsed<T> {
        val node = VastResponse.Node.parse(xml)?.takeIf { it.name == elementName } ?: return Parsed(null)
        return Parsed(type.cast(when (type) {
            ExtensionElement::class.java -> ExtensionElement(VastResponse.verifications(node))
            AdSystem::class.java -> AdSystem(node.text, node.attrs["version"])
            else -> null
        }))
    }
}
