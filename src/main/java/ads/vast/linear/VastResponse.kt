package ads.vast.linear

import android.util.Xml
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import duration.DurationParser
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/** A parsed VAST document: its version, its ads and the error URLs of a response without ads. */
class VastResponse(
    val version: String?,
    val ads: List<Ad>?,
    val errorList: List<String>?
) {
    class Builder {
        private var xml: String? = null

        fun vastXMLContentString(xml: String): Builder = apply { this.xml = xml }

        /** Null when the text is no VAST document. */
        fun build(): VastResponse? {
            val root = try {
                Node.parse(xml ?: return null)
            } catch (e: Exception) {
                return null
            } ?: return null
            if (root.name != "VAST") return null
            return VastResponse(
                root.attrs["version"],
                root.children("Ad").map(::ad),
                root.children("Error").mapNotNull { it.text }.takeIf { it.isNotEmpty() }
            )
        }
    }

    /** An XML element: name, attributes, trimmed text and children. */
    internal class Node(val name: String, val attrs: Map<String, String>) {
        val nodes = mutableListOf<Node>()
        var text: String? = null

        fun children(name: String) = nodes.filter { it.name == name }
        fun child(name: String) = nodes.firstOrNull { it.name == name }
        fun childText(name: String) = child(name)?.text

        companion object {
            fun parse(xml: String): Node? {
                val parser = Xml.newPullParser()
                parser.setInput(StringReader(xml))
                val stack = ArrayDeque<Node>()
                var root: Node? = null
                val text = StringBuilder()
                while (true) {
                    when (parser.next()) {
                        XmlPullParser.START_TAG -> {
                            val attrs = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
                            val node = Node(parser.name, attrs)
                            stack.lastOrNull()?.nodes?.add(node) ?: run { root = node }
                            stack.addLast(node)
                            text.setLength(0)
                        }
                        XmlPullParser.TEXT, XmlPullParser.CDSECT -> text.append(parser.text)
                        XmlPullParser.END_TAG -> {
                            val node = stack.removeLast()
                            if (node.nodes.isEmpty()) node.text = text.toString().trim().takeIf { it.isNotEmpty() }
                            text.setLength(0)
                        }
                        XmlPullParser.END_DOCUMENT -> return root
                    }
                }
            }
        }
    }

    companion object {
        private fun ad(node: Node): Ad = Ad(
            id = node.attrs["id"],
            sequence = node.attrs["sequence"]?.toIntOrNull(),
            conditionalAd = node.attrs["conditionalAd"]?.toBoolean(),
            adType = node.attrs["adType"],
            inLine = node.child("InLine")?.let(::inLine),
            wrapper = node.child("Wrapper")?.let(::wrapper)
        )

        private fun inLine(node: Node) = InLine(
            adSystem = node.child("AdSystem")?.let { vast.AdSystem(it.text, it.attrs["version"]) },
            adTitle = node.childText("AdTitle"),
            advertiser = node.child("Advertiser")?.let { Advertiser(it.attrs["id"], it.text) },
            pricing = node.child("Pricing")?.let(::pricing),
            errors = errors(node),
            impressions = impressions(node),
            creatives = creatives(node),
            extensions = extensions(node),
            adVerifications = verifications(node)
        )

        private fun wrapper(node: Node) = Wrapper(
            adSystem = node.child("AdSystem")?.let { vast.AdSystem(it.text, it.attrs["version"]) },
            vastAdTagURI = node.childText("VASTAdTagURI"),
            pricing = node.child("Pricing")?.let(::pricing),
            errors = errors(node),
            impressions = impressions(node),
            creatives = creatives(node),
            extensions = extensions(node),
            adVerifications = verifications(node),
            blockedAdCategories = node.children("BlockedAdCategories").map { BlockedAdCategories(it.attrs["authority"], it.text) }.toMutableList().takeIf { it.isNotEmpty() }
        )

        private fun pricing(node: Node) = Pricing(node.attrs["model"], node.attrs["currency"], node.text)

        private fun errors(node: Node) = node.children("Error").mapNotNull { it.text }.toMutableList().takeIf { it.isNotEmpty() }

        private fun impressions(node: Node) =
            node.children("Impression").map { Impression(it.attrs["id"], it.text ?: "") }.toMutableList().takeIf { it.isNotEmpty() }

        private fun trackings(node: Node?) = node?.child("TrackingEvents")?.children("Tracking")
            ?.map { Tracking(it.text ?: "", it.attrs["event"], it.attrs["offset"]) }?.toMutableList()

        private fun creatives(node: Node) = node.child("Creatives")?.children("Creative")?.map { c ->
            Creative(
                creativeId = c.attrs["id"],
                adId = c.attrs["adId"] ?: c.attrs["AdID"],
                sequence = c.attrs["sequence"]?.toIntOrNull(),
                linear = c.child("Linear")?.let(::linear),
                companionAds = c.child("CompanionAds")?.let(::companionAds),
                creativeExtensions = c.child("CreativeExtensions")?.children("CreativeExtension")
                    ?.map { CreativeExtension(it.attrs["type"], it.text) }?.toMutableList()
            )
        }?.toMutableList()

        private fun linear(node: Node) = Linear(
            skipoffset = node.attrs["skipoffset"],
            duration = node.childText("Duration")?.let { DurationParser.parseToDurationInDouble(it) },
            mediaFiles = node.child("MediaFiles")?.let { files ->
                MediaFiles(files.children("MediaFile").map { f ->
                    MediaFile(
                        value = f.text ?: "",
                        id = f.attrs["id"],
                        delivery = f.attrs["delivery"],
                        type = f.attrs["type"],
                        width = f.attrs["width"]?.toIntOrNull(),
                        height = f.attrs["height"]?.toIntOrNull(),
                        bitrate = f.attrs["bitrate"]?.toIntOrNull()
                    )
                }.toMutableList())
            },
            adParameters = node.child("AdParameters")?.let { AdParameters(it.text, it.attrs["xmlEncoded"]?.toBoolean()) },
            trackingEvents = trackings(node),
            videoClicks = node.child("VideoClicks")?.let { v ->
                VideoClicks(v.childText("ClickThrough"), v.children("ClickTracking").mapNotNull { it.text }.toMutableList())
            }
        )

        private fun companionAds(node: Node) = CompanionAds(
            companionList = node.children("Companion").map { c ->
                CompanionAd(
                    id = c.attrs["id"],
                    width = c.attrs["width"]?.toIntOrNull(),
                    height = c.attrs["height"]?.toIntOrNull(),
                    adSlotId = c.attrs["adSlotId"] ?: c.attrs["adSlotID"],
                    htmlResources = c.children("HTMLResource").mapNotNull { it.text }.toMutableList().takeIf { it.isNotEmpty() },
                    iFrameResources = c.children("IFrameResource").mapNotNull { it.text }.toMutableList().takeIf { it.isNotEmpty() },
                    staticResources = c.children("StaticResource").map { StaticResource(it.attrs["creativeType"], it.text) }
                        .toMutableList().takeIf { it.isNotEmpty() },
                    trackingEvents = trackings(c),
                    companionClickThrough = c.childText("CompanionClickThrough"),
                    companionClickTracking = c.children("CompanionClickTracking").mapNotNull { it.text }.toMutableList()
                )
            }.toMutableList(),
            required = node.attrs["required"]
        )

        private fun extensions(node: Node) = node.child("Extensions")?.children("Extension")?.map { e ->
            AdInfo(e.attrs["type"], e.attrs["position"] ?: e.childText("Position"), e.childText("CompanionZoneId"), verifications(e))
        }?.toMutableList()

        internal fun verifications(node: Node) = node.child("AdVerifications")?.children("Verification")?.map { v ->
            Verification(
                javaScriptResources = v.children("JavaScriptResource")
                    .map { JavaScriptResource(it.attrs["apiFramework"], it.attrs["browserOptional"]?.toBoolean(), it.text) }.toMutableList(),
                executableResources = v.children("ExecutableResource")
                    .map { ExecutableResource(it.attrs["apiFramework"], it.attrs["type"], it.text) }.toMutableList(),
                trackingEvents = v.child("TrackingEvents")?.children("Tracking")?.map { TrackingEvent(it.attrs["event"], it.text) }?.toMutableList(),
                verificationParameters = v.childText("VerificationParameters"),
                vendor = v.attrs["vendor"] ?: ""
            )
        }?.toMutableList()
    }
}
